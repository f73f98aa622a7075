/*
 * Receives results for single articles, all articles, question lists, shopping data and article
 * indentation. Errors come through three handlers (onListError, onShoppingError and
 * onArticleError), and the interface itself does not tie any of them to a particular request.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.AllArticlesBean;
import com.ly.teacher.lyteacher.bean.AllQuestionListBean;
import com.ly.teacher.lyteacher.bean.GetArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.GetShoppingBean;
import com.ly.teacher.lyteacher.bean.SaveArticleIndenTationBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;
import com.ly.teacher.lyteacher.bean.SingleArticlesBean;

public interface ArticleCallback {
    void onListError(Throwable throwable);
    void onSingleArticleLoaded(SingleArticlesBean proxy);
    void onQuestionListLoaded(AllQuestionListBean proxy);
    void onAllArticlesLoaded(AllArticlesBean proxy);
    void onShoppingLoaded(GetShoppingBean proxy);
    void onShoppingError(Throwable throwable);
    void onSaveArticleIndentationSuccess(SaveArticleIndenTationBean response);
    void onArticleIndentationLoaded(GetArticleIndenTationBean proxy);
    void onArticleError(Throwable throwable);
    void onShoppingSaved(SaveShoppingBean proxy);
}
