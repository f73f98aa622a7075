package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.fragment.CheckFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 42 (ranking, batch DIY score), 43 (remind), 44 (mark all reviewed): ClassCompleteActivity. */
public class ClassCompleteActivityTest extends CheckTestBase {

    /** Opens a class's completion from row i of the check tab, as the teacher taps it. */
    private ClassCompleteActivity open(int i) {
        CheckFragment fragment = new CheckFragment();
        Host host = host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        row(row(root, R.id.rv_homework, i), R.id.recyclerView, 0).findViewById(R.id.tv_lookstatistics).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ClassCompleteActivity activity = Robolectric.buildActivity(ClassCompleteActivity.class, intent).setup().get();
        await(() -> count(activity.getWindow().getDecorView(), R.id.recycler) == 2);
        return activity;
    }

    @Test
    public void ranksTheClassAndScoresTheDiyHomework() {
        ClassCompleteActivity activity = open(1);
        View root = activity.getWindow().getDecorView();
        assertEquals("李雷", text(row(root, R.id.recycler, 0), R.id.tv_name));
        assertEquals("韩梅梅", text(row(root, R.id.recycler, 1), R.id.tv_name));
        // the DIY question's id is in once the reply has reached the screen, not when the request is sent
        await(() -> (int) org.robolectric.util.ReflectionHelpers.getField(activity, "questionId") == 3021);
        root.findViewById(R.id.tv_piyue).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View scores = dialog.getWindow().getDecorView();
        row(scores, R.id.optionList, 7).performClick();
        scores.findViewById(R.id.confirmButton).performClick();
        await(() -> "打分成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(80f, check.homework(302).works.get(10002).score, 0f);
        assertTrue(backend.lastRequest("homeworkCheck/DIYBatchScore").body.contains("\"questionId\":\"3021\""));
    }

    @Test
    public void remindsTheStudentsWhoHaveNotSubmitted() {
        ClassCompleteActivity activity = open(1);
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.tv_submit).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "催缴作业消息推送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("302/201", check.reminders.get(0));
        assertEquals(1, check.homework(302).works.get(10003).remindCount);
    }

    @Test
    public void remindOfAHomeworkGoneFromTheServerFails() {
        ClassCompleteActivity activity = open(1);
        check.homework.remove(check.homework(302));
        activity.getWindow().getDecorView().findViewById(R.id.tv_submit).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "催缴失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void marksTheWholeClassReviewed() {
        ClassCompleteActivity activity = open(0);
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.tv_read).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "一键已阅成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(check.homework(301).works.get(10002).reviewed);
        assertTrue(check.homework(301).works.get(10003).reviewed);
    }
}
