/*
 * Callback contract for loading all articles, a single article, the shopping list, indentation
 * settings and the question list, and for clearing the shopping list. Only remove-all and the
 * question list have their own failure callbacks. The other successes have only the shared onFaild
 * for errors, so an implementer must handle that one without knowing which request failed.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;

public interface GetAllArticlesView {

    void onFaild(Throwable e);

    void onSuccessAllArticles(AllArticlesBean allArticlesBean);

    void onSuccessSingleBean(SingleArticlesBean singleArticlesBean);

    void onSuccessGetShopping(GetShoppingBean getShoppingBean);

    void onSuccessRemoveAll(SaveShoppingBean saveShoppingBean);

    void onFaildRemoveAll(Throwable e);

    /**
     * Indentation is read into a GetArticleIndenTationBean and saved into a
     * SaveArticleIndenTationBean.
     */
    void onSuccessGetIndenTation(GetArticleIndenTationBean getArticleIndenTationBean);

    void onSuccessSaveIndenTation(SaveArticleIndenTationBean saveArticleIndenTationBean);

    void onSuccessGetAllQuestionList(AllQuestionListBean allQuestionListBean);

    void onFaildGetAllQuestionList(Throwable e);
}
