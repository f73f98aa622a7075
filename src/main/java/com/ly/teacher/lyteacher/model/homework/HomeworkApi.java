/*
 * Wraps the check-homework call: a Retrofit ApiService built on the teacher API base URL turns the
 * caller's body into an Observable of GetCheckHomeworkBean, which passes through an identity map
 * and the shared transformer.
 */
package com.ly.teacher.lyteacher.model.homework;

import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class HomeworkApi
{
    /**
     * The request body goes through as given. The mapping returns the bean unchanged, and
     * RetrofitClient.sObservableTransformer is applied last.
     */
    public Observable<GetCheckHomeworkBean> getCheckHomework(RequestBody requestBody)
    {
        // Nothing is sent until the result is subscribed, and each subscription issues its own
        // request.
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .getCheckHomework(requestBody)
                .map(new Function<GetCheckHomeworkBean, GetCheckHomeworkBean>()
                {
                    @Override
                    public GetCheckHomeworkBean apply(GetCheckHomeworkBean tokenBean) throws Exception
                    {
                        // Errors bypass this function and reach the transformer unchanged.
                        return tokenBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
