/*
 * Fetches one page of idea history by passing the three integers straight to
 * ApiService.getIdeaHistroy. The bean is then mapped to itself and passed through RetrofitClient's
 * shared transformer.
 */
package com.ly.teacher.lyteacher.module.ideamodule;

import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class IdeaHistroyModuleImp implements IdeaHistroyModule {
    @Override
    public Observable<IdeaHistroyBean> getIdeaHistroy(int isShowDeal, int pageIndex, int showCount) {
        // No bounds checks are made here, so zero or negative values are passed on exactly as
        // given.
        return RetrofitClient.getRetrofit("https://user.school.example/usermediate/")
                .create(ApiService.class)
                .getIdeaHistroy(isShowDeal, pageIndex, showCount)
                .map(new Function<IdeaHistroyBean, IdeaHistroyBean>() {
                    @Override
                    public IdeaHistroyBean apply(IdeaHistroyBean ideaHistroyBean) throws Exception {
                        return ideaHistroyBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

}
