/*
 * Three success callbacks deliver a StudentQuestionDetailBean, a WritingDetailBean or a
 * DraftContrastBean. A single onFaild receives the Throwable for all of them, so the callback
 * alone cannot tell which request failed.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;

public interface StudentQuestionDetailView {
    void onFaild(Throwable e);

    void onSuccess(StudentQuestionDetailBean studentQuestionDetailBean);

    void onSuccessWriting(WritingDetailBean writingDetailBean);

    void onSuccessDraftContrast(DraftContrastBean draftContrastBean);
}
