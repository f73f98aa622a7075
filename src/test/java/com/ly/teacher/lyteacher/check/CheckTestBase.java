/*
 * Base class for every check test. It runs under Robolectric and gives each test a fresh backend.
 * It also logs in the backend's teacher account by writing its user id, name and token to prefs,
 * and stops the backend afterwards. Its helpers host a fragment in a MainActivity stripped of its
 * own setup, poll with await until off-thread replies reach the UI, and reach RecyclerView rows by
 * forcing a layout. The helpers read text and find a shown DialogFragment's view. Tests build on
 * openClass to reach a class's completion screen the way a teacher does.
 */
package com.ly.teacher.lyteacher.check;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.MainActivity;
import com.ly.teacher.lyteacher.ui.activity.ClassCompleteActivity;
import com.ly.teacher.lyteacher.ui.fragment.CheckFragment;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.CheckRoutes;

/** The stand-in backend, the seeded teacher logged in, and small screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class CheckTestBase {
    /** Hosts a tab fragment in MainActivity (as CheckFragment expects), without its own tabs and requests. */
    public static class Host extends MainActivity {
        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    protected Backend backend;
    /**
     * This holds the backend's CheckRoutes group. Tests read and change its homework records in
     * place, and the backend's replies reflect those changes.
     */
    protected CheckRoutes check;

    @Before
    public void startBackend() {
        // Each test starts its own backend, so withdrawals, recalls and scores made in one test do
        // not show up in the next.
        backend = Backend.start();
        check = backend.group(CheckRoutes.class);
        Application app = RuntimeEnvironment.getApplication();
        // The user id 10001 is the teacher whose work the backend serves; the DIY homework in
        // NewDiyActivityTest carries the same TeachId.
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "realName", "王老师");
        // The token is the one the backend's store holds for its "teacher" account, so requests
        // sent with it are tied to that account.
        PrefsHelper.putString(app, "token", backend.store().account("teacher").token);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected Host host(Fragment fragment) {
        // setup() takes the host through create, start and resume. The empty initView and initData
        // keep MainActivity from building its tabs and sending requests.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so callers can use getView() straight
        // after this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Opens a class's completion from row i of the check tab, as the teacher taps it. */
    protected ClassCompleteActivity openClass(int i) {
        CheckFragment fragment = new CheckFragment();
        Host host = host(fragment);
        View root = fragment.getView();
        // openClass waits for the two seeded homework rows before tapping. Row 0 is homework 301
        // and row 1 is homework 302, as the tests that use it show.
        await(() -> count(root, R.id.rv_homework) == 2);
        row(row(root, R.id.rv_homework, i), R.id.recyclerView, 0).findViewById(R.id.tv_lookstatistics).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ClassCompleteActivity activity = Robolectric.buildActivity(ClassCompleteActivity.class, intent).setup().get();
        // The completion screen is returned only once both students are listed.
        await(() -> count(activity.getWindow().getDecorView(), R.id.recycler) == 2);
        return activity;
    }

    /** Idles the main looper until the condition holds (requests run on IO threads). */
    protected static void await(BooleanSupplier condition) {
        // This polls at most 100 times with 50 ms sleeps, so it waits about five seconds before it
        // fails with "timed out".
        for (int i = 0; i < 100; i++) {
            // Idling first runs the main-thread work that a finished request has posted, so the
            // condition sees the reply's effect on the views.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    protected static int count(View root, int recyclerId) {
        RecyclerView rv = root.findViewById(recyclerId);
        // A list with no adapter yet counts as empty, so count can be polled before a screen's
        // first reply.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays out the list so that its rows exist, then returns row i. */
    protected static View row(View root, int recyclerId, int i) {
        RecyclerView rv = root.findViewById(recyclerId);
        // The RecyclerView is given an exact 1080 by 4000 size and laid out, so its layout manager
        // creates the views for the positions that fit. findViewByPosition gives null for a row
        // that is not laid out. In examTabPagesThePushes, laying out row 10 this way is what
        // brings the load-more footer on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    protected static String text(View root, int id) {
        // This assumes the id exists under root and names a TextView, and fails with an exception
        // otherwise.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under root reads text (e.g. the state layout's error message). */
    protected static boolean shows(View root, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so text in a hidden
        // state layout never counts as shown.
        if (root.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the characters whatever CharSequence type the TextView holds.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static View dialogView(androidx.fragment.app.FragmentManager fm) {
        // A click that shows a dialog only posts the fragment transaction, so the looper is idled
        // before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fm.getFragments()) {
            // This returns the first DialogFragment that has a view. It expects at most one dialog
            // open at a time.
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no dialog");
    }
}
