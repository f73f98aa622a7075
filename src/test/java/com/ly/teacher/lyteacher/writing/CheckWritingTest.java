/*
 * Seeds writings and drafts into the backend's writing routes, then drives the writing-check
 * screen, either opened directly for a student or reached by clicking through the check tab and
 * the class ranking. writing and draft append to backend lists and return what they add, so drafts
 * hang off a writing before the screen loads; the homework field tags each writing and must hold
 * the right id before writing is called. Tests wait on named backend requests before reading
 * views, because data arrives on background threads.
 */
package com.ly.teacher.lyteacher.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean;
import com.ly.teacher.lyteacher.check.CheckTestBase;
import com.ly.teacher.lyteacher.ui.activity.CheckWriteAssignmentActivity;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.fragment.CheckFragment;
import com.ly.teacher.lyteacher.wheelview.WheelView;

import java.io.IOException;
import java.util.ArrayList;

import backend.TextbookRoutes;
import backend.WritingRoutes;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the class's writing ranking, one student's writing, its drafts, dimension scores and circle marks; switching student. */
@RunWith(RobolectricTestRunner.class)
public class CheckWritingTest extends WritingEnv {
    /**
     * open always uses this constant, while homework may be replaced by a freshly assigned id
     * before writings are seeded.
     */
    private static final int HOMEWORK = 501;
    private int homework = HOMEWORK;

    /**
     * Dimension scores add up to the total shown: content 9.5 plus 8 plus 4 gives 21.5, and
     * content 6 gives 18.0, the figures checked in the ranking and on the writing screen.
     */
    private WritingRoutes.Writing writing(int studentId, String name, double content) {
        WritingRoutes.Writing w = new WritingRoutes.Writing();
        w.homeworkId = homework;
        w.studentId = studentId;
        w.realName = name;
        w.gradeName = "初一";
        w.className = "1班";
        w.title = "My Hometown";
        w.requirement = "不少于80词";
        w.beginTime = "2026-05-06 08:00:00";
        w.endTime = "2026-05-13 08:00:00";
        w.contentScore = content;
        w.languageScore = 8;
        w.structScore = 4;
        writing.writings.add(w);
        return w;
    }

    private WritingRoutes.Draft draft(WritingRoutes.Writing w, int id, String body, String printData) {
        WritingRoutes.Draft d = new WritingRoutes.Draft();
        d.id = id;
        // Builds the draft's stored JSON by concatenation; printData goes in raw, so "null" gives
        // a JSON null and the marks object gives circle marks for that draft.
        d.content = "{\"ass_Title\":\"My Hometown\",\"ass_Body\":\"" + body + "\",\"ass_Comment\":\"**好**\",\"ass_PrintData\":" + printData + "}";
        // Draft scores are strings; 7 plus 8 plus 4 is the 19 checked in the score detail line.
        d.contentScore = "7";
        d.languageScore = "8";
        d.structScore = "4";
        w.drafts.add(d);
        return d;
    }

    private CheckWriteAssignmentActivity open(int studentId) {
        // Gson reads this lenient JSON with unquoted keys and single quotes; the two students are
        // the ones the switch-student wheel offers.
        ArrayList<StudentClassScoreTotolListBean> students = new Gson().fromJson("[{RealName:'李雷',UserId:10002,StudentNo:'01'},"
                + "{RealName:'韩梅梅',UserId:10003,StudentNo:'02'}]", new TypeToken<ArrayList<StudentClassScoreTotolListBean>>() { }.getType());
        Intent intent = new Intent(app, CheckWriteAssignmentActivity.class).putExtra("homeworkId", HOMEWORK).putExtra("studentId", studentId)
                .putExtra("studentList", students);
        return Robolectric.buildActivity(CheckWriteAssignmentActivity.class, intent).setup().get();
    }

    /** A writing homework for class 201 as AssignActivity posts it (teacher/SetWritingHomework); its id. */
    private int assignWriting() throws IOException {
        // Class 201's students 10002 and 10003 match the writings seeded in the test, so the
        // ranking lists both.
        String body = "{\"Title\":\"写作练习 12-17\",\"BTime\":\"2026-12-17\",\"ETime\":\"2026-12-24\",\"TeachId\":" + teacherId
                + ",\"QuestionList\":[{\"BigQuestionId\":601}],\"CUsers\":[{\"ClassId\":201,\"Users\":[10002,10003]}]}";
        // The call runs synchronously on the test thread and the response is closed at once; only
        // the side effect on the backend matters.
        new OkHttpClient().newCall(new Request.Builder().url(backend.url("api/teacher/SetWritingHomework"))
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build()).execute().close();
        // Takes the first homework in the textbook routes, so the backend's homework list is
        // expected to be empty before this post.
        return backend.group(TextbookRoutes.class).homeworks.get(0).id;
    }

    /** The homework's row on the check tab opens the class's writing ranking; the first student's row opens the writing. */
    private CheckWriteAssignmentActivity openFromTheClass() {
        CheckFragment tab = new CheckFragment();
        CheckTestBase.Host host = Robolectric.buildActivity(CheckTestBase.Host.class).setup().get();
        // commitNow attaches the tab synchronously, so its view can be searched on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_homework);
        // Polled because the homework list loads from the backend; the first row's nested list
        // holds the writing question.
        await(() -> rows(list) == 3);
        assertEquals("书面表达：我的家乡", texts(row(row(list, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_question)).trim());
        click(row(row(list, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_lookstatistics));
        // Robolectric does not start activities itself, so the recorded intent is replayed to
        // build the ranking screen.
        ClassCompleteActivity c = Robolectric.buildActivity(ClassCompleteActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView students = c.findViewById(R.id.recycler);
        await(() -> rows(students) == 2);
        // 21.5 and 18.0 are the totals from the seeded content scores 9.5 and 6, with language 8
        // and structure 4.
        assertEquals("21.5", ((TextView) row(students, 0).findViewById(R.id.tv_score)).getText().toString());
        assertEquals("2", ((TextView) row(students, 0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals("18.0", ((TextView) row(students, 1).findViewById(R.id.tv_score)).getText().toString());
        // The first ranking row belongs to the student whose writing is then opened from the
        // recorded intent.
        click(row(students, 0));
        return Robolectric.buildActivity(CheckWriteAssignmentActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void job35_draftsScoresMarksAndNextStudent() throws IOException {
        // Must run before writing() so the seeded writings carry the new homework id rather than
        // 501.
        homework = assignWriting();
        WritingRoutes.Writing w = writing(10002, "李雷", 9.5);
        // Draft 7002 is seeded first yet the screen is expected to show 7001 as the first draft;
        // only 7002 has circle marks.
        draft(w, 7002, "My hometown is small.", "{\"marks\":[1,2]}");
        draft(w, 7001, "My hometown.", "null");
        draft(writing(10003, "韩梅梅", 6), 7003, "I love my hometown.", "null");
        CheckWriteAssignmentActivity a = openFromTheClass();
        // The draft view is filled from this request, so reading views before it arrives would see
        // empty text.
        awaitRequest("HomeworkCheck/DraftContrast");
        assertEquals("李雷", text(a, R.id.tv_realName));
        assertEquals("21.5", text(a, R.id.tv_total_score));
        // One row per dimension score: content, language, structure.
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ll_dimension_container)).getChildCount());
        LinearLayout tabs = a.findViewById(R.id.ll_drafts_tab_container);
        assertEquals(2, tabs.getChildCount());
        assertEquals("当前稿：第1稿", text(a, R.id.tv_current_draft_title));
        assertEquals("My hometown.", text(a, R.id.tv_draft_writing_content));
        assertTrue(text(a, R.id.tv_draft_score_detail).startsWith("总分：19/25 内容: 7/10分"));
        // The mark toggle is hidden for the first draft because its print data is null.
        assertEquals(View.GONE, a.findViewById(R.id.tv_toggle_draft_print).getVisibility());

        click(tabs.getChildAt(1));
        // Switching drafts reloads asynchronously, so the title is polled.
        await(() -> text(a, R.id.tv_current_draft_title).equals("当前稿：第2稿"));
        // With marks, the draft is shown in the web view and the toggle offers to hide them;
        // tapping it switches to the plain text view and flips the label.
        assertEquals("隐藏圈画", text(a, R.id.tv_toggle_draft_print));
        assertEquals(View.VISIBLE, a.findViewById(R.id.web_draft_writing_content).getVisibility());
        click(a.findViewById(R.id.tv_toggle_draft_print));
        assertEquals("显示圈画", text(a, R.id.tv_toggle_draft_print));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_draft_writing_content).getVisibility());

        // Opens a dialog with a wheel of the two students from the intent; dragging one row
        // selects the second.
        click(a.findViewById(R.id.tv_switch_student));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView wheel = sheet.findViewById(R.id.wheelview);
        drag(wheel, 1);
        click(find(sheet, "确定"));
        await(() -> text(a, R.id.tv_realName).equals("韩梅梅"));
        await(() -> text(a, R.id.tv_draft_writing_content).equals("I love my hometown."));
        // The second student has a single draft, so the tab container is rebuilt with one tab.
        assertEquals(1, tabs.getChildCount());
    }

    @Test
    public void job35_studentWithoutWriting() {
        // Nothing is seeded in this test, so the detail request finds no writing for 10003 and the
        // screen shows its empty state.
        CheckWriteAssignmentActivity a = open(10003);
        awaitRequest("HomeworkCheck/WritingStudentQuestionDetail");
        assertEquals("该学生暂无作答", ShadowToast.getTextOfLatestToast());
        assertEquals("当前稿：暂无", text(a, R.id.tv_current_draft_title));
    }

    /** Drags the wheel up by this many rows, slowly (no fling). */
    private static void drag(WheelView wheel, int rows) {
        // Distance for the given rows; with scaledDensity 1.0 and one row, h is 16 times 1.0 times
        // 2.2, or 35.2 pixels.
        float h = 16 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.2f * rows;
        long t = SystemClock.uptimeMillis();
        // Moving from y 500 up to 500 minus h over two seconds keeps the speed low, so the wheel
        // settles without a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 0, 500 - h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 0, 500 - h, 0));
        idleSoon();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; contentEquals compares
     * characters, so styled text also matches, and null is returned when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
