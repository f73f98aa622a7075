/*
 * Declares the requests for object answer content by id and for voice data.
 */
package com.ly.teacher.lyteacher.persenter.mokaopersenter;

public interface ExamCompleteObjectAnswerPersenter {
  void getObjectAnswerContent(int jobComsAppId);

  void getNetworkVoice_New(String flag, String mediaList);
}
