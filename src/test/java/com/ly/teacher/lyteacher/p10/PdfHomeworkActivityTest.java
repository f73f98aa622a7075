package com.ly.teacher.lyteacher.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.NewFlowerRankActivity;
import com.ly.teacher.lyteacher.ui.activity.PdfDiyDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.PdfHomeworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 74: a student's picture-book homework from the ranking: open its reference answer and the answer handed in, praise it, recommend the student, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class PdfHomeworkActivityTest extends P10Env {

    @Test
    public void praisesAndRecommends() {
        // The class ranking of the plan's picture book, as the plan's details open it; 李雷's row opens his homework.
        Intent ranking = new Intent(app, NewFlowerRankActivity.class).putExtra("picturebookId", 501).putExtra("classId", 201)
                .putExtra("type", 1).putExtra("title", "The Little Bear").putExtra("className", "1班");
        NewFlowerRankActivity rank = Robolectric.buildActivity(NewFlowerRankActivity.class, ranking).setup().get();
        RecyclerView students = rank.findViewById(R.id.rv_layout);
        await(() -> rows(students) == backend.store().students(201).size());
        row(students, 0).findViewById(R.id.tv_flower).performClick();
        PdfHomeworkActivity a = Robolectric.buildActivity(PdfHomeworkActivity.class, shadowOf(rank).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        await(() -> rows(list) == 1);
        // The reference answer opens under its toggle.
        row(list, 0).findViewById(R.id.updata).performClick();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_analysis).getVisibility());
        // The answer is handed in: it can be praised and opens with the time it was handed in.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_like).getVisibility());
        row(list, 0).findViewById(R.id.tv_like).performClick();
        await(() -> "表扬成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, p10.answers.get(0).get("liked"));
        row(list, 0).performClick();
        PdfDiyDetailActivity answer = Robolectric.buildActivity(PdfDiyDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String handedIn = ((TextView) answer.findViewById(R.id.tv_create_time)).getText().toString();
        assertTrue(handedIn, handedIn.matches("创建时间:\\d{4}-\\d{2}-\\d{2}  \\d{2}:\\d{2}:\\d{2}"));

        TextView recommend = a.findViewById(R.id.tv_baogao);
        recommend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        await(() -> "撤回推荐".contentEquals(recommend.getText()));
        assertTrue(p10.recommended.contains(p10.answers.get(0).get("id")));
        // The ranking reloads and marks the recommended student.
        await(() -> row(students, 0).findViewById(R.id.iv_duihao).getVisibility() == View.VISIBLE);
        recommend.performClick();
        await(() -> p10.recommended.isEmpty() && "推荐学生".contentEquals(recommend.getText()));
    }
}
