package com.ly.teacher.lyteacher.network;

import io.reactivex.ObservableTransformer;

/**
 * The picture upload screen's name for RxSchedulers.applySchedulers.
 */
public final class Transformer {

    private Transformer() {
    }

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return RxSchedulers.applySchedulers();
    }
}
