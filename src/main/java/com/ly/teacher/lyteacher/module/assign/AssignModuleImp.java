/*
 * Implements AssignModule by building an ApiService proxy from RetrofitClient for each call's base
 * URL and invoking the matching endpoint. The result then passes through an identity map and
 * RetrofitClient's shared transformer. No state is kept between calls.
 */
package com.ly.teacher.lyteacher.module.assign;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class AssignModuleImp implements AssignModule {
    @Override
    public Observable<ClassListBean> getStudentList(String token, int classId) {
        // The student list uses a different base URL than assignHomework; both are fixed strings
        // inside each method, so changing a host means editing that method.
        return RetrofitClient.getRetrofit("https://user.school.example/usermediate/")
                .create(ApiService.class)
                .getStudentList(token, classId)
                .map(new Function<ClassListBean, ClassListBean>() {
                    @Override
                    public ClassListBean apply(ClassListBean baseBean) throws Exception {
                        return baseBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<SaveShoppingBean> assignHomework(RequestBody body) {
        // The request body is forwarded as is, so the caller builds all of its fields.
        return RetrofitClient.getRetrofit("https://teacherapi.school.example/api/")
                .create(ApiService.class)
                .assignHomework(body)
                .map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                    @Override
                    public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                        return saveShoppingBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
