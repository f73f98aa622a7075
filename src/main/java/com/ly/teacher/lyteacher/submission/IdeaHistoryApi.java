/*
 * Fetches one page of feedback history from the user-service base URL and emits it as an
 * IdeaHistroyBean.
 */
package com.ly.teacher.lyteacher.submission;

import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class IdeaHistoryApi {
    //获取反馈历史记录
    public Observable<IdeaHistroyBean> getIdeaHistory(int pageNumber,int pageSize,int common) {
        // pageNumber, pageSize and common go to the endpoint unchanged and unchecked, so a zero or
        // negative page value is sent as is.
        return RetrofitClient.getRetrofit("https://user.school-service.example/usermediate/")
                .create(ApiService.class).getIdeaHistory(pageNumber,pageSize,common).map(new Function<IdeaHistroyBean, IdeaHistroyBean>() {
                    @Override
                    public IdeaHistroyBean apply(IdeaHistroyBean ideaHistroyBean) throws Exception {
                        return ideaHistroyBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }


}
