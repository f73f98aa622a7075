// Stand-in for StatusBarCompat 2.x (com.github.niorgai, JitPack), not on Maven Central: only the members this app calls.
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Colours the status bar of an activity's window, or lets the content draw under it. */
public class StatusBarCompat {

    /** Opaque status bar in {@code statusColor}; the content starts below it. */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        View content = contentChild(window);
        if (content != null) {
            content.setFitsSystemWindows(false);
            content.requestApplyInsets();
        }
    }

    /**
     * The content draws under the status bar; the bar is fully transparent when
     * {@code hideStatusBarBackground}, else a see-through dark veil.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x40, 0, 0, 0));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        View content = contentChild(window);
        if (content != null) {
            content.setFitsSystemWindows(false);
            content.requestApplyInsets();
        }
    }

    private static View contentChild(Window window) {
        ViewGroup content = window.findViewById(Window.ID_ANDROID_CONTENT);
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }
}
