package com.ly.teacher.lyteacher.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.FlowerListBean;
import com.ly.teacher.lyteacher.ui.activity.PdfHomeworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 74: a student's picture-book homework from the ranking: open its reference answer, praise it, recommend the student, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class PdfHomeworkActivityTest extends P10Env {

    @Test
    public void praisesAndRecommends() {
        FlowerListBean.ResultBean.StuExamFlowLikesBean student = new Gson().fromJson("{studentId:10002,studentName:'李雷'}",
                FlowerListBean.ResultBean.StuExamFlowLikesBean.class);
        Intent intent = new Intent(app, PdfHomeworkActivity.class).putExtra("bean", student).putExtra("bookId", "501")
                .putExtra("classId", 201).putExtra("className", "1班").putExtra("type", 1);
        PdfHomeworkActivity a = Robolectric.buildActivity(PdfHomeworkActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        await(() -> rows(list) == 1);
        // The reference answer opens under its toggle.
        row(list, 0).findViewById(R.id.updata).performClick();
        assertEquals(android.view.View.VISIBLE, row(list, 0).findViewById(R.id.rl_analysis).getVisibility());
        row(list, 0).findViewById(R.id.tv_like).performClick();
        await(() -> "表扬成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, p10.answers.get(0).get("liked"));

        TextView recommend = a.findViewById(R.id.tv_baogao);
        recommend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        await(() -> "撤回推荐".contentEquals(recommend.getText()));
        assertTrue(p10.recommended.contains(p10.answers.get(0).get("id")));
        recommend.performClick();
        await(() -> p10.recommended.isEmpty() && "推荐学生".contentEquals(recommend.getText()));
    }
}
