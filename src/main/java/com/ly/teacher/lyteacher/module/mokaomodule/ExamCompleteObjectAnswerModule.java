/*
 * Declares two exam lookups: answer content by course id, and voice data by user id and exam id.
 */
package com.ly.teacher.lyteacher.module.mokaomodule;

import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;

import io.reactivex.Observable;

public interface ExamCompleteObjectAnswerModule {
    Observable<ObjectAnswerContentBean> getObjectAnswerContent(int courseId);
    Observable<NewNetworkVoiceBean> getNetworkVoice_New(String userId,String examId);
}
