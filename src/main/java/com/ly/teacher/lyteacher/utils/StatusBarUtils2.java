package com.ly.teacher.lyteacher.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Dark status-bar text (a "light" status bar) for screens with a light top bar. Before Android 6
 * the text colour cannot be changed and nothing happens.
 */
public class StatusBarUtils2 {

    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
