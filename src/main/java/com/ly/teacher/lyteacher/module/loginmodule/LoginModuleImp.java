/*
 * Sends the login request through the API service built from RetrofitClient, then passes the
 * response through unchanged and applies RetrofitClient's shared transformer.
 */
package com.ly.teacher.lyteacher.module.loginmodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.NewLoginBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class LoginModuleImp implements LoginModule {

    @Override
    public Observable<NewLoginBean> Login_New(RequestBody body) {
        // getRetrofit and create(ApiService.class) run again on every call, and the identity map
        // hands compose the same NewLoginBean it received.
        return RetrofitClient.getRetrofit("https://user.edu.example/usermediate/").create(ApiService.class)
                .Login_New(body)
                .map(new Function<NewLoginBean, NewLoginBean>() {
                    @Override
                    public NewLoginBean apply(NewLoginBean requestBean) throws Exception {
                        return requestBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
