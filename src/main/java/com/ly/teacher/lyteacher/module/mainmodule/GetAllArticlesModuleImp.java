/*
 * Serves each GetAllArticlesModule request from the same API base URL. Every method gets a
 * Retrofit instance from RetrofitClient, creates ApiService and calls the matching endpoint. It
 * then maps the response through unchanged and composes RetrofitClient's shared transformer. No
 * state is kept between calls, so the methods can be used in any order. Parameters are forwarded
 * by position, and several names differ from those in the interface, so callers must follow the
 * interface's order.
 */
package com.ly.teacher.lyteacher.module.mainmodule;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class GetAllArticlesModuleImp implements GetAllArticlesModule {
    @Override
    public Observable<AllArticlesBean> getAllArticles(String userId) {
        // getRetrofit and create(ApiService.class) run on every call, and nothing here caches the
        // returned Observable, so each caller gets its own request chain.
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getAllArticles(userId)
                .map(new Function<AllArticlesBean, AllArticlesBean>() {
                    @Override
                    public AllArticlesBean apply(AllArticlesBean allArticlesBean) throws Exception {
                        return allArticlesBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<SingleArticlesBean> getSingleArticle(String articleId, String userId, int pageIndex, int pageSize, String keyword) {
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getSingleArticle(articleId, userId, pageIndex, pageSize, keyword)
                .map(new Function<SingleArticlesBean, SingleArticlesBean>() {
                    @Override
                    public SingleArticlesBean apply(SingleArticlesBean singleArticleBean) throws Exception {
                        return singleArticleBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<SaveShoppingBean> removeShopping(RequestBody body) {
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .removeShopping(body)
                .map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                    @Override
                    public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                        return saveShoppingBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<GetShoppingBean> getShopping(String userId, int pageIndex) {
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getShopping(userId,pageIndex)
                .map(new Function<GetShoppingBean, GetShoppingBean>() {
                    @Override
                    public GetShoppingBean apply(GetShoppingBean getShoppingBean) throws Exception {
                        return getShoppingBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<AllQuestionListBean> getAllQuestiongList(String subjectId, String gradeId, String materialNode, String moduleName, int versionId) {
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getAllQuestiongList(subjectId, gradeId, materialNode, moduleName, versionId,PrefsHelper.getString2(MyApplication.getInstance(),"schoolId"),2)
                .map(new Function<AllQuestionListBean, AllQuestionListBean>() {
                    @Override
                    public AllQuestionListBean apply(AllQuestionListBean allQuestionListBean) throws Exception {
                        return allQuestionListBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<GetArticleIndenTationBean> getArticleIndentation(String occurrenceId, int userId) {
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getArticleIndentation(occurrenceId,userId)
                .map(new Function<GetArticleIndenTationBean, GetArticleIndenTationBean>() {
                    @Override
                    public GetArticleIndenTationBean apply(GetArticleIndenTationBean getShoppingBean) throws Exception {
                        return getShoppingBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

    @Override
    public Observable<SaveArticleIndenTationBean> saveArticleIndentation(RequestBody body) {
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .saveArticleIndentation(body)
                .map(new Function<SaveArticleIndenTationBean, SaveArticleIndenTationBean>() {
                    @Override
                    public SaveArticleIndenTationBean apply(SaveArticleIndenTationBean saveArticleIndenTationBean) throws Exception {
                        return saveArticleIndenTationBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
}
