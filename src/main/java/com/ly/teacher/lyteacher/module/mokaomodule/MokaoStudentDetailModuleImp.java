/*
 * Serves exam detail and answer list requests from one base URL. Each method builds ApiService
 * through RetrofitClient, passes the response through unchanged and composes RetrofitClient's
 * shared transformer.
 */
package com.ly.teacher.lyteacher.module.mokaomodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class MokaoStudentDetailModuleImp implements MokaoStudentDetailModule {

    @Override
    public Observable<ExamDetailBean> getExamDetail(int studentId) {
        // The student id is sent to ApiService.getExaminationByExam, whose name differs from this
        // method's.
        return RetrofitClient.getRetrofit("https://mobilapi.edu.example//").create(ApiService.class)
                .getExaminationByExam(studentId)
                .map(new Function<ExamDetailBean, ExamDetailBean>() {
                    @Override
                    public ExamDetailBean apply(ExamDetailBean objectExamBean) throws Exception {
                        return objectExamBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<ExamCompleteListBean> getExamAnswerList(int examId, int questionId, int index, int size) {
        // examId, questionId, index and size reach getExamScoreList in the same order, and how
        // index and size are interpreted is up to that endpoint.
        return RetrofitClient.getRetrofit("https://mobilapi.edu.example//").create(ApiService.class)
                .getExamScoreList(examId, questionId, index, size)
                .map(new Function<ExamCompleteListBean, ExamCompleteListBean>() {
                    @Override
                    public ExamCompleteListBean apply(ExamCompleteListBean objectExamBean) throws Exception {
                        return objectExamBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }


}
