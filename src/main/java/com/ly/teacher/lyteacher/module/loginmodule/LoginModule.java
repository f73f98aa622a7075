/*
 * Declares the login request, which turns a request body into an Observable login response.
 */
package com.ly.teacher.lyteacher.module.loginmodule;

import com.ly.teacher.lyteacher.bean.NewLoginBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LoginModule {

    Observable<NewLoginBean> Login_New(RequestBody body);
}
