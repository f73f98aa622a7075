/*
 * Sends class member changes, deleting a student and resetting a password, through ApiService
 * proxies built by RetrofitClient. They use the same base URL as the student list in
 * AssignModuleImp. Each method posts the caller's body, maps the response bean to itself and
 * applies RetrofitClient's shared transformer.
 */
package com.ly.teacher.lyteacher.module.classusermodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class ClassessUserModuleImp implements ClassessUserModule {
    @Override
    public Observable<DeleteBean> deleteStudent(RequestBody body) {
        // The student to delete is identified only in the body; this method adds no fields or
        // checks of its own.
        return RetrofitClient.getRetrofit("https://user.school.example/usermediate/")
                .create(ApiService.class)
                .deleteStudent(body)
                .map(new Function<DeleteBean, DeleteBean>() {
                    @Override
                    public DeleteBean apply(DeleteBean deleteBean) throws Exception {
                        return deleteBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<ResetPswBean> resetPsw(RequestBody body) {
        // The password reset body is forwarded unchanged, so its contents are whatever the caller
        // encoded.
        return RetrofitClient.getRetrofit("https://user.school.example/usermediate/")
                .create(ApiService.class)
                .resetPsw(body)
                .map(new Function<ResetPswBean, ResetPswBean>() {
                    @Override
                    public ResetPswBean apply(ResetPswBean resetPswBean) throws Exception {
                        return resetPswBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
