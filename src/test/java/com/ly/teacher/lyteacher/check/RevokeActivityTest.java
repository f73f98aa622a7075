/*
 * Tests RevokeActivity, built directly, which lists the two withdrawn homework. Restoring row 0,
 * homework 303, goes through a confirm dialog. On success the row leaves the list and the backend
 * clears the withdrawn flag. If the record is first removed from check.homework, the request fails
 * and both rows stay. Opening a class from a withdrawn homework leads to a completion screen with
 * the reminder hidden.
 */
package com.ly.teacher.lyteacher.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.activity.RevokeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The withdrawn homework, a class's completion of one, and restoring one. */
public class RevokeActivityTest extends CheckTestBase {

    @Test
    public void restoresAWithdrawnHomework() {
        RevokeActivity activity = Robolectric.buildActivity(RevokeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> count(root, R.id.rv_layout) == 2);
        // iv_hw_delete on a withdrawn row starts the restore, which the dialog's tv_sure confirms.
        row(root, R.id.rv_layout, 0).findViewById(R.id.iv_hw_delete).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "恢复成功~".equals(ShadowToast.getTextOfLatestToast()));
        // There is no await before the count: by the time the success toast appears, the row has
        // already left the list.
        assertEquals(1, count(root, R.id.rv_layout));
        assertFalse(check.homework(303).withdrawn);
    }

    @Test
    public void restoringAHomeworkGoneFromTheServerFails() {
        RevokeActivity activity = Robolectric.buildActivity(RevokeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> count(root, R.id.rv_layout) == 2);
        // The record is removed after the list has loaded, so the row is still there to be
        // restored but the server no longer knows it.
        check.homework.remove(check.homework(303));
        row(root, R.id.rv_layout, 0).findViewById(R.id.iv_hw_delete).performClick();
        dialogView(activity.getSupportFragmentManager()).findViewById(R.id.tv_sure).performClick();
        await(() -> "恢复失败~".equals(ShadowToast.getTextOfLatestToast()));
        // A failed restore leaves both rows in place.
        assertEquals(2, count(root, R.id.rv_layout));
    }

    @Test
    public void aWithdrawnHomeworksClassOffersNoReminder() {
        RevokeActivity activity = Robolectric.buildActivity(RevokeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> count(root, R.id.rv_layout) == 2);
        // This is the first class in the nested class list of withdrawn homework row 1.
        row(row(root, R.id.rv_layout, 1), R.id.rv_class_list, 0).findViewById(R.id.tv_lookstatistics).performClick();
        ClassCompleteActivity classes = Robolectric.buildActivity(ClassCompleteActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View list = classes.getWindow().getDecorView();
        await(() -> count(list, R.id.recycler) == 2);
        // tv_submit, the reminder button, is GONE for a class of a withdrawn homework.
        assertEquals(View.GONE, list.findViewById(R.id.tv_submit).getVisibility());
    }
}
