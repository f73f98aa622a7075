/*
 * Both methods create the service on the Retrofit that RetrofitClient caches for their base URL
 * and pass the call through the shared scheduler transformer. Nothing is requested until a caller
 * subscribes, and each subscription makes its own request.
 */
package com.ly.teacher.lyteacher.api2;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;

import io.reactivex.Observable;

/**
 * Voice and answer-content calls for VoicePresenter: TTS on the teachscore host, answers on the mock-exam host.
 */
public class VoiceApi {
    /**
     * Both strings go to the service as given.
     */
    public Observable<NewNetworkVoiceBean> fetchVoice(String questionIds, String type) {
        return RetrofitClient.getRetrofit(ApiService.SCORE_BASEURL_NOVIP).create(ApiService.class)
                .getNetworkVoice_New(questionIds, type)
                .compose(RetrofitClient.sObservableTransformer);
    }

    public Observable<ObjectAnswerContentBean> fetchAnswerContent(int qid) {
        return RetrofitClient.getRetrofit(ApiService.MOKAO_BASEURL).create(ApiService.class)
                .getObjectAnswerContent(qid)
                .compose(RetrofitClient.sObservableTransformer);
    }
}
