/*
 * Wraps two account calls, account deletion and password reset. Each sends a body the caller has
 * built through a Retrofit ApiService at the user-service base URL, and returns the parsed
 * response bean as an Observable.
 */
package com.ly.teacher.lyteacher.account;

import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class UserAccountApi {
    //用户注销api
    public Observable<DeleteBean> deleteUser(RequestBody requestBody) {
        // The request body is forwarded as is, and the map step passes the DeleteBean through
        // unchanged. The shared RetrofitClient transformer is applied last, so each call in this
        // layer ends the same way.
        return RetrofitClient.getRetrofit("https://user.school-service.example/usermediate/")
                .create(ApiService.class).deleteUser(requestBody).map(new Function<DeleteBean, DeleteBean>() {
                    @Override
                    public DeleteBean apply(DeleteBean deleteBean) throws Exception {
                        return deleteBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }

    //重置密码api
    public Observable<ResetPswBean> resetPassword(RequestBody requestBody) {
        // Same chain as deleteUser and the same base URL, but it calls resetPassword and emits a
        // ResetPswBean.
        return RetrofitClient.getRetrofit("https://user.school-service.example/usermediate/")
                .create(ApiService.class).resetPassword(requestBody).map(new Function<ResetPswBean, ResetPswBean>() {
                    @Override
                    public ResetPswBean apply(ResetPswBean resetPswBean) throws Exception {
                        return resetPswBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }


}
