package com.ly.teacher.lyteacher.writing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.ui.dialogfragment.PictureFragment;

import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.WritingRoutes;
import backend.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** The stand-in backend, the stand-in's teacher logged in, and waits for answers to reach the screen. */
public abstract class WritingEnv {
    protected Backend backend;
    protected WritingRoutes writing;
    protected Application app;
    protected int teacherId;

    @Before
    public void startBackend() {
        // A fresh EventBus: screens of earlier tests stay subscribed to the default one otherwise.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        backend = Backend.start();
        writing = backend.group(WritingRoutes.class);
        app = RuntimeEnvironment.getApplication();
        teacherId = backend.store().account(Store.TEACHER).id;
        PrefsHelper.putInt(app, "userId", teacherId);
        PrefsHelper.putString(app, "token", backend.store().account(Store.TEACHER).token);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (the IO thread answers meanwhile). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until this many requests have reached the backend, then lets their answers arrive. */
    protected void awaitRequest(String path) {
        await(() -> backend.lastRequest(path) != null);
        idleSoon();
    }

    protected static void idleSoon() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out so that its rows exist, and returns row i's view. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A click, then the main looper runs so that ButterKnife's debounce lets the next click through. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks pictures in the shown PictureFragment: its gallery button, then the picker's result carrying files
     * whose contents are the given texts.
     */
    protected static void pickPictures(FragmentActivity a, String... texts) throws IOException {
        idleSoon();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PictureFragment).findFirst().get();
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(dialog.getDialog().findViewById(R.id.choose));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String text : texts) {
            File f = File.createTempFile("photo", ".png");
            Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
            LocalMedia m = LocalMedia.generateLocalMedia(a, f.getAbsolutePath());
            m.setCompressPath(f.getAbsolutePath());
            list.add(m);
        }
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String texts(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
