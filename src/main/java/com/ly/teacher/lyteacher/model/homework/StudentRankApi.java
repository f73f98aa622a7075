/*
 * Two rank queries against the same teacher API base URL: each forwards the caller's body to its
 * ApiService method, hands the bean back unchanged from an identity map and ends with the shared
 * transformer, so the two observables behave alike apart from their bean type.
 */
package com.ly.teacher.lyteacher.model.homework;

import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class StudentRankApi
{
    /**
     * Emits a StudentRankBean; the request runs only when subscribed, once for each subscription.
     */
    public Observable<StudentRankBean> getStudentRank(RequestBody requestBody)
    {
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .getStudentRank(requestBody)
                .map(new Function<StudentRankBean, StudentRankBean>()
                {
                    @Override
                    public StudentRankBean apply(StudentRankBean studentRankBean) throws Exception
                    {
                        return studentRankBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
    /**
       * @Description
       * 获取写作排名
     **/
    public Observable<StudentWriteRankBean> getStudentWriteRank(RequestBody requestBody)
    {
        // Same pipeline as getStudentRank; only the ApiService method differs, with
        // StudentWriteRankBean as the result type.
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .getStudentWriteRank(requestBody)
                .map(new Function<StudentWriteRankBean, StudentWriteRankBean>()
                {
                    @Override
                    public StudentWriteRankBean apply(StudentWriteRankBean studentRankBean) throws Exception
                    {
                        // The map's generic types must match the Observable type of the ApiService
                        // method, and returning the input keeps the result typed as
                        // StudentWriteRankBean.
                        return studentRankBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
