/*
 * Tests ClassCompleteActivity as opened through openClass. Row 1 of the check tab leads to DIY
 * homework 302, and row 0 to homework 301. Each action confirms through a dialog or a score sheet,
 * then the toast is awaited and the backend's CheckRoutes records are checked. The failure cases
 * take the homework out of check.homework after the screen has loaded, so the screen still offers
 * the action but the server rejects the request.
 */
package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ranking, batch DIY score, the detail screens it opens; remind; mark all reviewed: ClassCompleteActivity. */
public class ClassCompleteActivityTest extends CheckTestBase {

    @Test
    public void ranksTheClassAndScoresTheDiyHomework() {
        ClassCompleteActivity activity = openClass(1);
        View root = activity.getWindow().getDecorView();
        assertEquals("李雷", text(row(root, R.id.recycler, 0), R.id.tv_name));
        assertEquals("韩梅梅", text(row(root, R.id.recycler, 1), R.id.tv_name));
        // Before any score is given, the first student is shown as "未评分".
        assertEquals("未评分", text(row(root, R.id.recycler, 0), R.id.tv_level));
        // the DIY question's id is in once the reply has reached the screen, not when the request is sent
        await(() -> (int) org.robolectric.util.ReflectionHelpers.getField(activity, "questionId") == 3021);
        root.findViewById(R.id.tv_piyue).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View scores = dialog.getWindow().getDecorView();
        // Option 7 of the score sheet is the one the backend records as a score of 80 and the
        // screen shows as "良好".
        row(scores, R.id.optionList, 7).performClick();
        scores.findViewById(R.id.confirmButton).performClick();
        await(() -> "打分成功！".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> "良好".equals(text(row(root, R.id.recycler, 0), R.id.tv_level)));
        // Student 10002 is the first row on this class's completion screen.
        assertEquals(80f, check.homework(302).works.get(10002).score, 0f);
        // The batch score is sent for the DIY question id that the screen got from the server,
        // 3021, as a string in the body.
        assertTrue(backend.lastRequest("homeworkCheck/DIYBatchScore").body.contains("\"questionId\":\"3021\""));
    }

    @Test
    public void remindsTheStudentsWhoHaveNotSubmitted() {
        ClassCompleteActivity activity = openClass(1);
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.tv_submit).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "催缴作业消息推送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend records each reminder as homework id and class, here "302/201". Student
        // 10003's remindCount becomes 1.
        assertEquals("302/201", check.reminders.get(0));
        assertEquals(1, check.homework(302).works.get(10003).remindCount);
    }

    @Test
    public void remindOfAHomeworkGoneFromTheServerFails() {
        ClassCompleteActivity activity = openClass(1);
        // The record is removed after the screen has loaded, so tv_submit is still offered but the
        // server no longer knows the homework.
        check.homework.remove(check.homework(302));
        activity.getWindow().getDecorView().findViewById(R.id.tv_submit).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "催缴失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void marksTheWholeClassReviewed() {
        ClassCompleteActivity activity = openClass(0);
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.tv_read).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "一键已阅成功~".equals(ShadowToast.getTextOfLatestToast()));
        // Both of homework 301's students are marked reviewed by the one request.
        assertTrue(check.homework(301).works.get(10002).reviewed);
        assertTrue(check.homework(301).works.get(10003).reviewed);
    }

    @Test
    public void markingAHomeworkGoneFromTheServerReviewedFails() {
        ClassCompleteActivity activity = openClass(0);
        check.homework.remove(check.homework(301));
        activity.getWindow().getDecorView().findViewById(R.id.tv_read).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "一键已阅失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
