/*
 * Requests the grade list and, from a request body, the exam list.
 */
package com.ly.teacher.lyteacher.persenter.mokaopersenter;

import okhttp3.RequestBody;

public interface MokaoPersenter {
  void getGrandeList();
  void getExamList(RequestBody requestBody);
}
