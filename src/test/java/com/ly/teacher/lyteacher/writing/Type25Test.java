/*
 * Exercises the one-question smart evaluation screen, Type25Activity, from group set-up to
 * assignment. The main test first saves a named group in StudentManagerActivity. It then chooses
 * students in ChooseStudentActivity by group, by single student and by the check image, fills the
 * form and picks a question picture and an answer picture. Finally it reads the stored wisdom
 * score, its check-side works and the uploads. The other tests walk the form checks in order and
 * show that a group whose students are already arranged adds nobody. The open, pick and fill
 * helpers all act on the same activity reference within a test.
 */
package com.ly.teacher.lyteacher.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ChooseStudentActivity;
import com.ly.teacher.lyteacher.ui.activity.StudentManagerActivity;
import com.ly.teacher.lyteacher.ui.activity.Type25Activity;

import java.io.IOException;
import java.util.ArrayList;

import backend.CheckRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One-question smart evaluation, its students chosen group by group. */
@RunWith(RobolectricTestRunner.class)
public class Type25Test extends WritingEnv {

    /**
     * The class rows come from the student list, so the helper waits for that route before
     * returning.
     */
    private Type25Activity open() {
        Type25Activity a = Robolectric.buildActivity(Type25Activity.class).setup().get();
        awaitRequest("api/user/getStudentList");
        return a;
    }

    /** Picks one picture through the add tile of this grid. */
    private void pick(Type25Activity a, int grid, String name) throws IOException {
        // Row 0 of the grid is tapped as the add tile, then pickPictures supplies the named
        // picture.
        click(row(a.findViewById(grid), 0).findViewById(R.id.fiv));
        pickPictures(a, name);
    }

    /**
     * In these tests the question range must span as many numbers as the count. Count 3 with 1 to
     * 2 spans two and is refused; 1 to 3 spans three and passes; count 2 with 3 to 4 passes.
     */
    private void fill(Type25Activity a, String count, String start, String end) {
        ((EditText) a.findViewById(R.id.et_content)).setText("完成练习册第3页");
        ((EditText) a.findViewById(R.id.et_count)).setText(count);
        ((EditText) a.findViewById(R.id.et_start)).setText(start);
        ((EditText) a.findViewById(R.id.et_end)).setText(end);
    }

    @Test
    public void job28_job29_chooseGroupAndAssign() throws IOException {
        // a group of 1班 saved in StudentManagerActivity, as the class screen's 新建小组 opens it
        Intent group = new Intent().putExtra("groupId", "0").putExtra("classId", "201").putExtra("groupName", "");
        // groupId "0" with an empty groupName opens the form for a new group in class 201.
        StudentManagerActivity m = Robolectric.buildActivity(StudentManagerActivity.class, group).setup().get();
        // Class 201 lists two students; the first becomes the only member of the group named
        // below.
        await(() -> rows(m.findViewById(R.id.rv_student)) == 2);
        ((EditText) m.findViewById(R.id.et_name)).setText("朗读组");
        click(row(m.findViewById(R.id.rv_student), 0));
        click(m.findViewById(R.id.ll_complete));
        // Saving finishes the manager screen, and the await makes sure the group exists before
        // Type25Activity loads the classes.
        await(m::isFinishing);

        Type25Activity a = open();
        RecyclerView classes = a.findViewById(R.id.rv_class);
        assertEquals(2, rows(classes));

        click(row(classes, 0));
        Intent choose = shadowOf(a).getNextStartedActivity();
        ChooseStudentActivity c = Robolectric.buildActivity(ChooseStudentActivity.class, choose).setup().get();
        TextView num = c.findViewById(R.id.tv_num);
        // tv_num shows chosen students over total students, and this class has two.
        assertEquals("0/2", num.getText().toString());
        RecyclerView groups = c.findViewById(R.id.rv_student);
        assertEquals("朗读组", ((TextView) row(groups, 0).findViewById(R.id.name)).getText().toString());
        // cs_group opens the group's student list in stu_rv, so one student can be chosen on their
        // own: 0/2 becomes 1/2.
        click(row(groups, 0).findViewById(R.id.cs_group));
        RecyclerView students = row(groups, 0).findViewById(R.id.stu_rv);
        assertEquals(View.VISIBLE, students.getVisibility());
        click(row(students, 0));
        assertEquals("1/2", num.getText().toString());
        // tv_type on row 1 adds that row's student, giving 2/2.
        click(row(groups, 1).findViewById(R.id.tv_type));
        assertEquals("2/2", num.getText().toString());
        // the group's check image clears its students, then chooses them again
        click(row(groups, 1).findViewById(R.id.img));
        assertEquals("1/2", num.getText().toString());
        click(row(groups, 1).findViewById(R.id.img));
        assertEquals("2/2", num.getText().toString());
        click(c.findViewById(R.id.tv_save));
        // Save finishes the chooser at once, with no request to wait for.
        assertTrue(c.isFinishing());

        // A count of 2 over numbers 3 to 4; queMinNum is read back as 3.
        fill(a, "2", "3", "4");
        pick(a, R.id.rv_up, "question");
        pick(a, R.id.rv_answer, "answer");
        click(a.findViewById(R.id.tv_buzhi));
        await(a::isFinishing);
        assertEquals("布置成功~", ShadowToast.getTextOfLatestToast());
        JsonObject ws = writing.wisdomScores.get(0);
        assertEquals("3", ws.get("queMinNum").getAsString());
        // Two relations and two check-side works for the two chosen students, and two png uploads
        // for the question picture and the answer picture.
        assertEquals(2, ws.getAsJsonArray("wisdomScoreRelationList").size());
        assertEquals(2, backend.group(CheckRoutes.class).homework(ws.get("id").getAsInt()).works.size());
        assertEquals(2, writing.uploads.size());
        assertEquals(writing.uploads.keySet().stream().filter(u -> u.endsWith(".png")).count(), 2);
    }

    @Test
    public void job29_checksTheForm() throws IOException {
        Type25Activity a = open();
        fill(a, "3", "1", "2");
        // The messages come in this order: the range, then the question picture, then the
        // students.
        click(a.findViewById(R.id.tv_buzhi));
        assertEquals("请填写正确的题号范围", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_end)).setText("3");
        click(a.findViewById(R.id.tv_buzhi));
        assertEquals("请上传题目", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.rv_up, "question");
        pick(a, R.id.rv_answer, "answer");
        click(a.findViewById(R.id.tv_buzhi));
        assertEquals("请选择要布置的学生！", ShadowToast.getTextOfLatestToast());
        // While a check still fails, nothing is uploaded and the screen stays open.
        assertTrue(writing.uploads.isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void job28_groupOfArrangedStudentsCannotBeChosen() {
        Type25Activity a = open();
        click(row(a.findViewById(R.id.rv_class), 1));
        Intent choose = shadowOf(a).getNextStartedActivity();
        // The extra is Serializable, so it is cast back to the group list. Setting IsArrange on
        // its first student before the chooser is built marks that student as already arranged.
        ArrayList<com.ly.teacher.lyteacher.bean.ClassListBean.ClassesBean.GroupsBean> groups =
                (ArrayList<com.ly.teacher.lyteacher.bean.ClassListBean.ClassesBean.GroupsBean>) choose.getSerializableExtra("groups");
        groups.get(0).Students.get(0).IsArrange = true;
        ChooseStudentActivity c = Robolectric.buildActivity(ChooseStudentActivity.class, choose).setup().get();
        // Choosing the group has no one to add, so a toast shows and the count stays at 1/1.
        click(row(c.findViewById(R.id.rv_student), 0).findViewById(R.id.tv_type));
        assertEquals("没有可选择的学生哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", ((TextView) c.findViewById(R.id.tv_num)).getText().toString());
    }
}
