/*
 * Loads detail views for a student's answers from a single base URL. Each of the three methods
 * creates an ApiService proxy from RetrofitClient, posts the caller's body to its endpoint, maps
 * the response to itself and applies RetrofitClient's shared transformer. None of them keeps
 * state, so the calls are independent of each other and can be made in any order.
 */
package com.ly.teacher.lyteacher.module.checkmodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class StudentQuestionDetailModuleImp implements StudentQuestionDetailModule {
    @Override
    public Observable<StudentQuestionDetailBean> getStudentQuestionDetail(RequestBody body) {
        // Question detail: the caller builds the body, and the bean is emitted unchanged after the
        // identity map.
        return RetrofitClient.getRetrofit("https://teacherapi.school.example/api/")
                .create(ApiService.class)
                .getStudentQuestionDetail(body)
                .map(new Function<StudentQuestionDetailBean, StudentQuestionDetailBean>() {
                    @Override
                    public StudentQuestionDetailBean apply(StudentQuestionDetailBean studentQuestionDetailBean) throws Exception {
                        return studentQuestionDetailBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<WritingDetailBean> getWritinfStudentQuestionDetail(RequestBody body) {
        // This calls ApiService.getWritingStudentQuestionDetail, whose name differs from this
        // method's, so a search for one name will not find the other.
        return RetrofitClient.getRetrofit("https://teacherapi.school.example/api/")
                .create(ApiService.class)
                .getWritingStudentQuestionDetail(body)
                .map(new Function<WritingDetailBean, WritingDetailBean>() {
                    @Override
                    public WritingDetailBean apply(WritingDetailBean resultBean) throws Exception {
                        return resultBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<DraftContrastBean> getDraftContrast(RequestBody body) {
        // The draft comparison uses the same pipeline and base URL; only the endpoint and the
        // DraftContrastBean type change.
        return RetrofitClient.getRetrofit("https://teacherapi.school.example/api/")
                .create(ApiService.class)
                .getDraftContrast(body)
                .map(new Function<DraftContrastBean, DraftContrastBean>() {
                    @Override
                    public DraftContrastBean apply(DraftContrastBean resultBean) throws Exception {
                        return resultBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
