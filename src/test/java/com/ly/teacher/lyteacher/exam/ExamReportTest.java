/*
 * Robolectric tests that drive the exam report screens against an in-process Backend, checking
 * what those screens show and what they send. Each test starts a new Backend in setUp, writes a
 * teacher identity into PrefsHelper, and stops the backend in tearDown. The class report is opened
 * in one of two ways: directly with a built intent (openReport), or by assigning a paper and then
 * following the check tab (assignPaper, then openFromTheCheckList). Tests then click views and
 * poll with await until a toast or the backend's recorded state shows the outcome. The static
 * helpers await and errorShown are also used by MockExamListTest.
 */
package com.ly.teacher.lyteacher.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.QIdsBean;
import com.ly.teacher.lyteacher.bean.TeacherListBean;
import com.ly.teacher.lyteacher.check.CheckTestBase;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.ExamCompleteWebActivity;
import com.ly.teacher.lyteacher.ui.activity.MokaoClassCompeleteActivity;
import com.ly.teacher.lyteacher.ui.fragment.CheckFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.ExamRoutes;
import backend.TextbookRoutes;
import backend.ExamResourceRoutes;

/** Class report of a pushed exam, remind, mark reviewed; one student's report, send it back. */
@RunWith(RobolectricTestRunner.class)
public class ExamReportTest {
    /**
     * Started per test in setUp; the error-view test stops it before any screen loads so that the
     * first request fails.
     */
    private Backend backend;
    private ExamRoutes exams;
    /**
     * The first push of the exam group; openReport and openStudentReport read its containerId,
     * resourceId and homeworkId, and some tests change its containerId or classIds before opening
     * a screen.
     */
    private ExamRoutes.Push push;

    @Before
    public void setUp() {
        backend = Backend.start();
        exams = backend.group(ExamRoutes.class);
        push = exams.pushes.get(0);
        Application app = RuntimeEnvironment.getApplication();
        // The teacher identity is written to prefs before any activity is built in a test.
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "realName", "王老师");
        PrefsHelper.putString(app, "schoolId", "1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls up to 250 times with a 20 ms sleep, so it waits about 5 seconds at most; the condition
     * is checked before each sleep, so one that already holds returns at once. Idling the main
     * looper runs tasks posted to the main thread between checks, and the final assertTrue fails
     * the test on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** As the mock-exam list opens it: the pushed classes with their counts. */
    private ActivityController<MokaoClassCompeleteActivity> openReport() {
        // A single class 201 with 2 students, both scored, which matches the two student rows the
        // first test waits for.
        TeacherListBean.ResultBean.ClassScoresBean c = new TeacherListBean.ResultBean.ClassScoresBean();
        c.setSchoolId(1001);
        c.setClassId(201);
        c.setGradeName("初一");
        c.setClassName("1班");
        c.setStudentTotal(2);
        c.setHasScoreStuCount(2);
        List<TeacherListBean.ResultBean.ClassScoresBean> classes = new ArrayList<>();
        classes.add(c);
        // The total score of 100f goes with the "86/100" the first test expects in the student
        // row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MokaoClassCompeleteActivity.class)
                .putExtra("examId", push.resourceId).putExtra("examName", "九年级英语模拟卷一")
                .putExtra("containerId", push.containerId).putExtra("totalScore", 100f)
                .putExtra("examClasses", (Serializable) classes);
        // setup() takes the activity through create, start and resume, so its first load begins
        // here.
        return Robolectric.buildActivity(MokaoClassCompeleteActivity.class, intent).setup();
    }

    private static String text(View root, int id) {
        // Assumes the view with this id is a TextView; any other view type throws
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void classReportShowsTypesAndRankingAndIsMarkedReviewed() throws Exception {
        MokaoClassCompeleteActivity activity = openReport().get();
        RecyclerView students = activity.findViewById(R.id.recyclerStudent);
        RecyclerView types = activity.findViewById(R.id.recyclerType);
        // Both lists must reach 2 items before the test lays them out, or the rows read below
        // would not exist yet.
        await(() -> students.getAdapter().getItemCount() == 2 && types.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls.
        students.measure(0, 0);
        students.layout(0, 0, 1000, 2000);
        assertEquals("李雷", text(students.getChildAt(0), R.id.tv_name));
        assertEquals("86/100", text(students.getChildAt(0), R.id.tv_score1));
        assertEquals("韩梅梅", text(students.getChildAt(1), R.id.tv_name));

        // The tv_read click should mark both students' attempts (10002 and 10003) as reviewed and
        // send classId 201 with the ReviewHomework request.
        activity.findViewById(R.id.tv_read).performClick();
        await(() -> "催缴消息推送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(exams.attempt(push.containerId, 10002).reviewed && exams.attempt(push.containerId, 10003).reviewed);
        assertEquals(201, backend.lastRequest("api/teacher/ReviewHomework").intParam("classId", 0));

        // Clicking the first row's score opens that student's web report, which shows that 李雷 is
        // student 10002.
        students.getChildAt(0).findViewById(R.id.tv_score1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamCompleteWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10002, next.getIntExtra("studentId", 0));
    }

    /** A paper assigned as homework to class 201 on the assign screen, opened as PushExamDetailActivity opens it. */
    private ExamRoutes.Push assignPaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<QIdsBean> questions = new ArrayList<>();
        questions.add(new QIdsBean(1, "听力理解"));
        // Extras follow PushExamDetailActivity's launch: exam-push mode, the second resource's
        // container as fromId, and a list holding one question.
        Intent open = new Intent(app, AssignActivity.class).putExtra("isExamPush", true).putExtra("articleId", 511)
                .putExtra("fromId", backend.group(ExamResourceRoutes.class).items.get(1).push.containerId).putExtra("type", 1)
                .putExtra("totalScore", 100f).putExtra("list", questions).putExtra("timeTotal", 60);
        AssignActivity assign = Robolectric.buildActivity(AssignActivity.class, open).setup().get();
        RecyclerView classes = assign.findViewById(R.id.recyclerClass);
        // The assign screen lists two classes; select-all on the first one picks class 201.
        await(() -> classes.getAdapter().getItemCount() == 2);
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 2000);
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select_all).performClick();
        assign.findViewById(R.id.btn_enter).performClick();
        // The assign screen finishing marks the assignment as done, and the new push is the last
        // one added to the list.
        await(assign::isFinishing);
        return exams.pushes.get(exams.pushes.size() - 1);
    }

    /** The assigned paper's row (type 46) on the check tab opens the class report. */
    private MokaoClassCompeleteActivity openFromTheCheckList() throws Exception {
        // commitNow attaches the fragment synchronously, so check.getView() is available on the
        // next line.
        CheckFragment check = new CheckFragment();
        CheckTestBase.Host host = Robolectric.buildActivity(CheckTestBase.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, check).commitNow();
        RecyclerView list = check.getView().findViewById(R.id.rv_homework);
        // The check tab shows three homework rows, and position 0 is expected to be the paper just
        // assigned.
        await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Each row holds a nested RecyclerView, which needs its own measure and layout before its
        // view holders exist.
        RecyclerView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        row.measure(0, 0);
        row.layout(0, 0, 1000, 1000);
        row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_lookstatistics).performClick();
        // The captured intent is replayed to build the report, as the system would start it.
        Intent report = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(MokaoClassCompeleteActivity.class, report).setup().get();
    }

    @Test
    public void fromTheCheckListTheClassIsRemindedByHomework() throws Exception {
        ExamRoutes.Push assigned = assignPaper();
        MokaoClassCompeleteActivity activity = openFromTheCheckList();
        activity.findViewById(R.id.tv_read).performClick();
        // Waits until both the remind request has been recorded and some toast exists, then checks
        // that the reminder was stored as homeworkId/201 and what the toast says.
        await(() -> backend.lastRequest("api/homeworkmaster/RemindEasyHomework") != null && ShadowToast.getLatestToast() != null);
        assertEquals(assigned.homeworkId + "/201", exams.reminders.get(0));
        assertEquals("催缴消息推送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportOfAnUnknownContainerShowsTheEmptyHintAndAClassNotPushedIsNotMarkedReviewed() throws Exception {
        // Container 1 has no summary data, so the report shows the empty hint and hides the
        // question-type list.
        push.containerId = 1;
        MokaoClassCompeleteActivity activity = openReport().get();
        await(() -> backend.lastRequest("Easy/StudentExamScore/ClassQuestionTypeSummary") != null
                && activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerType).getVisibility());
        // With no pushed classes left, class 201 counts as not pushed, so reminding fails with
        // 催缴失败 and the first attempt stays unreviewed.
        push.classIds.clear();
        activity.findViewById(R.id.tv_read).performClick();
        await(() -> "催缴失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exams.attempts.get(0).reviewed);
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        // With the backend stopped before the activity is built, its first load fails and the
        // error view must appear.
        backend.stop();
        MokaoClassCompeleteActivity activity = openReport().get();
        await(() -> errorShown(activity.stateLayout));
    }

    static boolean errorShown(android.view.ViewGroup stateLayout) {
        ArrayList<View> found = new ArrayList<>();
        // Searches by visible text; the state layout must hold exactly one matching view, and that
        // view must be visible.
        stateLayout.findViewsWithText(found, "加载失败，点击重试", View.FIND_VIEWS_WITH_TEXT);
        return found.size() == 1 && found.get(0).getVisibility() == View.VISIBLE;
    }

    private ExamCompleteWebActivity openStudentReport() {
        // These extras use capitalised keys (ContainerId, ResourcePackageId, ReportId), and
        // ReportId is the id of student 10002's attempt.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamCompleteWebActivity.class)
                .putExtra("ContainerId", push.containerId).putExtra("ResourcePackageId", push.resourceId)
                .putExtra("ReportId", exams.attempt(push.containerId, 10002).id).putExtra("examName", "九年级英语模拟卷一")
                .putExtra("homeworkId", push.homeworkId).putExtra("studentId", 10002);
        return Robolectric.buildActivity(ExamCompleteWebActivity.class, intent).setup().get();
    }

    /** The assigned paper's report, opened from the check tab, after 李雷 has done it: his report is sent back. */
    @Test
    public void studentReportIsSentBack() throws Exception {
        ExamRoutes.Push assigned = assignPaper();
        // An attempt by student 10002 is recorded on the assigned push before the report opens; at
        // the end the test expects its scored flag cleared.
        exams.attempt(assigned, 10002, true, 45, 40);
        MokaoClassCompeleteActivity report = openFromTheCheckList();
        RecyclerView students = report.findViewById(R.id.recyclerStudent);
        await(() -> students.getAdapter().getItemCount() == 2);
        students.measure(0, 0);
        students.layout(0, 0, 1000, 2000);
        students.getChildAt(0).findViewById(R.id.tv_score1).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        // The homework id of the assigned push is carried from the class report into the student
        // report.
        assertEquals(assigned.homeworkId, intent.getIntExtra("homeworkId", 0));
        ExamCompleteWebActivity activity = Robolectric.buildActivity(ExamCompleteWebActivity.class, intent).setup().get();
        // The header shows the title of the textbook homework behind the assignment.
        assertEquals(backend.group(TextbookRoutes.class).homeworks.get(0).title, text(activity.getWindow().getDecorView(), R.id.tv_head));
        activity.findViewById(R.id.tv_redo).performClick();
        // Idling lets the confirm dialog's fragment transaction run, so it is the first fragment
        // found below.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_sure).performClick();
        await(() -> activity.isFinishing());
        // Sending the report back clears the attempt's scored flag and finishes the activity.
        assertFalse(exams.attempt(assigned.containerId, 10002).scored);
        assertEquals("退回成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendingBackAnUnscoredReportIsRefused() throws Exception {
        // An unscored attempt cannot be sent back: the backend refuses, a customer-service toast
        // appears, and the activity stays open.
        exams.attempt(push.containerId, 10002).scored = false;
        ExamCompleteWebActivity activity = openStudentReport();
        activity.findViewById(R.id.tv_redo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_sure).performClick();
        await(() -> "退回失败，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
