/*
 * Reaches the type-25 review page through the check tab, then calls its JsInterface bridge as the
 * page's script would, asking for a text or a voice comment on question 2. It then reads the
 * comment that the test backend stored. The @Before step stores a wisdom-score homework for two
 * students of the teacher's first class and keeps its id and class id. openComment waits on the
 * route built from these two values before looking for the dialog. The failing test clears
 * wisdomScores so that the same homework is unknown when the comment is submitted.
 */
package com.ly.teacher.lyteacher.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.check.CheckTestBase;
import com.ly.teacher.lyteacher.ui.activity.Type25DetailActivity;
import com.ly.teacher.lyteacher.ui.fragment.CheckFragment;

import backend.WritingRoutes;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The type-25 review page's comment dialogs (the page calls them through AndroidWebView). */
@RunWith(RobolectricTestRunner.class)
public class Type25CommentTest extends WritingEnv {
    /**
     * The id returned by addWisdomScore. The comment's businessId and the audio file name are both
     * checked against it.
     */
    private int homeworkId;
    /**
     * The teacher account's first class as a string, so it can be joined into the JSON text and
     * the route path.
     */
    private String classId;

    @Before
    public void homework() {
        classId = String.valueOf(backend.store().account(Store.TEACHER).classIds.get(0));
        homeworkId = writing.addWisdomScore(JsonParser.parseString("{title:'一题智评 12-17', description:'完成练习册第3页', beginDate:'2026-12-17', endDate:'2026-12-24', "
                + "teacherId:" + teacherId + ", wisdomScoreRelationList:[{classId:" + classId + ", studentId:10002}, {classId:" + classId + ", studentId:10003}]}").getAsJsonObject());
    }

    /** The review page opened from the check tab's class row, and the page's call of this bridge method with question 2. */
    private DialogFragment openComment(boolean voice) {
        // A bare CheckTestBase.Host activity holds the CheckFragment, so the check tab's list can
        // be driven on its own.
        CheckFragment tab = new CheckFragment();
        CheckTestBase.Host host = Robolectric.buildActivity(CheckTestBase.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_homework);
        // Three homework rows are expected. Row 0 holds the new homework's class list, and that
        // list's first statistics link opens Type25DetailActivity.
        await(() -> rows(list) == 3);
        click(row(row(list, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_lookstatistics));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Type25DetailActivity.class.getName(), intent.getComponent().getClassName());
        Type25DetailActivity a = Robolectric.buildActivity(Type25DetailActivity.class, intent).setup().get();
        // An inner JsInterface bound to a is called directly in place of the page's script.
        Type25DetailActivity.JsInterface page = a.new JsInterface(a);
        if (voice) page.audiocomment("2");
        else page.wordcomment("2");
        // The fragments are searched only after the request on this homework and class has been
        // made.
        awaitRequest("Easy/WisdomScore/" + homeworkId + "/" + classId);
        // The first DialogFragment found is returned; if there is none, the bridge call showed no
        // dialog and the test fails here.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) return (DialogFragment) f;
        throw new AssertionError("no dialog");
    }

    @Test
    public void job30_textComment() {
        DialogFragment d = openComment(false);
        // Submitting with empty text is refused with a toast.
        click(d.getDialog().findViewById(R.id.tv_comment));
        assertEquals("请输入讲评内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) d.getDialog().findViewById(R.id.et_comment)).setText("注意第二步的单位");
        click(d.getDialog().findViewById(R.id.tv_comment));
        await(() -> "提交成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The comment list starts empty, so index 0 is the comment just sent.
        WritingRoutes.Comment c = writing.comments.get(0);
        assertEquals(homeworkId, c.businessId);
        assertEquals("2", c.queNum);
        assertEquals("注意第二步的单位", c.text);
    }

    @Test
    public void job30_voiceComment() {
        // Recording needs audio and storage permissions, granted on the application shadow before
        // the bridge call.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DialogFragment d = openComment(true);
        click(d.getDialog().findViewById(R.id.tv_comment));
        assertEquals("请录制语音点评", ShadowToast.getTextOfLatestToast());
        // The first tap starts recording and the ll_recoder tap stops it; without the stop, the
        // upload checked below is empty.
        click(d.getDialog().findViewById(R.id.tv_luyin));
        click(d.getDialog().findViewById(R.id.ll_recoder));
        click(d.getDialog().findViewById(R.id.tv_comment));
        await(() -> "提交成功~".equals(ShadowToast.getTextOfLatestToast()));
        WritingRoutes.Comment c = writing.comments.get(0);
        // The audio key must be one of the received uploads and must end with the class id
        // followed by the homework id, e.g. class 201 and homework 7 give a name ending in
        // 2017.mp3.
        assertTrue(c.audio, writing.uploads.containsKey(c.audio) && c.audio.endsWith(classId + homeworkId + ".mp3"));
        // The stored upload text must not contain a zero Content-Length header line.
        assertFalse("the stop tap did not stop the recording: 0 bytes uploaded", writing.uploads.get(c.audio).contains("Content-Length: 0\r\n"));
    }

    @Test
    public void job30_commentOnUnknownHomeworkFails() {
        // With no wisdom scores stored, the homework that the comment refers to is unknown to the
        // backend.
        writing.wisdomScores.clear();
        DialogFragment d = openComment(false);
        ((EditText) d.getDialog().findViewById(R.id.et_comment)).setText("很好");
        click(d.getDialog().findViewById(R.id.tv_comment));
        await(() -> "提交失败~".equals(ShadowToast.getTextOfLatestToast()));
        // A refused comment leaves the comment list empty.
        assertTrue(writing.comments.isEmpty());
    }
}
