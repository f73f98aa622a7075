/*
 * Receives an ObjectAnswerContentBean or a NewNetworkVoiceBean on success, with one shared onFaild
 * callback for errors.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;

public interface ExamCompleteObjectAnswerView {
    void onFaild(Throwable throwable);
    void onObjectAnswerSuccess(ObjectAnswerContentBean bean);
    void onNetVoiceSuccessNew(NewNetworkVoiceBean bean);
}
