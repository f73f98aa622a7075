/*
 * Robolectric tests that drive CheckFragment against the backend that CheckTestBase starts for
 * each test. Each test hosts a new fragment and waits for its homework list. It then clicks rows,
 * filters, tabs and confirm dialogs, and asserts on the rendered views and on what the backend
 * recorded (its route groups, check.homework, check.revoked and lastRequest). Some tests first act
 * on another screen, AssignActivity or PushMiddleExamActivity, so that the check tab lists what
 * that screen sent. Requests finish off the main thread, so every read that follows an action goes
 * through await.
 */
package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TrainNameTypeBean;
import com.ly.teacher.lyteacher.ui.activity.AssignActivity;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.activity.MokaoClassCompeleteActivity;
import com.ly.teacher.lyteacher.ui.activity.PushMiddleExamActivity;
import com.ly.teacher.lyteacher.ui.fragment.CheckFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.ArrayList;

import org.junit.Test;
import backend.Backend;
import backend.ExamRoutes;
import backend.TextbookRoutes;
import backend.ExamResourceRoutes;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The check tab, its time filter; delete an assigned homework; pushed exams, their class report and recall. */
public class CheckFragmentTest extends CheckTestBase {

    /** A basket assigned on the assign screen shows first by 布置时间 and opens its class; by 截止时间 the latest deadline comes first. */
    @Test
    public void checkTabListsTheAssignedHomeworkByTheChosenTime() {
        // The one-group, one-task, one-question basket is stored under "subjectList" before
        // AssignActivity is built, so it is in place when the assign screen starts.
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putList(app, "subjectList", new Gson().<ArrayList<TrainNameTypeBean>>fromJson("[{\"Name\":\"听力训练\",\"Count\":1,\"Times\":60,"
                + "\"List\":[{\"TaskId\":\"tk1\",\"QIds\":[{\"QId\":\"501-tk1-q1\",\"ArticleId\":\"3001\"}]}]}]", new TypeToken<ArrayList<TrainNameTypeBean>>() {}.getType()));
        AssignActivity assign = Robolectric.buildActivity(AssignActivity.class, new Intent(app, AssignActivity.class)).setup().get();
        View classes = assign.getWindow().getDecorView();
        // The class list is read only after it has loaded both of the teacher's classes, so that
        // row 0 exists to be clicked.
        await(() -> count(classes, R.id.recyclerClass) == 2);
        // Row 0's select-all picks the first class, and btn_enter assigns the basket to it. The
        // test takes the activity finishing as the sign that the assignment went through.
        row(classes, R.id.recyclerClass, 0).findViewById(R.id.tv_select_all).performClick();
        assign.findViewById(R.id.btn_enter).performClick();
        await(assign::isFinishing);
        // The backend recorded the new homework at index 0 of TextbookRoutes.homeworks, and its
        // title is what the first check row must show.
        String title = backend.group(TextbookRoutes.class).homeworks.get(0).title;

        CheckFragment fragment = new CheckFragment();
        Host host = host(fragment);
        View root = fragment.getView();
        // There are three rows: the two homework rows the other tests see by default, plus the one
        // just assigned.
        await(() -> count(root, R.id.rv_homework) == 3);
        assertEquals("3", text(root, R.id.tv_num));
        // By the default time filter, the newest assignment sorts first, so row 0 is the homework
        // just assigned.
        assertEquals(title, text(row(root, R.id.rv_homework, 0), R.id.tvDay));
        // Each homework row nests its own class list, and this is that list's first class.
        View cls = row(row(root, R.id.rv_homework, 0), R.id.recyclerView, 0);
        assertEquals("初一1班", text(cls, R.id.tv_grade));
        // The text reads "0/2": none of the class's two students has submitted yet.
        assertEquals("0/2", text(cls, R.id.tv_fraction));
        assertEquals("未提交   2人", text(cls, R.id.tv_unsubmit));
        cls.findViewById(R.id.tv_lookstatistics).performClick();
        // The click starts ClassCompleteActivity from the host. Robolectric only records the
        // intent, so the test builds the activity from it and waits for both students to load.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ClassCompleteActivity complete = Robolectric.buildActivity(ClassCompleteActivity.class, intent).setup().get();
        await(() -> count(complete.getWindow().getDecorView(), R.id.recycler) == 2);

        root.findViewById(R.id.ll_time).performClick();
        // Option 1 of the time filter is the one sent as SortType 2. The request body is checked
        // before the rows, so the test knows the list was reloaded with that sort.
        row(root.findViewById(R.id.ll_search_time), R.id.recyclerView, 1).performClick();
        await(() -> backend.lastRequest("HomeworkCheck/GetHomeworkCheckScoreList").body.contains("\"SortType\":2"));
        // The dates are compared as strings. This holds as a date order only while every row's
        // tvDate uses the same fixed-width format, and with three rows each adjacent pair must be
        // non-increasing.
        await(() -> text(row(root, R.id.rv_homework, 0), R.id.tvDate).compareTo(text(row(root, R.id.rv_homework, 1), R.id.tvDate)) >= 0
                && text(row(root, R.id.rv_homework, 1), R.id.tvDate).compareTo(text(row(root, R.id.rv_homework, 2), R.id.tvDate)) >= 0);
    }

    @Test
    public void deleteRemovesTheRowAndWithdrawsTheHomework() {
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        // No await comes between the click and the count, so the row must leave the list at once.
        // The withdraw on the server is awaited separately below.
        row(root, R.id.rv_homework, 0).findViewById(R.id.btnDel).performClick();
        assertEquals(1, count(root, R.id.rv_homework));
        // Row 0 is homework 301, and the backend marks it withdrawn only after the delete request
        // arrives.
        await(() -> check.homework(301).withdrawn);
    }

    /**
     * A paper pushed on the push screen to one of 初一1班's two students, picked in the class's group, is listed
     * with its class and the one student it reached, opens its class report (查看详情) and is recalled.
     */
    @Test
    public void examTabListsPushesAndRecallsOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The push record of the second exam resource is shared with the backend. Once the push
        // screen sends, its classIds fill in, and the wait below watches for that.
        ExamRoutes.Push pushed = backend.group(ExamResourceRoutes.class).items.get(1).push;
        // The extras are the ones PushMiddleExamActivity is started with. containerId comes from
        // the backend record, so the push lands on that record.
        Intent open = new Intent(app, PushMiddleExamActivity.class).putExtra("resourceContainerId", "2").putExtra("containerId", pushed.containerId)
                .putExtra("teachingName", "牛津版").putExtra("gradeName", "九年级上").putExtra("time", 3600).putExtra("containerName", "九年级英语模拟卷二");
        PushMiddleExamActivity push = Robolectric.buildActivity(PushMiddleExamActivity.class, open).setup().get();
        View screen = push.getWindow().getDecorView();
        await(() -> count(screen, R.id.rv_layout) == 2);
        // The first class's group list is collapsed until iv_group_open is clicked. The student
        // row is reachable only after a group is picked with cs_group.
        row(screen, R.id.rv_layout, 0).findViewById(R.id.iv_group_open).performClick();
        row(row(screen, R.id.rv_layout, 0), R.id.rv_group, 0).findViewById(R.id.cs_group).performClick();
        View student = row(row(row(screen, R.id.rv_layout, 0), R.id.rv_group, 0), R.id.stu_rv, 0);
        // isShown checks the row and every one of its parents, so it proves the expand and the
        // group pick both took effect before the student is selected.
        assertTrue(student.isShown());
        student.performClick();
        push.findViewById(R.id.tv_next).performClick();
        // The push is only known to have reached the backend once the record lists a class.
        await(() -> !pushed.classIds.isEmpty());

        CheckFragment fragment = new CheckFragment();
        Host host = host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        root.findViewById(R.id.tv_exam).performClick();
        // The exam tab opens with one seeded push (see recallingAPushAlreadyRecalledFails). With
        // the new one there are two, and row 1 is the paper just pushed.
        await(() -> count(root, R.id.rv_exam) == 2);
        View exam = row(root, R.id.rv_exam, 1);
        assertEquals("九年级英语模拟卷二", text(exam, R.id.tv_exam_push_title));
        // The text reads "0/1人": the one student it reached has not taken it yet.
        assertEquals("0/1人", text(row(exam, R.id.rv_exam_push_class_data, 0), R.id.tv_class_score_state));
        View record = row(exam, R.id.rv_exam_push_push_data, 0);
        assertEquals("试卷已由[王老师]推送给[初一1班]1名学生", text(record, R.id.tv_content));
        exam.findViewById(R.id.tv_check_details).performClick();
        Intent report = shadowOf(host).getNextStartedActivity();
        assertEquals(MokaoClassCompeleteActivity.class.getName(), report.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails these checks rather than passing
        // silently.
        assertEquals(pushed.containerId, report.getIntExtra("containerId", 0));
        assertEquals(511, report.getIntExtra("examId", 0));
        View reportScreen = Robolectric.buildActivity(MokaoClassCompeleteActivity.class, report).setup().get().getWindow().getDecorView();
        // Building the report from the captured intent and seeing one student row shows that the
        // extras are enough for the report to load.
        await(() -> count(reportScreen, R.id.recyclerStudent) == 1);

        record.findViewById(R.id.tv_list_item_exam_push_record_revoke).performClick();
        // Revoking asks for confirmation in a DialogFragment on the check fragment's child
        // fragment manager. Only tv_sure sends the recall.
        dialogView(fragment.getChildFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "撤回成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keys each recall by the container id followed by "/201".
        assertNotNull(check.revoked.get(pushed.containerId + "/201"));
    }

    /** Ten pushes fill the exam tab's first page; load-more asks for page 2, which holds none, and the list ends at ten. */
    @Test
    public void examTabPagesThePushes() {
        // Every exam resource gets one more push to class 202. Together with the seeded pushes,
        // this gives the ten pushes that the assertions expect on page 1.
        for (ExamResourceRoutes.Item i : backend.group(ExamResourceRoutes.class).items) i.push.add(202, 10004);
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        root.findViewById(R.id.tv_exam).performClick();
        // There are eleven adapter items: ten pushes plus the load-more footer at position 10.
        await(() -> count(root, R.id.rv_exam) == 11);
        assertEquals("10", text(root, R.id.tv_num));
        row(root, R.id.rv_exam, 10); // the load-more footer, laid out, asks for the next page
        // The footer leaves once page 2 comes back empty. The count is awaited to change first, so
        // the equality below is not read too early.
        await(() -> count(root, R.id.rv_exam) != 11);
        assertEquals(10, count(root, R.id.rv_exam));
        // pageIndex is 1-based here: the first load is page 1, and load-more asks for page 2.
        assertEquals("2", backend.lastRequest("Easy/ResourceContainer/TeacherPushHistory").param("pageIndex"));
    }

    @Test
    public void classFilterNarrowsTheList() {
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        root.findViewById(R.id.ll_class).performClick();
        // The class filter lists three options, and option 2 is sent as ClassId 202. No homework
        // is assigned to that class, so the list and the counter drop to 0.
        View classes = root.findViewById(R.id.ll_search_class);
        await(() -> count(classes, R.id.recyclerView) == 3);
        row(classes, R.id.recyclerView, 2).performClick();
        await(() -> count(root, R.id.rv_homework) == 0);
        assertEquals("0", text(root, R.id.tv_num));
        assertTrue(backend.lastRequest("HomeworkCheck/GetHomeworkCheckScoreList").body.contains("\"ClassId\":202"));
    }

    @Test
    public void aFailedRequestShowsTheErrorView() {
        // Nothing listens on port 1 of the loopback address, so the fragment's first request fails
        // and its state layout shows the error text.
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:1/");
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        await(() -> shows(fragment.getView(), "加载失败，点击重试"));
        // System properties outlast a single test, so the backend's own URL is put back for the
        // tests that run after this one.
        System.setProperty(Backend.PROPERTY, backend.url(""));
    }

    @Test
    public void recallingAPushAlreadyRecalledFails() {
        CheckFragment fragment = new CheckFragment();
        host(fragment);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_homework) == 2);
        root.findViewById(R.id.tv_exam).performClick();
        // By default the exam tab holds the one seeded push.
        await(() -> count(root, R.id.rv_exam) == 1);
        // The push is marked recalled only after the tab has loaded, so its row still offers the
        // revoke. The server then refuses the second recall, and the failure toast must follow.
        check.revoked.put(backend.group(ExamResourceRoutes.class).items.get(0).push.containerId + "/201", "2026-12-16 09:00:00");
        row(row(root, R.id.rv_exam, 0), R.id.rv_exam_push_push_data, 0).findViewById(R.id.tv_list_item_exam_push_record_revoke).performClick();
        dialogView(fragment.getChildFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "撤回失败~".equals(ShadowToast.getTextOfLatestToast()));
    }
}
