/*
 * Stores booleans, ints, strings and serializable lists in one private preferences file named
 * "SpUtil". Every accessor goes through getPrefs, which caches the SharedPreferences in a static
 * field on first use, so a Context passed later is used only while that field is still null. Lists
 * are written with Java serialization, Base64-encoded and saved as a string under their key;
 * getList reverses the steps through getString2. All writes use commit, so each finishes writing
 * before it returns.
 */
package com.ly.teacher.lyteacher.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrefsHelper {
    private static SharedPreferences prefs;

    /**
     * Returns null when the key is missing or holds an empty string, since getString2 falls back
     * to "". Otherwise the Base64 text is decoded and one object is read from it; decode, stream
     * and class errors go to the caller.
     */
    private static Object readSerialized(Context context, String preferenceName) throws IOException,
            ClassNotFoundException {
        String encodedString = getString2(context, preferenceName);
        if (TextUtils.isEmpty(encodedString)) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(encodedString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois = new ObjectInputStream(bis);
        Object retVal = ois.readObject();
        bis.close();
        ois.close();
        return retVal;
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        SharedPreferences prefs = getPrefs(context);
        boolean b = prefs.getBoolean(key, defValue);
        return b;
    }

    public static int getInt2(Context context, String key, int defValue) {
        SharedPreferences prefs = getPrefs(context);
        int b = prefs.getInt(key, defValue);
        return b;
    }

    /**
     * The cast is unchecked, so a stored list of another element type shows up only when its
     * elements are used. Any exception gives a new empty list, but a missing or empty key gives
     * the null that readSerialized returns.
     */
    public static <E extends Serializable> List<E> getList(Context context, String key) {
        try {
            return (List<E>) readSerialized(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The Context matters only on the first call; every later call returns the cached instance.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Returns "" for a missing key, which readSerialized relies on to detect absence.
     */
    public static String getString2(Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        String appVersion = prefs.getString(key, "");
        return appVersion;
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        String appVersion = prefs.getString(key, defaultValue);
        return appVersion;
    }

    /**
     * A null object returns before anything is written, so the previous value under that key
     * stays.
     */
    private static void writeSerialized(Context context, String preferenceName, Object object) throws IOException {
        if (object == null) {
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(object);
        // 将字节流编码成base64的字符窜
        String oAuth_Base64 = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
        bos.close();
        oos.close();
        putString(context, preferenceName, oAuth_Base64);
    }

    /**
     * commit reports whether the write succeeded; the result is dropped here, in putInt and in
     * putString.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Failures are only printed, so callers see no error. A null list leaves the stored value
     * unchanged.
     */
    public static void putList(Context context, String preferenceName, List<? extends Serializable> list) {
        try {
            writeSerialized(context, preferenceName, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
