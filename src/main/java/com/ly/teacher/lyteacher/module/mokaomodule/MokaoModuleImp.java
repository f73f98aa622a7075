/*
 * Fetches grade and exam lists from one API base URL through RetrofitClient and ApiService, with
 * no fields shared between the two methods. Each method maps its response through unchanged and
 * composes RetrofitClient's shared transformer.
 */
package com.ly.teacher.lyteacher.module.mokaomodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.GrandeListBean;
import com.ly.teacher.lyteacher.view.ExamListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class MokaoModuleImp implements MokaoModule {
    @Override
    public Observable<GrandeListBean> getGrandeList() {
        // getGrandeList takes no arguments, so repeated calls build identical requests.
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getGrandeList()
                .map(new Function<GrandeListBean, GrandeListBean>() {
                    @Override
                    public GrandeListBean apply(GrandeListBean gradeListBean) throws Exception {
                        return gradeListBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<ExamListBean> getExamList(RequestBody body) {
        // ExamListBean comes from the view package rather than the bean package, and the
        // caller-built body is sent without inspection.
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getExamList(body)
                .map(new Function<ExamListBean, ExamListBean>() {
                    @Override
                    public ExamListBean apply(ExamListBean examListBean) throws Exception {
                        return examListBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }


}
