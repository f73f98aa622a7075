/*
 * Drives the easy-practice list and ranking screens under Robolectric against an in-process
 * Backend. Each test long-clicks a row, confirms the dialog, and then checks both the screen and
 * the data held by the EasyPracticeRoutes group. setUp starts a fresh Backend and saves a userId,
 * and tearDown stops it. The waiting, row-count, dialog and open helpers come from
 * EasyAnalyseTest. Inside each test the order matters: wait for the list to load, long-click,
 * confirm, and wait for the row count to change before asserting toasts and stored data.
 */
package com.ly.teacher.lyteacher.easypractice;

import static com.ly.teacher.lyteacher.easypractice.EasyAnalyseTest.await;
import static com.ly.teacher.lyteacher.easypractice.EasyAnalyseTest.dialogView;
import static com.ly.teacher.lyteacher.easypractice.EasyAnalyseTest.open;
import static com.ly.teacher.lyteacher.easypractice.EasyAnalyseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.activity.EasyPracticeListActivity;
import com.ly.teacher.lyteacher.ui.activity.EasyRankActivity;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.EasyPracticeRoutes;

/** Delete an easy practice (long click in the list) or one student's paper (long click in the ranking). */
@RunWith(RobolectricTestRunner.class)
public class EasyDeleteTest {
    private Backend backend;
    private EasyPracticeRoutes easy;

    @Before
    public void setUp() {
        // Started anew before every test and stopped in tearDown, so each test begins from the
        // data a fresh Backend holds.
        backend = Backend.start();
        // The exams and records lists of this group are read and changed directly by the tests.
        easy = backend.group(EasyPracticeRoutes.class);
        Application app = RuntimeEnvironment.getApplication();
        // Written before any activity is built, since setUp runs ahead of each test body.
        PrefsHelper.putInt(app, "userId", 10001);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * A RecyclerView creates view holders only after a measure and layout pass, so the list is
     * laid out at 1000x4000 first. Without it, findViewHolderForAdapterPosition returns null and
     * the long click throws. Idling the main looper afterwards lets the confirmation dialog appear
     * before dialogView looks for it.
     */
    private static void longClick(FragmentActivity a, int list, int row) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // row must be an adapter position bound by the layout above; otherwise the holder is null.
        rv.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longClickDeletesThePractice() throws Exception {
        EasyPracticeListActivity a = Robolectric.buildActivity(EasyPracticeListActivity.class).setup().get();
        await(() -> rows(a, R.id.recycler) == 2);
        // Row 0 is the second stored exam, because the list shows newest first (EasyListTest finds
        // the second exam's title in row 0).
        int id = easy.exams.get(1).get("id").getAsInt();
        longClick(a, R.id.recycler, 0);
        dialogView(a, R.id.tv_sure).performClick();
        // Polled rather than asserted at once, because the delete answer arrives after the click
        // returns.
        await(() -> rows(a, R.id.recycler) == 1);
        assertEquals("删除成功~", ShadowToast.getTextOfLatestToast());
        // The route group no longer has the exam, so the delete reached the server.
        assertNull(easy.exam(id));
    }

    @Test
    public void deleteFailsWhenTheServerIsGone() throws Exception {
        EasyPracticeListActivity a = Robolectric.buildActivity(EasyPracticeListActivity.class).setup().get();
        await(() -> rows(a, R.id.recycler) == 2);
        longClick(a, R.id.recycler, 0);
        // Stopping the server after the dialog is open but before confirming makes only the delete
        // request fail.
        backend.stop();
        dialogView(a, R.id.tv_sure).performClick();
        await(() -> "抱歉网络出现异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete leaves both rows in place.
        assertEquals(2, rows(a, R.id.recycler));
    }

    @Test
    public void longClickInTheRankingDeletesTheStudentsPaper() throws Exception {
        // The ranking of the first stored exam, which the await below expects to show one
        // handed-in paper.
        int examId = easy.exams.get(0).get("id").getAsInt();
        EasyRankActivity r = open(EasyRankActivity.class, examId);
        await(() -> rows(r, R.id.rv_layout) == 1);
        longClick(r, R.id.rv_layout, 0);
        dialogView(r, R.id.tv_sure).performClick();
        await(() -> rows(r, R.id.rv_layout) == 0);
        assertEquals("删除成功~", ShadowToast.getTextOfLatestToast());
        // One record remains and the exam is still present, so only the student's paper was
        // removed.
        assertEquals(1, easy.records.size());
        assertNotNull(easy.exam(examId));
    }
}
