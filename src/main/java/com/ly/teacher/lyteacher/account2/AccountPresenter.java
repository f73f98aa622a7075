/*
 * Sends account delete and password-reset requests through UserAccountApi and passes each outcome
 * to the AccountActionCallback given at construction. Both requests register their subscription in
 * one shared CompositeDisposable, so a single cancel() stops whatever is still pending.
 */
package com.ly.teacher.lyteacher.account2;

import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;
import com.ly.teacher.lyteacher.view.AccountActionCallback;
import com.ly.teacher.lyteacher.account.UserAccountApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/** 用户账户操作Presenter（删除/重置密码） */
public class AccountPresenter {
    private final UserAccountApi repository;
    private final AccountActionCallback view;
    /**
     * Holds every pending subscription. Once disposed, it also disposes anything added later, so
     * requests made after cancel() deliver nothing.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public AccountPresenter(AccountActionCallback view) {
        this.view = view;
        this.repository = new UserAccountApi();
    }
    
    public void resetPassword(RequestBody map) {
        repository.resetPassword(map).subscribe(new Observer<ResetPswBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering here, before any result arrives, is what lets cancel() cut off a
                // pending request.
                disposables.add(d);
            }

            @Override
            public void onNext(ResetPswBean value) {
                view.onResetPswSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                // Both operations report failure through the same onFailed, passing only the
                // Throwable.
                view.onFailed(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    
    public void deleteItem(RequestBody map) {
        repository.deleteUser(map).subscribe(new Observer<DeleteBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(DeleteBean value) {
                view.onDeleteSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onFailed(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    
    /**
     * Disposes all registered subscriptions at once. This is terminal for the instance because the
     * composite stays disposed.
     */
    public void cancel() {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
