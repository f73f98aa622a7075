/*
 * Declares three reactive calls that each post a request body: a student's question detail, the
 * writing detail, and a draft comparison.
 */
package com.ly.teacher.lyteacher.module.checkmodule;

import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface StudentQuestionDetailModule {
    Observable<StudentQuestionDetailBean> getStudentQuestionDetail(RequestBody body);

    /**
     * Implemented by calling ApiService.getWritingStudentQuestionDetail and emitting
     * WritingDetailBean.
     */
    Observable<WritingDetailBean> getWritinfStudentQuestionDetail(RequestBody body);

    Observable<DraftContrastBean> getDraftContrast(RequestBody body);
}
