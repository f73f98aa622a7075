/*
 * Posts the caller's body to ApiService.getStudentList through RetrofitClient and returns the
 * response unchanged after RetrofitClient's shared transformer.
 */
package com.ly.teacher.lyteacher.module.mokaomodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.ExamClassCompleteBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class MaokaoClassesListModuleImp implements MaokaoClassesListModule {

    @Override
    public Observable<ExamClassCompleteBean> getStudetList(RequestBody body) {
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getStudentList(body)
                .map(new Function<ExamClassCompleteBean, ExamClassCompleteBean>() {
                    // The identity map keeps ExamClassCompleteBean as the element type the shared
                    // transformer receives.
                    @Override
                    public ExamClassCompleteBean apply(ExamClassCompleteBean examClassBean) throws Exception {
                        return examClassBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

}
