// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, vendor repository), not on Maven Central: only the members this app calls.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

/**
 * The customer-service chat runs on the vendor's servers and is not available here. init keeps
 * the options; openServiceActivity records the request and opens no chat screen.
 */
public class Unicorn {
    private static final String TAG = "Unicorn";

    private static Context appContext;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static String lastTitle;
    private static ConsultSource lastSource;

    public static boolean init(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader loader) {
        if (context == null) {
            return false;
        }
        appContext = context.getApplicationContext();
        appKey = key;
        options = ysfOptions != null ? ysfOptions : new YSFOptions();
        imageLoader = loader;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastTitle = title;
        lastSource = source;
        Log.i(TAG, "customer service requested: " + title + (source != null ? " from " + source.uri : "")
                + (appContext == null ? " (SDK not initialised)" : ""));
    }
}
