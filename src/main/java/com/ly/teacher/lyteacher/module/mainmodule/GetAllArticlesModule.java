/*
 * Declares the article, shopping, question list and indentation requests, each returning an
 * Observable of its response bean. GetAllArticlesModuleImp forwards arguments by position, so the
 * names here need not match the names used there.
 */
package com.ly.teacher.lyteacher.module.mainmodule;

import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface GetAllArticlesModule {
    Observable<AllArticlesBean> getAllArticles(String userId );
    /**
     * Argument order matters: the implementation passes these five values on in exactly this
     * order, whatever they are called.
     */
    Observable<SingleArticlesBean> getSingleArticle(String userId , String occurrenceId,int changeShape, int index,String moduleName );
    Observable<SaveShoppingBean> removeShopping(RequestBody body);
    Observable<GetShoppingBean> getShopping(String gradeId, int typeClassId);
    /**
     * The implementation appends a stored school id and a fixed 2 after these five values.
     */
    Observable<AllQuestionListBean> getAllQuestiongList(String gradeId, String getArticleType, String typeClassId , String key , int typeClassIdRemark);
    Observable<GetArticleIndenTationBean> getArticleIndentation(String userId, int questionNumber);
    Observable<SaveArticleIndenTationBean> saveArticleIndentation(RequestBody body);
}
