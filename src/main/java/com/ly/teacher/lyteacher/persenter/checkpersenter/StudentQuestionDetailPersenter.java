/*
 * Presenter contract for student question detail, writing detail and draft comparison requests.
 */
package com.ly.teacher.lyteacher.persenter.checkpersenter;

import okhttp3.RequestBody;

public interface StudentQuestionDetailPersenter {

    void getStudentQuestionDetail(RequestBody body);

    void getWritingStudentQuestionDetail(RequestBody body);

    void getDraftContrast(RequestBody body);
}
