/*
 * Keeps the application context in a static field once the app is created, and offers static
 * helpers over it: typed reads and writes to one private SharedPreferences file, and toasts built
 * from text or string resources. Resource-based toasts resolve their text first, optionally
 * formatting it with arguments. All toast paths then end in the String overload, which hands text,
 * gravity and duration to SimpleToast.
 */
package com.ly.teacher.lyteacher.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.SharedPreferencesCompat;

import com.ly.teacher.lyteacher.utils.SimpleToast;

public class BaseApplication extends Application {
    /**
     * Set in onCreate and read by every helper; it is null until then.
     */
    static Context sContext;
    private static final String PREF_NAME = "SpUtil";

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * Casts the stored context to this class, so it returns null before onCreate has run.
     */
    public static synchronized BaseApplication context() {
        return (BaseApplication) sContext;
    }

    public static void set(String key, int value) {
        // Each setter opens its own editor and applies it, so one call writes one key; apply
        // updates memory at once and writes to disk in the background.
        SharedPreferences.Editor sharedata = BaseApplication.getPreferences().edit();
        sharedata.putInt(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(sharedata);
    }

    public static void set(String key, boolean value) {
        SharedPreferences.Editor sharedata = BaseApplication.getPreferences().edit();
        sharedata.putBoolean(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(sharedata);
    }

    public static void set(String key, String value) {
        SharedPreferences.Editor sharedata = BaseApplication.getPreferences().edit();
        sharedata.putString(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(sharedata);
    }

    /**
     * The second argument is the default returned when the key is absent; reading a key stored
     * under another type throws ClassCastException.
     */
    public static boolean get(String key, boolean value) {
        return BaseApplication.getPreferences().getBoolean(key, value);
    }

    public static String get(String key, String value) {
        return BaseApplication.getPreferences().getString(key, value);
    }

    public static int get(String key, int value) {
        return BaseApplication.getPreferences().getInt(key, value);
    }

    public static long get(String key, long value) {
        return BaseApplication.getPreferences().getLong(key, value);
    }

    public static float get(String key, float value) {
        return BaseApplication.getPreferences().getFloat(key, value);
    }

    public static SharedPreferences getPreferences() {
        // Looks up the same private "SpUtil" file on each call.
        return BaseApplication.context().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }


    public static void showToast(int resId) {
        // Long duration at the bottom of the screen, reached through the four-int overload.
        showToast(resId, Toast.LENGTH_LONG, 0);
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_LONG, Gravity.BOTTOM);
    }

    public static void showToastShort(int resId) {
        showToast(resId, Toast.LENGTH_SHORT, 0);
    }

    public static void showToastShort(String text) {
        showToast(text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showToastShort(int resId, Object... args) {
        // Gravity.BOTTOM is passed as the gravity and args as the format arguments
        showToast(resId, Toast.LENGTH_SHORT, Gravity.BOTTOM, args);
    }

    public static void showToast(final int resId, final int duration, final int xOffset) {
        showToast(resId, duration, xOffset, Gravity.BOTTOM);
    }

    public static void showToast(final int resId, final int duration, final int xOffset, final int gravity) {
        showToast(context().getString(resId), duration, gravity);
    }

    public static void showToast(final int resId, final int duration, final int gravity, final Object... args) {
        // Formats the resource string with args, as String.format does.
        showToast(context().getString(resId, args), duration, gravity);
    }

    public static void showToast(final String text, final int duration, final int gravity) {
        // Without a context, the toast is skipped silently.
        if (sContext != null) {
            SimpleToast.show(sContext, text, gravity, duration);
        }
    }
}
