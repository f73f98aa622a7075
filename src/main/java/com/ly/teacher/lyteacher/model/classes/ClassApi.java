/*
 * Thin wrappers that create a Retrofit ApiService for a fixed base URL and return its Observable
 * for the saveShopping and getClassList endpoints, so callers subscribe to get the bean.
 */
package com.ly.teacher.lyteacher.model.classes;

import com.ly.teacher.lyteacher.bean.ClassListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

/**
 * Each call pairs a base URL with an ApiService method. The mapping step hands back its input
 * unchanged before RetrofitClient.sObservableTransformer is applied.
 */
public class ClassApi
{
    /**
     * The caller builds the body and it is passed through as is; nothing is sent until the
     * returned Observable is subscribed.
     */
    public Observable<SaveShoppingBean> saveShopping(RequestBody requestBody)
    {
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .create(ApiService.class)
                .saveShopping(requestBody)
                .map(new Function<SaveShoppingBean, SaveShoppingBean>()
                {
                    @Override
                    public SaveShoppingBean apply(SaveShoppingBean SaveShoppingBean) throws Exception
                    {
                        // The identity map leaves the bean and any error untouched, so subscribers
                        // see exactly the type and values the ApiService call emits.
                        return SaveShoppingBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }


    /**
     * This targets a different base URL from saveShopping; userId and Usertype go straight to
     * ApiService.getClassList.
     */
    public Observable<ClassListBean> getClassList(String userId, int Usertype)
    {
        return RetrofitClient
                .getRetrofit("https://userapi.example/usermediate/")
                .create(ApiService.class)
                .getClassList(userId,Usertype)
                .map(new Function<ClassListBean, ClassListBean>()
                {
                    @Override
                    public ClassListBean apply(ClassListBean ClassListBean) throws Exception
                    {
                        return ClassListBean;
                    }
                })
                .compose(RetrofitClient.sObservableTransformer);
    }

}
