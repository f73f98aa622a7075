/*
 * Builds each call on the Retrofit that RetrofitClient caches per base URL and passes it through
 * the shared scheduler transformer. Callers therefore get an Observable whose threads are already
 * set. No request is made until a caller subscribes.
 */
package com.ly.teacher.lyteacher.api2;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import io.reactivex.Observable;

/**
 * Exam calls for ExamPresenter, on the mock-exam host (relative Examination/* and ClientUserScore/* paths).
 */
public class ExamApi {
    /**
     * All four arguments go to the service unchanged and in the same order.
     */
    public Observable<ExamCompleteListBean> fetchExamList(int sortType, int classSelected, int pageIndex, int pageSize) {
        return RetrofitClient.getRetrofit(ApiService.MOKAO_BASEURL).create(ApiService.class)
                .getExamScoreList(sortType, classSelected, pageIndex, pageSize)
                .compose(RetrofitClient.sObservableTransformer);
    }

    public Observable<ExamDetailBean> fetchExamDetail(int examId) {
        return RetrofitClient.getRetrofit(ApiService.MOKAO_BASEURL).create(ApiService.class)
                .getExaminationByExam(examId)
                .compose(RetrofitClient.sObservableTransformer);
    }
}
