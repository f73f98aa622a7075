/*
 * Drives the custom-homework screen, DiyActivity, against the test backend that WritingEnv exposes
 * as backend and writing. One test assigns a homework to students chosen through
 * ChooseStudentActivity and reads it back from writing.diyHomeworks and from CheckRoutes. A second
 * walks the form's refusal messages. A third stops the backend so the state layout shows its retry
 * text, then restarts the backend and reloads. Each test builds its own activity, and open()
 * returns only once the student-list route has been requested.
 */
package com.ly.teacher.lyteacher.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ChooseStudentActivity;
import com.ly.teacher.lyteacher.ui.activity.DiyActivity;

import backend.Backend;
import backend.CheckRoutes;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A custom (DIY) homework, its students picked group by group. */
@RunWith(RobolectricTestRunner.class)
public class DiyTest extends WritingEnv {

    /**
     * Waiting on the student-list route lets the tests read recyclerClass straight away; the
     * assign test expects two class rows from it.
     */
    private DiyActivity open() {
        DiyActivity a = Robolectric.buildActivity(DiyActivity.class).setup().get();
        awaitRequest("api/user/getStudentList");
        return a;
    }

    @Test
    public void job27_assignDiyHomework() {
        DiyActivity a = open();
        RecyclerView classes = a.findViewById(R.id.recyclerClass);
        assertEquals(2, rows(classes));
        click(row(classes, 0));
        // Tapping a class row starts ChooseStudentActivity. Its intent is replayed into a real
        // activity, so the students saved there flow back to a.
        Intent choose = shadowOf(a).getNextStartedActivity();
        ChooseStudentActivity c = Robolectric.buildActivity(ChooseStudentActivity.class, choose).setup().get();
        // tv_type on the first group row chooses that group's students; the stored homework later
        // shows them as two Users under CUsers.
        click(row(c.findViewById(R.id.rv_student), 0).findViewById(R.id.tv_type));
        click(c.findViewById(R.id.tv_save));
        RecyclerView times = a.findViewById(R.id.recyclerRecodTime);
        // The record-time list fills after the chooser saves and is expected to reach four rows;
        // tapping row 2 is later read back as RecordTime 120.
        await(() -> rows(times) == 4);
        click(a.findViewById(R.id.tv_recod_time));
        // The time panel has to be visible before one of its rows can be tapped.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_choose_recod_time).getVisibility());
        click(row(times, 2));

        ((EditText) a.findViewById(R.id.et_content)).setText("朗读课文第一段");
        // The await on isFinishing holds the toast and store checks until the submit has
        // completed.
        click(a.findViewById(R.id.tv_enter));
        await(a::isFinishing);
        assertEquals("布置作业成功", ShadowToast.getTextOfLatestToast());
        JsonObject hw = writing.diyHomeworks.get(1); // after the seeded 302
        assertTrue(hw.get("Title").getAsString().startsWith("个性化作业 "));
        assertEquals(2, hw.getAsJsonArray("CUsers").get(0).getAsJsonObject().getAsJsonArray("Users").size());
        assertEquals(1, hw.getAsJsonArray("DIYList").size());
        assertEquals(120, hw.getAsJsonArray("DIYList").get(0).getAsJsonObject().get("RecordTime").getAsInt());
        // Type "19" and two works show that the assignment also reached the check side, with one
        // work per chosen student.
        CheckRoutes.Homework checked = backend.group(CheckRoutes.class).homework(hw.get("Id").getAsInt());
        assertEquals("19", checked.type);
        assertEquals(2, checked.works.size());
    }

    @Test
    public void job27_checksContentAndStudents() {
        DiyActivity a = open();
        // Each tap stops at the first failing check. With content and title set but no students,
        // the student message shows. With the title then cleared, the title message shows, so the
        // title is checked ahead of the students.
        click(a.findViewById(R.id.tv_enter));
        assertEquals("请填写题目内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("朗读课文第一段");
        click(a.findViewById(R.id.tv_enter));
        assertEquals("请选择要布置的学生！", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_clear_title));
        click(a.findViewById(R.id.tv_enter));
        assertEquals("请填写作业标题", ShadowToast.getTextOfLatestToast());
        // The store still holds a single homework, so none of the refused taps stored anything.
        assertEquals(1, writing.diyHomeworks.size());
        click(a.findViewById(R.id.ll_add_answer));
        // The add-answer row starts a screen whose "answer" extra is true.
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("answer", false));
        click(a.findViewById(R.id.diy_iv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void job27_aFailedClassListOffersAReload() {
        // With the backend stopped, the first student-list request fails and the state layout
        // shows the retry text searched for below.
        backend.stop();
        DiyActivity a = Robolectric.buildActivity(DiyActivity.class).setup().get();
        ArrayList<View> error = new ArrayList<>();
        await(() -> {
            // findViewsWithText appends to error on every poll, so the list is read only once it
            // is non-empty.
            a.mStateLayout.findViewsWithText(error, "加载失败，点击重试", View.FIND_VIEWS_WITH_TEXT);
            return !error.isEmpty();
        });
        // The new backend is assigned back to the backend field before the retry tap, so
        // awaitRequest and the row count look at the restarted one.
        backend = Backend.start();
        click(error.get(0));
        awaitRequest("api/user/getStudentList");
        assertEquals(2, rows(a.findViewById(R.id.recyclerClass)));
    }
}
