/*
 * Fetches student rankings from one shared base URL. Both methods create an ApiService proxy from
 * RetrofitClient, post the caller's body to their own endpoint, map the bean to itself and apply
 * RetrofitClient's shared transformer. They differ only in endpoint and response type.
 */
package com.ly.teacher.lyteacher.module.checkmodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class GetStudentRankModuleImp implements GetStudentRankModule {
    @Override
    public Observable<StudentRankBean> getStudentRank(RequestBody body) {
        return RetrofitClient.getRetrofit("https://teacherapi.school.example/api/")
                .create(ApiService.class).getStudentRank(body)
                .map(new Function<StudentRankBean, StudentRankBean>() {
                    @Override
                    public StudentRankBean apply(StudentRankBean resultBean) throws Exception {
                        return resultBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<StudentWriteRankBean> getWriteStudentRank(RequestBody body) {
        return RetrofitClient.getRetrofit("https://teacherapi.school.example/api/")
                .create(ApiService.class).getWriteStudentRank(body)
                .map(new Function<StudentWriteRankBean, StudentWriteRankBean>() {
                    @Override
                    public StudentWriteRankBean apply(StudentWriteRankBean resultBean) throws Exception {
                        return resultBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
