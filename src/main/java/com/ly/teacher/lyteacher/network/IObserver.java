/*
 * Callback hooks that CommonObserver routes the four RxJava Observer events into, letting
 * subclasses handle subscribe, result, completion and error separately.
 */
package com.ly.teacher.lyteacher.network;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

@SuppressWarnings("unused")
public interface IObserver<T> {


    /**
     * 自定义观察者可以在该方法中更改或取消订阅：
     */
    void doOnSubscribe(@NonNull Disposable disposable);

    /**
     * 处理所有onNext事件。
     */
    void doOnNext(T result);

    /**
     * 处理所有onCompleted事件。
     */
    void doOnComplete();

    /**
     * 处理所有onError事件。
     */
    void doOnError(Throwable e);
}
