package com.ly.teacher.lyteacher.rx;

import android.app.Activity;

import com.ly.teacher.lyteacher.network.ActivityObserver;

/**
 * The wrong-question screens' name for ActivityObserver; it adds nothing.
 */
public abstract class BaseObserver<T> extends ActivityObserver<T> {

    public BaseObserver(Activity host) {
        super(host);
    }
}
