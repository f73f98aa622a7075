package com.ly.teacher.lyteacher.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's Tencent X5 web view, declared in layouts. Each screen sets its own settings, clients
 * and script bridges (AppUtils.configWebView for the common settings).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
