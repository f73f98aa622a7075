/*
 * Fetches object answer content and voice data through ApiService. The two methods use different
 * base URLs, so each asks RetrofitClient for its own Retrofit instance. Both map the response
 * through unchanged before RetrofitClient's shared transformer.
 */
package com.ly.teacher.lyteacher.module.mokaomodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ExamCompleteObjectAnswerModuleImp implements ExamCompleteObjectAnswerModule {

    @Override
    public Observable<ObjectAnswerContentBean> getObjectAnswerContent(int courseId) {
        // The int course id is passed straight to getObjectAnswerContent.
        return RetrofitClient.getRetrofit("https://mobilapi.edu.example//").create(ApiService.class)
                .getObjectAnswerContent(courseId)
                .map(new Function<ObjectAnswerContentBean, ObjectAnswerContentBean>() {
                    @Override
                    public ObjectAnswerContentBean apply(ObjectAnswerContentBean objectAnswerContentBean) throws Exception {
                        return objectAnswerContentBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<NewNetworkVoiceBean> getNetworkVoice_New(String userId, String examId) {
        // Unlike getObjectAnswerContent, this call uses a different base URL, so changing one
        // method's base URL leaves the other unaffected. userId and examId are strings and reach
        // the endpoint in this order.
        return RetrofitClient.getRetrofit("https://teachscore.edu.example/").create(ApiService.class)
                .getNetworkVoice_New(userId, examId)
                .map(new Function<NewNetworkVoiceBean, NewNetworkVoiceBean>() {
                    @Override
                    public NewNetworkVoiceBean apply(NewNetworkVoiceBean objectAnswerContentBean) throws Exception {
                        return objectAnswerContentBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }


}
