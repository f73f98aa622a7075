/*
 * Declares the question list requests and the shopping save and remove requests, each returning an
 * Observable. SubjectModuleImp forwards every argument by position to ApiService.
 */
package com.ly.teacher.lyteacher.module.mainmodule;

import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SubjectQuestionListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SubjectModule {
    /**
     * 根据ID得到获取试题列表
     */
    Observable<SubjectQuestionListBean> getQuestionList(String gradeId, String materialNode, String moduleName,
                                                     String changeShape, String getArticleType , String key, String typeClassId , int index);

    /**
     * saveShopping, saveSingleShopping and removeSingleShopping each take a caller-built body and
     * yield a SaveShoppingBean, each posting to its own endpoint.
     */
    Observable<SaveShoppingBean> saveShopping(RequestBody body);
    Observable<SaveShoppingBean> saveSingleShopping(RequestBody body);
    Observable<SaveShoppingBean> removeSingleShopping(RequestBody body);
    /**
     * Callers supply ten values, and the implementation appends the stored school id and a fixed 2
     * before the request is sent.
     */
    Observable<ListenerQuestionListBean> getQuestionListForListener(String subjectId, String gradeId, String materialNode, String moduleName,
                                                         String changeShape, String getArticleType , String key, String typeClassId , int index ,int pageIndex);
}
