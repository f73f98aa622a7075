/*
 * Sends the login request body to the user-service base URL through ApiService and returns the
 * NewLoginBean reply as an Observable.
 */
package com.ly.teacher.lyteacher.login;

import com.ly.teacher.lyteacher.bean.NewLoginBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class LoginApi {
    /**
     * The caller builds the whole body. The map returns the bean unchanged, and the shared
     * RetrofitClient transformer is applied last.
     */
    public Observable<NewLoginBean> login(RequestBody requestBody) {
        return RetrofitClient.getRetrofit("https://user.school-service.example/usermediate/")
                .create(ApiService.class).login(requestBody).map(new Function<NewLoginBean, NewLoginBean>() {
                    @Override
                    public NewLoginBean apply(NewLoginBean newLoginBean) throws Exception {
                        return newLoginBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }

}
