/*
 * Returns a weakly held activity; null when nothing was stored or the activity has been collected.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TopActivityHolder {
    private static WeakReference<Activity> currentActivity;

    public static Activity getCurrentActivity() {
        if (currentActivity == null) {
            return null;
        }
        return currentActivity.get();
    }
}
