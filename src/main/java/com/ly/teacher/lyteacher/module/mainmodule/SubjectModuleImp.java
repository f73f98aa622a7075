/*
 * Sends question list and shopping requests to a single API base URL through RetrofitClient and
 * ApiService. Each method builds the service and calls the endpoint of the same name with its
 * arguments in order. It then maps the response through unchanged and composes RetrofitClient's
 * shared transformer. The class keeps no fields, so calls are independent and may run in any
 * order. Only getQuestionListForListener reads outside state: the school id stored in preferences.
 */
package com.ly.teacher.lyteacher.module.mainmodule;

import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SubjectQuestionListBean;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class SubjectModuleImp implements SubjectModule {

    @Override
    public Observable<SubjectQuestionListBean> getQuestionList(String gradeId, String materialNode, String moduleName,
                                                               String changeShape, String getArticleType , String key, String typeClassId , int index) {
        // The eight arguments reach getQuestionList in declaration order, and changeShape, key and
        // typeClassId stay strings and are passed without parsing.
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getQuestionList(gradeId,materialNode,moduleName,changeShape,getArticleType,key,typeClassId,index)
                .map(new Function<SubjectQuestionListBean, SubjectQuestionListBean>() {
                    @Override
                    public SubjectQuestionListBean apply(SubjectQuestionListBean queryBookBean) throws Exception {
                        return queryBookBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }


    @Override
    public Observable<SaveShoppingBean> saveShopping(RequestBody body) {
        // Each of the three shopping methods builds its own service on every call and sends the
        // body without inspecting it.
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .saveShopping(body)
                .map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                    @Override
                    public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                        return saveShoppingBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }
            @Override
            public Observable<SaveShoppingBean> saveSingleShopping(RequestBody body) {
                // Uses the same chain as saveShopping but targets the saveSingleShopping endpoint.
                // The two share a response type, so subscribers cannot tell them apart by type
                // alone.
                return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                        .saveSingleShopping(body)
                        .map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                            @Override
                            public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                                return saveShoppingBean;
                            }
                        })
                        .compose(RetrofitClient.sObservableTransformer);
            }
        @Override
        public Observable<SaveShoppingBean> removeSingleShopping(RequestBody body) {
            // Removal also returns SaveShoppingBean, so the same result handling fits the save
            // calls and this one.
            return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                    .removeSingleShopping(body)
                    .map(new Function<SaveShoppingBean, SaveShoppingBean>() {
                        @Override
                        public SaveShoppingBean apply(SaveShoppingBean saveShoppingBean) throws Exception {
                            return saveShoppingBean;
                        }
                    })
                    .compose(RetrofitClient.sObservableTransformer);
        }

    @Override
    public Observable<ListenerQuestionListBean> getQuestionListForListener(String subjectId, String gradeId, String materialNode, String moduleName, String changeShape, String getArticleType, String key, String typeClassId, int index, int pageIndex) {
        // Sends twelve arguments in all: the caller's ten values, then the school id from
        // preferences, then a fixed 2. The preferences are read when this method runs, before any
        // subscription.
        return RetrofitClient.getRetrofit("https://teacherapi.edu.example/api/").create(ApiService.class)
                .getQuestionListForListener(subjectId,gradeId,materialNode,moduleName,changeShape,getArticleType,key,typeClassId,index,pageIndex,PrefsHelper.getString2(MyApplication.getInstance(),"schoolId"),2)
                .map(new Function<ListenerQuestionListBean, ListenerQuestionListBean>() {
                    @Override
                    public ListenerQuestionListBean apply(ListenerQuestionListBean queryBookBean) throws Exception {
                        return queryBookBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }


}
