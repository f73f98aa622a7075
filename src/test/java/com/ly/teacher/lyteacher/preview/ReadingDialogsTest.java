/*
 * Drives the two reading-question dialogs, Type34DialogFragment for choices and
 * Type41DialogFragment for fill-in, and checks the Type34Event each posts on the default EventBus.
 * Each test builds a ListBean with item, wraps it with a position and size in a Bundle through
 * args, and opens the dialog with show, which idles the main looper so the view exists before any
 * assertion. The Events subscriber keeps only the latest event, so a null last means nothing was
 * posted. setUp must run before show because the host is built and pushed onto
 * ActivityStackManager there, and tearDown removes it again.
 */
package com.ly.teacher.lyteacher.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.Type34Event;
import com.ly.teacher.lyteacher.ui.dialogfragment.Type34DialogFragment;
import com.ly.teacher.lyteacher.ui.dialogfragment.Type41DialogFragment;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading page: the question dialogs Type34Fragment opens over a passage (choice and
 * fill-in), hosted in a plain activity until NewHomeworkActivity is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingDialogsTest {
    /**
     * Subscriber on the shared default EventBus. JUnit makes a fresh test instance per method, so
     * last starts null in every test, and a later event overwrites an earlier one.
     */
    public static class Events {
        public Type34Event last;

        @Subscribe
        public void on(Type34Event e) {
            last = e;
        }
    }

    private final Events events = new Events();
    private FragmentActivity host;

    @Before
    public void setUp() {
        // Registration comes before any dialog opens, so every event the dialog posts reaches
        // last.
        EventBus.getDefault().register(events);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ActivityStackManager.getInstance().push(host);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        ActivityStackManager.getInstance().remove(host);
    }

    /**
     * Direction holds the options separated by '#', three here, which the choice test expects as
     * three adapter rows. Answer and isCheck are what each test varies.
     */
    private static ItemDetailBean.ListBean item(String answer, int isCheck) {
        ItemDetailBean.ListBean item = new ItemDetailBean.ListBean();
        item.setQuestionContent("Where does Tom live?");
        item.setDirection("in London#in Paris#in Rome");
        item.setAnswer(answer);
        item.setIsCheck(isCheck);
        item.setAnswerContent("A");
        return item;
    }

    private <T extends DialogFragment> T show(T dialog, Bundle args) {
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), null);
        // Idling runs the pending fragment transaction, so callers can use getView() right after
        // show returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static Bundle args(ItemDetailBean.ListBean item, int position) {
        Bundle b = new Bundle();
        b.putSerializable("data", item);
        b.putInt("position", position);
        b.putInt("size", 3);
        return b;
    }

    /** ButterKnife's click guard re-enables clicks on the main looper. */
    private static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView options(DialogFragment d) {
        RecyclerView rv = d.getView().findViewById(R.id.rv_layout);
        // measure(0, 0) passes an UNSPECIFIED spec and layout gives a 1000 by 2000 box. Until a
        // layout pass runs, findViewHolderForAdapterPosition has no bound holders to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    @Test
    public void choosingAnOptionSendsItsLetterAndCloses() {
        Type34DialogFragment d = show(new Type34DialogFragment(), args(item("", 0), 2));
        RecyclerView rv = options(d);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Adapter position 1 is the second option. The test expects it to be sent as letter B,
        // together with the position 2 from the arguments.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B", events.last.answer);
        assertEquals(2, events.last.position);
        // Either the dismiss is still in progress or the dialog is already gone, and both count as
        // closed.
        assertTrue(d.isRemoving() || d.getDialog() == null);
    }

    @Test
    public void aCheckedQuestionIgnoresTaps() {
        // isCheck 1 marks the question as checked, so a tap on the third option must post nothing.
        Type34DialogFragment d = show(new Type34DialogFragment(), args(item("A", 1), 0));
        options(d).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(events.last);
    }

    @Test
    public void fillInSendsTheTypedAnswer() {
        Type41DialogFragment d = show(new Type41DialogFragment(), args(item("", 0), 1));
        ((EditText) d.getView().findViewById(R.id.et_content)).setText("London");
        click(d.getView().findViewById(R.id.to_main));
        assertEquals("London", events.last.answer);
        assertEquals(1, events.last.position);
    }

    @Test
    public void anUnchangedAnswerSendsNothing() {
        // The stored answer already equals the text the field would send, and the test expects a
        // tap on the image view to post no event.
        Type41DialogFragment d = show(new Type41DialogFragment(), args(item("London", 0), 1));
        click(d.getView().findViewById(R.id.image));
        assertNull(events.last);
    }

    @Test
    public void aFinishedFillInShowsItsStars() {
        ItemDetailBean.ListBean item = item("London", 0);
        // A score of 0.85 with isFinish true is expected to disable the text field, light the
        // second star and leave the third grey.
        item.setScore(0.85f);
        Bundle b = args(item, 0);
        b.putBoolean("isFinish", true);
        Type41DialogFragment d = show(new Type41DialogFragment(), b);
        assertTrue(!d.getView().findViewById(R.id.et_content).isEnabled());
        ImageView star3 = d.getView().findViewById(R.id.iv_star3);
        assertEquals(R.mipmap.iv_star_hui, shadowOf(star3.getDrawable()).getCreatedFromResId());
        ImageView star2 = d.getView().findViewById(R.id.iv_star2);
        assertEquals(R.mipmap.iv_star_ok, shadowOf(star2.getDrawable()).getCreatedFromResId());
    }
}
