/*
 * Covers NewDiyActivity for homework 302 after the @Before has turned it into a type-71 DIY. That
 * DIY has question text, a PDF served from WritingRoutes' object store and a video link.
 * answered() gives the first student a text-and-audio answer by editing the backend's Work record
 * in place. Tests that need more also set the score, level, comment or reviewed flag. open()
 * reaches the activity the way a teacher does, through the completion screen's first student row.
 * The tests then check the question, answer, scoring, comments, file opening and PDF download.
 */
package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.activity.FileShowActivity;
import com.ly.teacher.lyteacher.ui.activity.NewDiyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.CheckRoutes;
import backend.WritingRoutes;

/** One student's multimodal DIY answer (type 71), scored by the teacher, and the classmates' comments on it. */
public class NewDiyActivityTest extends CheckTestBase {

    /** Homework 302 as a type-71 homework that DiyActivity assigned (teacher/SetDIYHomework): a text, a PDF and a video. */
    @Before
    public void assignVideoDiy() {
        check.homework(302).type = "71";
        // QuestionContent is itself a JSON string holding the question text and its attachments.
        // The PDF's URL is on WritingRoutes.OSS_HOST, so its download is answered from the objects
        // map. The lenient single-quoted outer JSON is accepted by JsonParser.
        backend.group(WritingRoutes.class).diyHomeworks.add(JsonParser.parseString("{Id: 302, TeachId: 10001, Title: 'Unit 2 DIY 口语', DIYList: [{"
                + "AnswerType: 71, RecordTime: 60, AnswerTypes: ['1', '2', '3'], QuestionContent: '{\"questionContent\":\"Retell the story.\","
                + "\"attachments\":[\"https://" + WritingRoutes.OSS_HOST + "/res/1_story.pdf\",\"https://res.example/story.mp4\"]}'}]}").getAsJsonObject());
        // The key is the path part of the PDF's URL, so the download returns these few bytes.
        backend.group(WritingRoutes.class).objects.put("res/1_story.pdf", "%PDF-1.4\n%%EOF\n".getBytes());
    }

    /** The first student (10002) has answered with a text and a recording. */
    private CheckRoutes.Work answered() {
        CheckRoutes.Work w = check.homework(302).works.get(10002);
        // Like the question, answerAudio is a JSON string inside JSON: the answer text and one mp3
        // attachment.
        w.diyAnswer = JsonParser.parseString("{answerAudio: '{\"questionContent\":\"Once upon a time.\","
                + "\"attachments\":[\"https://res.example/answer/302_10002.mp3\"]}'}").getAsJsonObject();
        return w;
    }

    /** The first student's row on the class completion, tapped. */
    private NewDiyActivity open() {
        ClassCompleteActivity classes = openClass(1);
        row(classes.getWindow().getDecorView(), R.id.recycler, 0).performClick();
        // The row tap is recorded on the completion activity, not started. Its intent is checked
        // to target NewDiyActivity and is then used to build that activity.
        Intent intent = shadowOf(classes).getNextStartedActivity();
        assertEquals(NewDiyActivity.class.getName(), intent.getComponent().getClassName());
        NewDiyActivity activity = Robolectric.buildActivity(NewDiyActivity.class, intent).setup().get();
        // This waits only until the detail request has reached the backend. Each test then awaits
        // the views it needs.
        await(() -> backend.lastRequest("Student/GetDiyDetail") != null);
        return activity;
    }

    @Test
    public void scoresTheAnswerAndShowsTheComments() {
        answered();
        NewDiyActivity activity = open();
        View root = activity.getWindow().getDecorView();
        await(() -> "Retell the story.".equals(text(root, R.id.tv_content)));
        assertEquals("李雷", text(root, R.id.tv_title));
        // The two rows are the question's two attachments, the PDF and the video.
        assertEquals(2, count(root, R.id.rv_layout));
        // not checked yet: the answer is not shown
        assertEquals(0, count(root, R.id.rv_answer));

        root.findViewById(R.id.tv_change_enter).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Option 8 of the score sheet is the one the backend records as 90. The comment typed here
        // is sent along with that score.
        row(dialog, R.id.optionList, 8).performClick();
        ((EditText) dialog.findViewById(R.id.commentInput)).setText("Well retold");
        dialog.findViewById(R.id.confirmButton).performClick();
        await(() -> "打分成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Well retold", text(root, R.id.tv_comment));
        // After scoring, the button reads "修改评分".
        assertEquals("修改评分", text(root, R.id.tv_change_enter));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_xx1).getVisibility());
        assertEquals(90f, check.homework(302).works.get(10002).score, 0f);
        assertEquals("Well retold", check.homework(302).works.get(10002).comment);

        root.findViewById(R.id.ll_look).performClick();
        // The comments dialog lists two comments on student 10002's answer.
        View comments = dialogView(activity.getSupportFragmentManager());
        await(() -> count(comments, R.id.rv_layout) == 2);
        assertEquals("韩梅梅", text(row(comments, R.id.rv_layout, 0), R.id.tv_name));
    }

    @Test
    public void aCheckedAnswerShowsTheAnswerScoreAndComment() {
        CheckRoutes.Work w = answered();
        // Setting reviewed together with score, level and comment on the record makes the screen
        // load as already checked.
        w.reviewed = true;
        w.score = 70;
        w.scoreLevel = 3;
        w.comment = "Speak louder";
        NewDiyActivity activity = open();
        View root = activity.getWindow().getDecorView();
        await(() -> count(root, R.id.rv_answer) == 1);
        assertEquals("Once upon a time.", text(root, R.id.tv_answer));
        assertEquals("Speak louder", text(root, R.id.tv_comment));
        assertEquals("修改评分", text(root, R.id.tv_change_enter));
        // iv_complete stays GONE on a screen that loaded as already checked.
        assertEquals(View.GONE, root.findViewById(R.id.iv_complete).getVisibility());

        row(root, R.id.rv_answer, 0).performClick();
        Intent file = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileShowActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("https://res.example/answer/302_10002.mp3", file.getStringExtra("path"));
        // getBooleanExtra defaults to true here, so the check fails if isVideo is missing, not
        // only if it is true.
        assertFalse(file.getBooleanExtra("isVideo", true));

        // the question's PDF is downloaded for the PDF view
        row(root, R.id.rv_layout, 0).performClick();
        // The expected path joins the external cache dir's path, the homework id and the file name
        // with no separators.
        File pdf = new File(activity.getExternalCacheDir().getAbsolutePath() + 302 + "1_story.pdf");
        await(pdf::exists);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_detail).getVisibility());
        assertEquals("1_story.pdf", text(root, R.id.tv_detail_name));
    }

    @Test
    public void aStudentWithoutAnAnswerGetsAnEmptyScreen() {
        NewDiyActivity activity = open();
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "李雷"));
        assertEquals("", text(root, R.id.tv_content));
        // Without an answer, the screen still shows the student's name, but the content is empty
        // and there are no attachment rows.
        assertEquals(0, count(root, R.id.rv_layout));
    }
}
