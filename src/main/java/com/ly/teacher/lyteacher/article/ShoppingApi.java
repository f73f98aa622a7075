/*
 * Wraps the listening-question list and three shopping write calls against the teacher API base
 * URL. It uses the same RetrofitClient, ApiService, identity map and shared transformer chain as
 * the other API classes. The three write calls each take a prepared RequestBody and each emit a
 * SaveShoppingBean.
 */
package com.ly.teacher.lyteacher.article;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class ShoppingApi {
    //    获取ListenerQuestion列表
    public Observable<ListenerQuestionListBean> getListenerQuestionList(String courseId, String schoolId, String category, String itemId, String topic, String title, String answerPlay, int userId, int page){
        // All nine caller values are forwarded in order. After them come the schoolId read from
        // preferences at call time and the constant 2, so the endpoint receives both the schoolId
        // argument given here and the stored one. Changing either source affects only its own
        // slot.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).getListenerQuestionList(courseId,schoolId,category,itemId,topic,title,answerPlay,userId,page,PrefsHelper.getString2(MyApplication.getInstance(),"schoolId"),2).map(new Function<ListenerQuestionListBean, ListenerQuestionListBean>() {
                    @Override
                    public ListenerQuestionListBean apply(ListenerQuestionListBean listenerQuestionListBean) throws Exception {
                        return listenerQuestionListBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);
    }
//    添加Shopping
    public Observable<SaveShoppingBean> addShopping(RequestBody requestBody){
        // Add, edit and remove differ only in which ApiService method they call, and each sends
        // the body unchanged.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).addShopping(requestBody).map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                    @Override
                    public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                        return saveShoppingBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);

    }
    //修改Shopping
    public Observable<SaveShoppingBean> editShopping(RequestBody requestBody){
        // Uses the same SaveShoppingBean reply type as addShopping, so callers read the result the
        // same way for both.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).editShopping(requestBody).map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                    @Override
                    public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                        return saveShoppingBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);

    }
    //删除Shopping
    public Observable<SaveShoppingBean> removeShopping(RequestBody requestBody){
        // Removal also replies with a SaveShoppingBean, and the rest of the chain is identical to
        // addShopping.
        return RetrofitClient.getRetrofit("https://teacherapi.school-service.example/api/")
                .create(ApiService.class).removeShopping(requestBody).map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                    @Override
                    public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                        return saveShoppingBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer);

    }
}
