package com.ly.teacher.lyteacher.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.UserRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The stand-in backend, logged in as its teacher (prefs as LoginActivity stores them). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class UserTestBase {
    protected Backend backend;
    protected UserRoutes users;

    @Before
    public void startBackend() {
        backend = Backend.start();
        users = backend.group(UserRoutes.class);
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "userId", 10001);
        PrefsHelper.putString(app, "realName", "王老师");
        PrefsHelper.putString(app, "gender", "女");
        PrefsHelper.putString(app, "token", backend.store().account("teacher").token);
        PrefsHelper.putString(app, "schoolName", "上海市第一中学");
    }

    @After
    public void stopBackend() {
        // runs ButterKnife's debounce reset, which is static and would otherwise stay off
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Idles the main looper until the condition holds (requests run on IO threads). */
    protected void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out; requests: " + backend.requests());
    }

    /** Lets pending requests finish and their results arrive. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
