package com.ly.teacher.lyteacher.wrongbookandplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.FlowerListBean;
import com.ly.teacher.lyteacher.ui.activity.NewFlowerRankActivity;
import com.ly.teacher.lyteacher.ui.activity.PdfDiyDetailActivity;
import com.ly.teacher.lyteacher.ui.activity.PdfHomeworkActivity;
import com.ly.teacher.lyteacher.ui.activity.PdfReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.jzvd.JzvdStd;

import static backend.Backend.gateway;
import static backend.Backend.obj;

/** A student's picture-book homework from the ranking: open its reference answer and the answer handed in, praise it, recommend the student, withdraw;
 *  the ranking counts the likes, flowers (likes and recommendations) and sentences handed in. */
@RunWith(RobolectricTestRunner.class)
public class PdfHomeworkActivityTest extends WrongBookAndPlanEnv {

    @Test
    public void praisesAndRecommends() {
        // 李雷 has handed in his reading of the book.
        wrongBookAndPlans.answers.add(obj("id", 1, "pictureBookId", 501, "studentId", backend.store().students(201).get(0).id, "liked", 0, "submitTime", "2026-03-02 10:00:00"));
        // The class ranking of the plan's picture book, as the plan's details open it; 李雷's row opens his homework.
        Intent ranking = new Intent(app, NewFlowerRankActivity.class).putExtra("picturebookId", 501).putExtra("classId", 201)
                .putExtra("type", 1).putExtra("title", "The Little Bear").putExtra("className", "1班");
        NewFlowerRankActivity rank = Robolectric.buildActivity(NewFlowerRankActivity.class, ranking).setup().get();
        RecyclerView students = rank.findViewById(R.id.rv_layout);
        await(() -> rows(students) == backend.store().students(201).size());
        assertEquals("0 0 1/5", counts(row(students, 0)));
        row(students, 0).findViewById(R.id.tv_flower).performClick();
        PdfHomeworkActivity a = Robolectric.buildActivity(PdfHomeworkActivity.class, shadowOf(rank).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        await(() -> rows(list) == 1);
        // The reference answer opens under its toggle.
        row(list, 0).findViewById(R.id.updata).performClick();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_analysis).getVisibility());
        // Its play control there starts (its icon turns to stop).
        ImageView play = row(list, 0).findViewById(R.id.iv_start);
        play.performClick();
        assertEquals(R.mipmap.stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The answer is handed in: it shows when, can be praised and opens.
        assertEquals("创建时间:2026-03-02 10:00:00", ((TextView) row(list, 0).findViewById(R.id.start_time)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_like).getVisibility());
        row(list, 0).findViewById(R.id.tv_like).performClick();
        await(() -> "表扬成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, wrongBookAndPlans.answers.get(0).get("liked"));
        row(list, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfDiyDetailActivity.class.getName(), detail.getComponent().getClassName());
        PdfDiyDetailActivity answer = Robolectric.buildActivity(PdfDiyDetailActivity.class, detail).setup().get();
        assertEquals("创建时间:2026-03-02  10:00:00", ((TextView) answer.findViewById(R.id.tv_create_time)).getText().toString());

        TextView recommend = a.findViewById(R.id.tv_baogao);
        recommend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        await(() -> "撤回推荐".contentEquals(recommend.getText()));
        assertTrue(wrongBookAndPlans.recommended.contains(wrongBookAndPlans.answers.get(0).get("id")));
        // The ranking reloads and marks the recommended student, with a flower for the like and one for the recommendation.
        await(() -> row(students, 0).findViewById(R.id.iv_duihao).getVisibility() == View.VISIBLE);
        assertEquals("2 1 1/5", counts(row(students, 0)));
        recommend.performClick();
        await(() -> wrongBookAndPlans.recommended.isEmpty() && "推荐学生".contentEquals(recommend.getText()));
        await(() -> "1 1 1/5".equals(counts(row(students, 0))));
    }

    /** A video answer plays in its row from its cover. */
    @Test
    public void videoAnswerPlaysFromItsCover() {
        String path = backend.url("files/answer.mp4");
        backend.route("Easy/PictureBookExerciseExam/Latest", r -> gateway(obj("data", Arrays.asList(obj("id", 1, "exerciseName", "背诵", "exerciseType", 3,
                "answerVideoPath", path, "isSubmit", true, "submitTime", "2026-03-02 10:00:00", "scored", 0)))));
        Intent open = new Intent(app, PdfHomeworkActivity.class).putExtra("bean", new FlowerListBean.ResultBean.StuExamFlowLikesBean()).putExtra("bookId", "501");
        PdfHomeworkActivity a = Robolectric.buildActivity(PdfHomeworkActivity.class, open).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        await(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.iv_cover).performClick();
        JzvdStd video = row(list, 0).findViewById(R.id.video);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(path, video.jzDataSource.getCurrentUrl().toString());
    }

    /** A previewed reading whose every answer is saved submits: the chain ends with its toast and closes the loading dialog. */
    @Test
    public void previewedReadingWithEveryAnswerSavedSubmits() {
        backend.route("Easy/PictureBookExerciseExam/Latest", r -> gateway(obj("data", Arrays.asList(obj("id", 1, "exerciseName", "跟读", "exerciseType", 5,
                "qTitle", "The Little Bear", "qContent", "Bear reads.", "subQuestionExamList", Arrays.asList(obj("id", 11, "userAnswerContent", "A")))))));
        PdfHomeworkActivity a = Robolectric.buildActivity(PdfHomeworkActivity.class, new Intent(app, PdfHomeworkActivity.class)
                .putExtra("bookId", "501").putExtra("isLook", true)).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        await(() -> rows(list) == 1);
        row(list, 0).performClick();
        PdfReadActivity read = Robolectric.buildActivity(PdfReadActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        read.findViewById(R.id.tv_commit).performClick();
        await(() -> "提交成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A ranking row's flowers, likes and sentences handed in. */
    private static String counts(View row) {
        return ((TextView) row.findViewById(R.id.tv_flower_num)).getText() + " " + ((TextView) row.findViewById(R.id.tv_like_num)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_progress)).getText();
    }
}
