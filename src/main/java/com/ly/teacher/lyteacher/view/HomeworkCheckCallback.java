/*
 * Receives either the loaded check homework result or the error from that request.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;

/**
 * 检测作业回调接口
 */

public interface HomeworkCheckCallback {
    void onCheckHomeworkLoaded(GetCheckHomeworkBean proxy);
    void onCheckHomeworkError(Throwable throwable);
}
