package com.ly.teacher.lyteacher.network;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.base.BaseGuActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for API calls. Subclasses override onResult for each reply and handleError for a
 * failure, calling super.handleError first. With a BaseGuActivity as host, the subscription is
 * registered with it (so it is disposed with the screen) and its state layout switches to the
 * success view when a reply arrives, before onResult runs. With null, or another activity, neither
 * happens.
 */
public abstract class ActivityObserver<T> implements Observer<T> {
    private static final String TAG = "ActivityObserver";
    /**
     * Private, so the anonymous subclasses still see the "activity" field of the fragment or
     * dialog they are written in.
     */
    private final Activity host;

    public ActivityObserver(Activity host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        addDisposable(d);
    }

    /**
     * Overrides that keep the disposable themselves call super first.
     */
    public void addDisposable(@NonNull Disposable d) {
        if (host instanceof BaseGuActivity) {
            ((BaseGuActivity) host).addSubscription(d);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        if (host instanceof BaseGuActivity && ((BaseGuActivity) host).mStateLayout != null) {
            ((BaseGuActivity) host).mStateLayout.showSuccessView();
        }
        onResult(t);
    }

    /**
     * Called for every reply, whatever its code. Does nothing by default.
     */
    public void onResult(T t) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        handleError(e);
    }

    /**
     * Only logs; the screens show their own error view or toast after calling super.
     */
    public void handleError(Throwable e) {
        Log.e(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
