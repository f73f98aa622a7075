/*
 * Requests an exam's detail and a filtered answer list for it.
 */
package com.ly.teacher.lyteacher.persenter.mokaopersenter;

public interface MokaoStudentDetailPersenter {
  void getExamDetail(int examId);

  void getAnswerList(int type, int websiteUserId, int examId, int userRole);
}
