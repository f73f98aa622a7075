/*
 * Request wrappers whose Observables a caller subscribes to for a WritingDetailBean, a
 * StudentQuestionDetailBean or a DraftContrastBean; the methods share no state, so they can be
 * called in any order.
 */
package com.ly.teacher.lyteacher.model.homework;

import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

/**
 * All three calls share one base URL and one shape. Each forwards the body, hands back the bean
 * unchanged and then applies RetrofitClient.sObservableTransformer.
 */
public class WritingApi
{
    /**
     * The caller builds the body, which reaches ApiService.getWritingDetail untouched; nothing is
     * sent until subscription, and each subscriber triggers a fresh request.
     */
    public Observable<WritingDetailBean> getWritingDetail(RequestBody requestBody)
    {
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .getWritingDetail(requestBody)
                .map(new Function<WritingDetailBean, WritingDetailBean>()
                {
                    @Override
                    public WritingDetailBean apply(WritingDetailBean studentRankBean) throws Exception
                    {
                        // An identity step: the emitted value and any error pass straight on to
                        // the shared transformer.
                        return studentRankBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
    /**
     * Same shape as getWritingDetail but emitting StudentQuestionDetailBean; a caller that needs
     * both results subscribes to each Observable separately.
     */
    public Observable<StudentQuestionDetailBean> getStudentQuestionDetail(RequestBody requestBody)
    {
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .getStudentQuestionDetail(requestBody)
                .map(new Function<StudentQuestionDetailBean, StudentQuestionDetailBean>()
                {
                    @Override
                    public StudentQuestionDetailBean apply(StudentQuestionDetailBean studentRankBean) throws Exception
                    {
                        return studentRankBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
    /**
     * Same shape again, emitting DraftContrastBean; the three methods differ only in the
     * ApiService method and the bean type, so a new call of this kind follows the same chain.
     */
    public Observable<DraftContrastBean> getDraftContrast(RequestBody requestBody)
    {
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .getDraftContrast(requestBody)
                .map(new Function<DraftContrastBean, DraftContrastBean>()
                {
                    @Override
                    public DraftContrastBean apply(DraftContrastBean studentRankBean) throws Exception
                    {
                        return studentRankBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
