package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.activity.StudentCompleteDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 45 (review one student's textbook homework) and 46 (send it back). */
public class StudentCompleteDetailActivityTest extends CheckTestBase {

    private StudentCompleteDetailActivity open(Intent intent) {
        StudentCompleteDetailActivity activity = Robolectric.buildActivity(StudentCompleteDetailActivity.class, intent).setup().get();
        await(() -> backend.lastRequest("HomeworkCheck/GetStudentQuestionDetail") != null);
        return activity;
    }

    /** The first student's row on the class completion of homework 301, tapped. */
    private StudentCompleteDetailActivity openFromClass() {
        ClassCompleteActivity classes = openClass(0);
        row(classes.getWindow().getDecorView(), R.id.recycler, 0).performClick();
        return open(shadowOf(classes).getNextStartedActivity());
    }

    @Test
    public void showsTheStudentsAnswersAndMarksThemReviewed() {
        View root = openFromClass().getWindow().getDecorView();
        await(() -> count(root, R.id.studentcomptask_recycler) == 2);
        assertEquals("李雷", text(root, R.id.public_tv_head));
        assertEquals("90", text(root, R.id.studentcomptask_tv_score));
        assertTrue(text(root, R.id.studentcomptask_tv_taskname).startsWith("单词跟读("));
        await(() -> check.homework(301).works.get(10002).reviewed);
    }

    @Test
    public void sendsTheHomeworkBack() {
        StudentCompleteDetailActivity activity = openFromClass();
        activity.getWindow().getDecorView().findViewById(R.id.tv_redo).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "退回成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.homework(301).works.get(10002).submitted);
    }

    @Test
    public void aStudentWithoutASubmissionShowsTheServerMessage() {
        check.homework(301).works.get(10002).submitted = false;
        open(new Intent().putExtra("userId", 10002).putExtra("homeWorkId", 301).putExtra("homeWorkType", "1").putExtra("studentname", "李雷"));
        await(() -> "该学生未提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendingBackWorkAlreadySentBackFails() {
        StudentCompleteDetailActivity activity = openFromClass();
        check.homework(301).works.get(10002).submitted = false;
        activity.getWindow().getDecorView().findViewById(R.id.tv_redo).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "退回失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
