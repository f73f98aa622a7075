/*
 * Drives the class roster screen and the group editor under Robolectric against the test backend,
 * checking both what the screens show and what the backend store holds afterwards. openClass
 * starts ClassesUserListActivity with the extras it reads, list forces a RecyclerView through
 * measure and layout so its rows exist to click, and groupRow reads one text view from the first
 * group row. Each test waits with waitFor before touching rows, because the adapters fill only
 * after the backend answers.
 */
package com.ly.teacher.lyteacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClassesUserListActivity;
import com.ly.teacher.lyteacher.ui.activity.StudentManagerActivity;

import backend.UserRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A class's students and groups. */
public class ClassesTest extends UserTestBase {

    /**
     * Builds the activity through the full setup lifecycle with classId, a class name and a
     * student count of 2; every test shown passes class 201.
     */
    private ClassesUserListActivity openClass(int classId) {
        Intent intent = new Intent().putExtra("classId", classId).putExtra("className", "1班").putExtra("studentCount", 2);
        return Robolectric.buildActivity(ClassesUserListActivity.class, intent).setup().get();
    }

    /**
     * RecyclerView creates no child views until it is laid out, so the list is measured and laid
     * out in a 1080 by 1920 box before it is returned; getChildAt on the result then reaches the
     * rows that fit in that box. Calling it again lays the list out again, which picks up adapter
     * changes made since the last call.
     */
    private static RecyclerView list(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Assumes at least one group row is shown; with an empty list getChildAt(0) returns null and
     * the call throws.
     */
    private static String groupRow(android.app.Activity a, int id) {
        return ((TextView) list(a, R.id.rv_group).getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void job16_studentsShownThenOneRemovedAndAnotherPasswordReset() {
        // Changing the stored password first makes the later reset observable: the wait below
        // succeeds only once the backend writes "123456" back over "changed".
        backend.store().byId(10003).password = "changed";
        ClassesUserListActivity a = openClass(201);
        waitFor(() -> list(a, R.id.rv_student).getAdapter().getItemCount() == 2);
        RecyclerView rv = list(a, R.id.rv_student);
        assertEquals("李雷", ((TextView) rv.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // The second row's reset button only opens a confirmation dialog; the request goes out
        // when its positive button is clicked.
        rv.getChildAt(1).findViewById(R.id.tv_reversion_password).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "123456".equals(backend.store().byId(10003).password));

        // The first row belongs to the student stored under id 10002; after the confirmed removal
        // that record's classIds list must be empty and the adapter must drop from 2 rows to 1.
        list(a, R.id.rv_student).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list(a, R.id.rv_student).getAdapter().getItemCount() == 1);
        assertTrue(backend.store().byId(10002).classIds.isEmpty());
    }

    @Test
    public void job17_groupCreatedFromTheClassThenEdited() {
        ClassesUserListActivity a = openClass(201);
        waitFor(() -> list(a, R.id.rv_student).getAdapter().getItemCount() == 2);
        // tv_add_group starts StudentManagerActivity instead of editing in place; a groupId of "0"
        // in the started intent puts the editor in creation mode, and the test builds the editor
        // from that same intent.
        a.findViewById(R.id.tv_add_group).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("0", next.getStringExtra("groupId"));

        StudentManagerActivity m = Robolectric.buildActivity(StudentManagerActivity.class, next).setup().get();
        waitFor(() -> list(m, R.id.rv_student).getAdapter().getItemCount() == 2);
        ((EditText) m.findViewById(R.id.et_name)).setText("朗读组");
        // Tapping both rows selects the two students, so the created group must hold two member
        // ids.
        list(m, R.id.rv_student).getChildAt(0).performClick();
        list(m, R.id.rv_student).getChildAt(1).performClick();
        m.findViewById(R.id.ll_complete).performClick();
        waitFor(m::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // g is kept and checked again after the edit, where its membership must go from 2 to 1.
        UserRoutes.Group g = users.groups.get(0);
        assertEquals(2, g.studentIds.size());

        // the class list reloads on RefreshEvent and shows the group; its row opens the editor
        waitFor(() -> list(a, R.id.rv_group).getAdapter().getItemCount() == 1);
        assertEquals("朗读组", groupRow(a, R.id.tv_name));
        assertEquals("共2人", groupRow(a, R.id.tv_number));
        list(a, R.id.rv_group).getChildAt(0).performClick();
        // Clicking the group row starts the editor for that group; it is expected to load the
        // existing name and both members.
        StudentManagerActivity edit = Robolectric.buildActivity(StudentManagerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> list(edit, R.id.rv_student).getAdapter().getItemCount() == 2);
        assertEquals("朗读组", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // Tapping the first row deselects that member, leaving one, which the class list then
        // shows as "共1人".
        list(edit, R.id.rv_student).getChildAt(0).performClick();
        edit.findViewById(R.id.ll_complete).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, g.studentIds.size());
        waitFor(() -> "共1人".equals(groupRow(a, R.id.tv_number)));
    }

    @Test
    public void groupNeedsANameAndMembers() {
        // groupId "0" with an empty groupName opens the editor in creation mode; classId is a
        // String extra here, unlike the int extra openClass passes to the class list.
        Intent intent = new Intent().putExtra("groupId", "0").putExtra("classId", "201").putExtra("groupName", "");
        StudentManagerActivity m = Robolectric.buildActivity(StudentManagerActivity.class, intent).setup().get();
        waitFor(() -> list(m, R.id.rv_student).getAdapter().getItemCount() == 2);
        // The name is checked before the members, so an empty name reports "请输入小组名称" first; with a
        // name but nobody selected the second message appears, and no group reaches the backend.
        m.findViewById(R.id.ll_complete).performClick();
        assertEquals("请输入小组名称", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) m.findViewById(R.id.et_name)).setText("组");
        m.findViewById(R.id.ll_complete).performClick();
        assertEquals("请选择小组成员", ShadowToast.getTextOfLatestToast());
        assertTrue(users.groups.isEmpty());
    }
}
