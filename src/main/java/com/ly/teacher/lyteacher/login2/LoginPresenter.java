/*
 * Sends the login request body through LoginApi and hands the resulting NewLoginBean, or the
 * error, to a LoginCallback. The subscription is kept in a CompositeDisposable so cancel() can
 * stop a login still in progress.
 */
package com.ly.teacher.lyteacher.login2;

import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.view.LoginCallback;
import com.ly.teacher.lyteacher.login.LoginApi;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/** 登录Presenter */
public class LoginPresenter {
    private final LoginApi repository;
    private final LoginCallback view;
    private CompositeDisposable disposables = new CompositeDisposable();
    
    public LoginPresenter(LoginCallback view) {
        this.view = view;
        this.repository = new LoginApi();
    }
    
    public void login(RequestBody params) {
        repository.login(params).subscribe(new Observer<NewLoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered before any result arrives, so that cancel() can drop the pending
                // login.
                disposables.add(d);
            }

            @Override
            public void onNext(NewLoginBean value) {
                view.onLoginSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoginError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    
    /**
     * Disposes the pending login. The composite stays disposed, so a later login() on the same
     * instance delivers nothing.
     */
    public void cancel() {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
