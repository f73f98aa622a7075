/*
 * Receives the idea history result or the error that ended the request.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.IdeaHistroyBean;

public interface IdeaHistoryCallback {
    void onIdeaHistoryLoaded(IdeaHistroyBean proxy);
    void onIdeaHistoryError(Throwable throwable);
}
