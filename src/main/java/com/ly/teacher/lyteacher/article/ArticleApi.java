/*
 * Groups the article and shopping calls that go to the teacher API base URL. Each method takes one
 * path: it gets a Retrofit instance from RetrofitClient for that URL, creates an ApiService proxy
 * and invokes the matching endpoint. It then passes the response bean through an identity map and
 * applies RetrofitClient's shared transformer. The read methods take plain query values, and the
 * two save methods take a RequestBody the caller has already built. Two of the reads add values
 * the caller does not pass: a fixed constant and, for questions, the school id held in
 * preferences.
 */
package com.ly.teacher.lyteacher.article;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class ArticleApi {
//    获取所有文章
    public Observable<AllArticlesBean> getAllArticles(String courseId) {
        // Only courseId comes from the caller. The constant 1 is always sent as the endpoint's
        // second argument, so every caller gets the same value there.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).getAllArticles(courseId,1).map(new Function<AllArticlesBean, AllArticlesBean>() {
                    @Override
                    public AllArticlesBean apply(AllArticlesBean allArticlesBean) throws Exception {
                        return allArticlesBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }

    //获取所有问题列表
    public Observable<AllQuestionListBean> getAllQuestions(String articleId,String category, String topic, String title,  int page) {
        // The five caller arguments are passed first. Then the stored schoolId is read from
        // preferences, through the application instance, at the moment this method runs rather
        // than when the class is created, and the constant 2 is appended. page is passed straight
        // through, so paging state stays with the caller.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).getAllQuestions(articleId,category,topic,title,page,PrefsHelper.getString2(MyApplication.getInstance(),"schoolId"),2).map(new Function<AllQuestionListBean, AllQuestionListBean>() {
                    @Override
                    public AllQuestionListBean apply(AllQuestionListBean allQuestionBean) throws Exception {
                        return allQuestionBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }

    //获取文章缩进
    public Observable<GetArticleIndenTationBean> getArticleIndentation(String category,int itemId) {
        // category and itemId are passed in order to the endpoint, and the result is emitted
        // unchanged as a GetArticleIndenTationBean.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).getArticleIndentation(category,itemId).map(new Function<GetArticleIndenTationBean, GetArticleIndenTationBean>() {
                    @Override
                    public GetArticleIndenTationBean apply(GetArticleIndenTationBean getArticleIndenTationBean) throws Exception {
                        return getArticleIndenTationBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }

    //    获取Shopping
    public Observable<GetShoppingBean> getShopping(String category,int userId){
        // Takes a category and a numeric userId and forwards both unchanged. Nothing here reads
        // stored user data.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).getShopping(category,userId).map(new Function<GetShoppingBean, GetShoppingBean>() {
                    @Override
                    public GetShoppingBean apply(GetShoppingBean getShoppingBean) throws Exception {
                        return getShoppingBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }

    //获取单篇文章
    public Observable<SingleArticlesBean> getSingleArticle(String category,String topic,int grade,int itemId,String title){
        // All five values, including the numeric grade and itemId, are forwarded in the order
        // given, and no defaults are filled in here.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).getSingleArticle(category,topic,grade,itemId,title).map(new Function<SingleArticlesBean, SingleArticlesBean>() {
                    @Override
                    public SingleArticlesBean apply(SingleArticlesBean singleArticlesBean) throws Exception {
                        return singleArticlesBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }


    //保存Shopping
    public Observable<SaveShoppingBean> saveShopping(RequestBody requestBody){
        // The caller supplies the whole body. This method adds nothing and emits the
        // SaveShoppingBean returned by the server.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).saveShopping(requestBody).map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                    @Override
                    public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                        return saveShoppingBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }
//    保存文章缩进
    public Observable<SaveArticleIndenTationBean> saveArticleIndentation(RequestBody requestBody){
        // As in saveShopping, the body is sent untouched, and the reply is emitted as a
        // SaveArticleIndenTationBean.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).saveArticleIndentation(requestBody).map(new Function<SaveArticleIndenTationBean, SaveArticleIndenTationBean>() {
                    @Override
                    public SaveArticleIndenTationBean apply(SaveArticleIndenTationBean saveArticleIndenTationBean) throws Exception {
                        return saveArticleIndenTationBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }




}
