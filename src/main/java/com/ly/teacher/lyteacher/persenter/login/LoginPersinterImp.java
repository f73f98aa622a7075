/*
 * Sends the login body through the module's Login_New call and relays each emitted bean to the
 * view's onSuccess, or the error to onFaild. The subscription is held in a CompositeDisposable
 * that Cancel clears.
 */
package com.ly.teacher.lyteacher.persenter.login;

import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.module.loginmodule.LoginModuleImp;
import com.ly.teacher.lyteacher.view.LoginView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class LoginPersinterImp implements LoginPersinter {
    private final LoginView mView;
    private final LoginModuleImp mLoginModuleImp;
    private CompositeDisposable mDisposable;
    public LoginPersinterImp(LoginView view){
        this.mView=view;
        mLoginModuleImp=new LoginModuleImp();
        mDisposable=new CompositeDisposable();
    }
    @Override
    public void Login(RequestBody requestBody) {
        // Login delegates to Login_New rather than to a module method of the same name, so the
        // result type is NewLoginBean.
        mLoginModuleImp.Login_New(requestBody).subscribe(new Observer<NewLoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(NewLoginBean newLoginBean) {
                mView.onSuccess(newLoginBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.onFaild(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Clearing stops a pending login without blocking a later Login call.
     */
    public void Cancel(){
        if(mDisposable!=null){
            mDisposable.clear();
        }
    }
}
