/*
 * Receives exam detail and completed exam list results, with one failure handler for both.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

public interface ExamCallback {
    void onFailed(Throwable throwable);
    void onExamDetailLoaded(ExamDetailBean proxy);
    void onExamCompleteListLoaded(ExamCompleteListBean proxy);
}
