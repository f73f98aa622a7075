/*
 * Receives network voice data and object answer content results, with one error handler for the
 * interface.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;

public interface NetworkVoiceCallback {
    void onVoiceError(Throwable throwable);
    void onAnswerContentLoaded(ObjectAnswerContentBean response);
    void onNetworkVoiceLoaded(NewNetworkVoiceBean response);
}
