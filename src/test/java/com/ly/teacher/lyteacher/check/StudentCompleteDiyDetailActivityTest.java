/*
 * Robolectric tests for the DIY homework detail screen, where a teacher reads one student's answer
 * and gives it a score and a comment. Each test reaches the screen through the class list's row
 * for student 10002 on homework 302 and waits for the detail to load. It then either drives the
 * score dialog or changes the stored homework beforehand, and checks the text shown, the toast and
 * what the backend stored.
 */
package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.activity.StudentCompleteDiyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.WritingRoutes;

/** Review and score one student's DIY homework. */
public class StudentCompleteDiyDetailActivityTest extends CheckTestBase {

    /** The first student's row on the class completion of DIY homework 302, tapped. */
    private StudentCompleteDiyDetailActivity open() {
        ClassCompleteActivity classes = openClass(1);
        row(classes.getWindow().getDecorView(), R.id.recycler, 0).performClick();
        // The intent recorded by the row click is launched by hand, so the detail gets the class
        // list's own extras.
        StudentCompleteDiyDetailActivity activity = Robolectric.buildActivity(StudentCompleteDiyDetailActivity.class,
                shadowOf(classes).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        // The creation-time label is filled from the detail reply. Once it holds the expected
        // text, the screen has loaded and tests may tap it.
        await(() -> text(root, R.id.teacher_listen_tv_createtime).contains("2026-12-10"));
        return activity;
    }

    /**
     * The score picker is a plain Dialog, not a fragment, so it is found as the latest dialog
     * Robolectric has seen shown.
     */
    private static View scoreDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void scoresAndCommentsTheAnswer() {
        View root = open().getWindow().getDecorView();
        assertEquals("李雷", text(root, R.id.public_tv_head));
        root.findViewById(R.id.teacher_listen_tv_changeenter).performClick();
        View dialog = scoreDialog();
        row(dialog, R.id.optionList, 8).performClick();
        ((EditText) dialog.findViewById(R.id.commentInput)).setText("Well done");
        dialog.findViewById(R.id.confirmButton).performClick();
        await(() -> "打分成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Well done", text(root, R.id.tv_comment));
        assertEquals(90f, check.homework(302).works.get(10002).score, 0f);
        assertEquals("Well done", check.homework(302).works.get(10002).comment);
    }

    /** A 背诵 (type 22) homework: the reference text is the one the teacher assigned. */
    @Test
    public void aRecitationShowsTheAssignedText() {
        // Switching the stored homework to type 22 before opening makes the screen take the
        // recitation path.
        check.homework(302).type = "22";
        // Gson's parseString reads leniently, so the unquoted keys and single-quoted strings are
        // accepted. The Answer field is the text expected on screen.
        backend.group(WritingRoutes.class).diyHomeworks.add(JsonParser.parseString("{Id: 302, DIYList: [{"
                + "QuestionContent: 'Recite the poem.', Answer: 'The sun rises in the east.', AnswerType: 4, RecordTime: 90}]}").getAsJsonObject());
        assertEquals("The sun rises in the east.", text(open().getWindow().getDecorView(), R.id.teacher_listen_tv_daan));
    }

    @Test
    public void neitherScoreNorCommentSendsNothing() {
        View root = open().getWindow().getDecorView();
        root.findViewById(R.id.teacher_listen_tv_changeenter).performClick();
        // Confirming with no option picked and an empty comment.
        scoreDialog().findViewById(R.id.confirmButton).performClick();
        // The dialog closes anyway, but no DIYBatchScore request is sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(backend.lastRequest("homeworkCheck/DIYBatchScore"));
    }
}
