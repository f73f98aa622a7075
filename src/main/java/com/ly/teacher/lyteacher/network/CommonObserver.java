/*
 * Abstract RxJava Observer bound to a BaseGuActivity: onSubscribe passes the Disposable to
 * doOnSubscribe, which registers it through addSubscription. onNext switches the state layout to
 * its success view before calling the subclass's doOnNext. Subclasses must supply doOnNext, while
 * doOnError and doOnComplete do nothing by default.
 */
package com.ly.teacher.lyteacher.network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.base.BaseGuActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 通用统一处理观察者基类
 */
public abstract class CommonObserver<T> implements Observer<T>, IObserver<T> {

    /**
     * 上下文对象，用于登记订阅和切换状态布局
     */
    private final BaseGuActivity mContext;

    public CommonObserver(BaseGuActivity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        doOnSubscribe(disposable);
    }

    @Override
    public void doOnSubscribe(@NonNull Disposable disposable) {
        // A null context is allowed; the subscription is then simply not registered.
        if (mContext != null) {
            mContext.addSubscription(disposable);
        }
    }


    @Override
    public void onNext(@NonNull T result) {
        // Both the layout switch and doOnNext are inside the try, so an exception from either is
        // logged instead of thrown back into the stream, and a failure in showSuccessView skips
        // doOnNext.
        try {
            if (mContext != null) {
                mContext.mStateLayout.showSuccessView();
            }
            doOnNext(result);
        } catch (Throwable e) {
            Log.e("CommonObserver", "onNext handling failed", e);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        try {
            doOnError(e);
        } catch (Throwable throwable) {
            // If the error handler itself throws, both its failure and the original request error
            // are logged.
            Log.e("CommonObserver", "doOnError failed", throwable);
            Log.e("CommonObserver", "request failed", e);
        }
    }


    @Override
    public void onComplete() {
        doOnComplete();
    }

    @Override
    public void doOnComplete() {

    }

    @Override
    public void doOnError(Throwable e) {

    }
}
