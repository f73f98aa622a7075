/*
 * Requests the student list, passing on a request body built by the caller.
 */
package com.ly.teacher.lyteacher.persenter.mokaopersenter;

import okhttp3.RequestBody;

public interface MaokaoClassesListPersenter {
  void getStudentList(RequestBody requestBody);
}
