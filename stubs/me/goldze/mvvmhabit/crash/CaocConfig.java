// Stand-in for MVVMHabit's crash module (CustomActivityOnCrash config, com.github.goldze, JitPack), not on Maven Central: only the members this app calls.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Crash-restart settings. {@link Builder#apply()} stores them and installs a handler for uncaught
 * exceptions: when enabled, it starts the restart activity as a fresh task (unless the app is in
 * the background in silent mode, or the last crash is too recent), then hands the exception on to
 * the handler that was there before. The error screen of the library is not part of this stand-in,
 * so errorDrawable, showErrorDetails and showRestartButton are only kept.
 */
public class CaocConfig {
    public static final int BACKGROUND_MODE_SILENT = 0;
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    public static final int BACKGROUND_MODE_CRASH = 2;

    private static final String TAG = "CaocConfig";
    private static final String PREFS = "custom_activity_on_crash";
    private static final String KEY_LAST_CRASH = "last_crash_timestamp";

    private static CaocConfig sConfig = new CaocConfig();
    private static boolean sInstalled;

    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    private int minTimeBetweenCrashesMs = 3000;
    private Integer errorDrawable = null;
    private Class<? extends Activity> restartActivityClass = null;

    private static synchronized void install() {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    restartAfterCrash(throwable);
                } catch (Throwable t) {
                    Log.e(TAG, "Restart after crash failed", t);
                }
                // The previous handler runs after every crash, even after the restart activity is
                // started, whereas the library ends the process itself after opening its screen.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private static void restartAfterCrash(Throwable throwable) {
        CaocConfig config = sConfig;
        Application app = BaseApplication.getInstance();
        // With no restart activity set, nothing is started here, whereas the library falls back to
        // guessing one, such as the launcher activity.
        if (!config.enabled || app == null || config.restartActivityClass == null) {
            return;
        }
        Log.e(TAG, "App has crashed", throwable);
        SharedPreferences prefs = app.getSharedPreferences(PREFS, 0);
        long now = System.currentTimeMillis();
        long last = prefs.getLong(KEY_LAST_CRASH, -1);
        prefs.edit().putLong(KEY_LAST_CRASH, now).commit();
        if (last >= 0 && now - last < config.minTimeBetweenCrashesMs) {
            return;
        }
        // Only silent mode is checked for the background case, so BACKGROUND_MODE_CRASH acts like
        // BACKGROUND_MODE_SHOW_CUSTOM here, while the library lets the app crash normally when it
        // is in the background.
        if (config.backgroundMode == BACKGROUND_MODE_SILENT && !BaseApplication.isInForeground()) {
            return;
        }
        Intent intent = new Intent(app, config.restartActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }

    public static class Builder {
        private CaocConfig config;

        public static Builder create() {
            Builder builder = new Builder();
            CaocConfig current = sConfig;
            CaocConfig config = new CaocConfig();
            config.backgroundMode = current.backgroundMode;
            config.enabled = current.enabled;
            config.showErrorDetails = current.showErrorDetails;
            config.showRestartButton = current.showRestartButton;
            config.trackActivities = current.trackActivities;
            config.minTimeBetweenCrashesMs = current.minTimeBetweenCrashesMs;
            config.errorDrawable = current.errorDrawable;
            config.restartActivityClass = current.restartActivityClass;
            builder.config = config;
            return builder;
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        public void apply() {
            sConfig = config;
            install();
        }
    }
}
