// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common 9.4.4): the SDK ships it as
// Java 7 bytecode without stack map frames, which the JVM's verifier rejects as soon as a screen
// counts a page or an event. Only the calls the app makes; they record nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
