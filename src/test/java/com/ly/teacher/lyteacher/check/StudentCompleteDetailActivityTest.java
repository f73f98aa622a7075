/*
 * Robolectric tests for the screen that shows one student's answers to a homework and lets the
 * teacher send the work back. Each test first seeds or edits the fake backend's stored homework
 * and works. It then opens the activity, either by tapping the class-completion row or with an
 * explicit intent, waits for the fake server's requests and replies, and checks the views, the
 * toasts and the stored state. Homework 301 and student 10002 serve most tests. The waiting and
 * view helpers (await, row, text, count, dialogView) are inherited.
 */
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.LongSupplier;

import backend.CheckRoutes;
import backend.TextbookRoutes;
import backend.WritingRoutes;

/** Review one student's textbook homework and send it back. */
public class StudentCompleteDetailActivityTest extends CheckTestBase {

    /**
     * Builds and sets up the activity from the given intent, then polls until the backend has
     * recorded a GetStudentQuestionDetail request. Only the request is awaited, not its reply, so
     * callers still wait for the rows before reading them.
     */
    private StudentCompleteDetailActivity open(Intent intent) {
        StudentCompleteDetailActivity activity = Robolectric.buildActivity(StudentCompleteDetailActivity.class, intent).setup().get();
        await(() -> backend.lastRequest("HomeworkCheck/GetStudentQuestionDetail") != null);
        return activity;
    }

    /** The first student's row on the class completion of homework 301, tapped. */
    private StudentCompleteDetailActivity openFromClass() {
        ClassCompleteActivity classes = openClass(0);
        row(classes.getWindow().getDecorView(), R.id.recycler, 0).performClick();
        // Under Robolectric the row click only records the intent it would start. That intent is
        // taken from the shadow and launched by hand, so the detail screen gets exactly the extras
        // the class list put in.
        return open(shadowOf(classes).getNextStartedActivity());
    }

    /** Homework 301's questions with 李雷's answers, one of them wrong: the class list and the detail agree. */
    @Test
    public void showsTheStudentsAnswersAndMarksThemReviewed() {
        // The answer is changed before either screen loads, so the class row and the detail are
        // computed from the same stored work.
        check.homework(301).works.get(10002).answers.put("501-tk3-q1", "How old are you?");
        ClassCompleteActivity classes = openClass(0);
        View student = row(classes.getWindow().getDecorView(), R.id.recycler, 0);
        assertEquals("50", text(student, R.id.tv_score));
        assertEquals("1", text(student, R.id.tv_message));
        student.performClick();
        View root = open(shadowOf(classes).getNextStartedActivity()).getWindow().getDecorView();
        // Rows are bound only after the detail reply arrives, so the count is awaited before any
        // row is read.
        await(() -> count(root, R.id.studentcomptask_recycler) == 2);
        assertEquals("李雷", text(root, R.id.public_tv_head));
        assertEquals("50", text(root, R.id.studentcomptask_tv_score));
        assertTrue(text(root, R.id.studentcomptask_tv_taskname).startsWith("朗读句子("));
        assertEquals("How are you?", text(row(root, R.id.studentcomptask_recycler, 0), R.id.tv_name));
        // The wrong answer gives the first question 0 and the right one gives the second 100.
        assertEquals("0", text(row(root, R.id.studentcomptask_recycler, 0), R.id.tv_number));
        assertEquals("100", text(row(root, R.id.studentcomptask_recycler, 1), R.id.tv_number));
        // The reviewed flag is set by a request that follows loading, so it is polled rather than
        // asserted at once.
        await(() -> check.homework(301).works.get(10002).reviewed);
    }

    /** A homework 布置 sent from the catalogue with these questions, 李雷's work handed in with these answers (id, answer, ...), opened. */
    private StudentCompleteDetailActivity openAssigned(String... answers) {
        // The catalogue homework and the assigned homework share id 9001, which lets the detail
        // find the question list the loop below fills.
        TextbookRoutes.Homework assigned = new TextbookRoutes.Homework();
        assigned.id = 9001;
        backend.group(TextbookRoutes.class).homeworks.add(assigned);
        // The work of student 10002 is taken from the first homework the call returns. It is
        // marked submitted so that the detail request finds a hand-in.
        CheckRoutes.Work w = check.assign(9001, 10001, "同步作业", "6", "2026-12-01 08:00:00", "2026-12-31 23:59:59", null, List.of(201), List.of(10002))
                .get(0).works.get(10002);
        w.submitted = true;
        // Arguments come in id/answer pairs. For example ("501-tk6-q1", "B", "501-tk6-q2", "A")
        // adds two question ids and stores B for q1 and A for q2. An odd count would index past
        // the end of the array.
        for (int i = 0; i < answers.length; i += 2) {
            assigned.questionIds.add(answers[i]);
            w.answers.put(answers[i], answers[i + 1]);
        }
        // These extras are the ones the class list passes: student id, homework id, homework type
        // "6" and the student's name.
        return open(new Intent().putExtra("userId", 10002).putExtra("homeWorkId", 9001).putExtra("homeWorkType", "6").putExtra("studentname", "李雷"));
    }

    /** A homework 布置 sent from the catalogue: its own questions, the student's answers marked against the reference answers. */
    @Test
    public void showsTheAssignedQuestionsMarked() {
        View root = openAssigned("501-tk6-q1", "B", "501-tk6-q2", "A").getWindow().getDecorView();
        await(() -> count(root, R.id.studentcomptask_recycler) == 2);
        // One of the two answers matches its reference, so the header score is 50.
        assertEquals("50", text(root, R.id.studentcomptask_tv_score));
        assertTrue(text(root, R.id.studentcomptask_tv_taskname).startsWith("单项选择("));
        View first = row(root, R.id.studentcomptask_recycler, 0), second = row(root, R.id.studentcomptask_recycler, 1);
        assertEquals("1.It's ___ apple.", text(first, R.id.tv_name));
        assertEquals("正确", text(first, R.id.tv_number));
        // The second row shows the student's A beside B and is judged 错误.
        assertEquals("A", text(second, R.id.tv_audio_answer));
        assertEquals("B", text(second, R.id.tv_answer_result));
        assertEquals("错误", text(second, R.id.tv_number));
    }

    /** A subjective row's answer area opens the question with its reference answer. */
    @Test
    public void aSubjectiveRowOpensItsReferenceAnswer() {
        StudentCompleteDetailActivity activity = openAssigned("501-tk2-q1", "My name is Gina.");
        View root = activity.getWindow().getDecorView();
        await(() -> count(root, R.id.studentcomptask_recycler) == 1);
        row(root, R.id.studentcomptask_recycler, 0).findViewById(R.id.rl_look_beigao).performClick();
        View dialog = dialogView(activity.getSupportFragmentManager());
        await(() -> count(dialog, R.id.rv_layout) == 1);
        assertEquals("My name is Gina.", text(row(dialog, R.id.rv_layout, 0), R.id.tv_item_topic));
        // Checks the questionId parameter the activity sent for this row's question.
        assertEquals("5010201", backend.lastRequest("Student/GetQuestionAnswers").param("questionId"));
    }

    /** A writing with three drafts: the picker's 确定 keeps the pair compared, and 取消 compares that pair again. */
    @Test
    public void theDraftPickerKeepsThePairItConfirms() {
        // The homework and student ids match the intent extras below, so the screen loads this
        // writing.
        WritingRoutes.Writing w = new WritingRoutes.Writing();
        w.homeworkId = 9002;
        w.studentId = 10002;
        // The drafts are added in the order 7003, 7002, 7001 with identical content, so only their
        // ids tell them apart in the requests.
        for (int id : new int[]{7003, 7002, 7001}) {
            WritingRoutes.Draft d = new WritingRoutes.Draft();
            d.id = id;
            d.content = "{\"ass_Title\":\"My Hometown\",\"ass_Body\":\"My hometown.\",\"ass_Comment\":\"\",\"ass_PrintData\":null}";
            w.drafts.add(d);
        }
        backend.group(WritingRoutes.class).writings.add(w);
        // Built directly rather than through open(), whose wait is on the question-detail request.
        // This test waits on DraftContrast requests instead.
        StudentCompleteDetailActivity activity = Robolectric.buildActivity(StudentCompleteDetailActivity.class, new Intent().putExtra("userId", 10002)
                .putExtra("homeWorkId", 9002).putExtra("homeWorkType", "10").putExtra("studentname", "李雷")).setup().get();
        // Counts every recorded request whose path ends in DraftContrast. It is recomputed on each
        // poll.
        LongSupplier contrasts = () -> backend.requests().stream().filter(r -> r.path.endsWith("DraftContrast")).count();
        await(() -> contrasts.getAsLong() == 2); // initView and loadData each load the writing
        activity.findViewById(R.id.ll_writing).performClick();
        // Confirming the picker is expected to add no request of its own. The count only reaches 3
        // after the second picker is cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        activity.findViewById(R.id.ll_writing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        await(() -> contrasts.getAsLong() == 3);
        // The last comparison must pair the first two drafts as added: 7003 as the current draft
        // and 7002 as the one compared against it.
        assertEquals("7003", backend.lastRequest("HomeworkCheck/DraftContrast").param("CurrentDraft"));
        assertEquals("7002", backend.lastRequest("HomeworkCheck/DraftContrast").param("ContrastDraft"));
    }

    @Test
    public void sendsTheHomeworkBack() {
        StudentCompleteDetailActivity activity = openFromClass();
        // The send-back button opens a confirmation dialog fragment. Its tv_sure sends the
        // request.
        activity.getWindow().getDecorView().findViewById(R.id.tv_redo).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "退回成功~".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send-back clears the work's submitted flag on the backend.
        assertFalse(check.homework(301).works.get(10002).submitted);
    }

    @Test
    public void aStudentWithoutASubmissionShowsTheServerMessage() {
        // With no hand-in on record, the detail request is answered with the server's message,
        // which the screen shows as a toast.
        check.homework(301).works.get(10002).submitted = false;
        open(new Intent().putExtra("userId", 10002).putExtra("homeWorkId", 301).putExtra("homeWorkType", "1").putExtra("studentname", "李雷"));
        await(() -> "该学生未提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendingBackWorkAlreadySentBackFails() {
        StudentCompleteDetailActivity activity = openFromClass();
        // The flag is cleared only after the detail has loaded, so the screen opens normally but
        // the send-back request finds no submitted work.
        check.homework(301).works.get(10002).submitted = false;
        activity.getWindow().getDecorView().findViewById(R.id.tv_redo).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "退回失败~".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the activity stays open.
        assertFalse(activity.isFinishing());
    }
}
