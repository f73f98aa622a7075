// Stand-in for MVVMHabit (com.github.goldze, JitPack), not on Maven Central: only the members this app calls.
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Holds the application and tracks how many of its activities are started (in the foreground). */
public class BaseApplication extends Application {
    private static Application sInstance;
    private static int sStartedActivities;

    public static synchronized void setApplication(Application application) {
        if (sInstance == application) {
            return;
        }
        sInstance = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sStartedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStartedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The application given to {@link #setApplication}, or null before that. */
    public static Application getInstance() {
        return sInstance;
    }

    /** True while at least one activity of the application is started. */
    public static boolean isInForeground() {
        return sStartedActivities > 0;
    }
}
