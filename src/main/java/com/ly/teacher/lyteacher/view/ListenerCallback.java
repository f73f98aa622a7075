/*
 * Receives a listening question list and shopping save results. Save results have two handlers
 * that take the same bean type, and errors have two handlers.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.bean.SaveShoppingBean;

public interface ListenerCallback {
    void onArticleError(Throwable throwable);
    void onSaveShoppingSuccess(SaveShoppingBean proxy);
    void onListenerQuestionsLoaded(ListenerQuestionListBean proxy);
    void onRequestFailed(Throwable throwable);
    void onSaveShoppingComplete(SaveShoppingBean proxy);
}
