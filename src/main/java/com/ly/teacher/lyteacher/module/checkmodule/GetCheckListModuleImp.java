/*
 * Fetches the homework-check list by posting the caller's body through an ApiService proxy created
 * from RetrofitClient. The response bean passes through an identity map and then RetrofitClient's
 * shared transformer.
 */
package com.ly.teacher.lyteacher.module.checkmodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class GetCheckListModuleImp implements GetCheckListModule {
    @Override
    public Observable<GetCheckHomeworkBean> getCheckHomeworkList(RequestBody body) {
        return RetrofitClient.getRetrofit("https://teacherapi.school.example/api/")
                .create(ApiService.class)
                .getCheckHomeworkList(body)
                .map(new Function<GetCheckHomeworkBean, GetCheckHomeworkBean>() {
                    @Override
                    public GetCheckHomeworkBean apply(GetCheckHomeworkBean resultBean) throws Exception {
                        return resultBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
