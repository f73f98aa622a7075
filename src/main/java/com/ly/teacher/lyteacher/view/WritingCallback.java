/*
 * Receives student question detail, draft contrast and writing detail results, with a single error
 * handler covering all three.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.DraftContrastBean;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.bean.WritingDetailBean;

public interface WritingCallback {
    void onStudentQuestionLoaded(StudentQuestionDetailBean proxy);
    void onDraftContrastLoaded(DraftContrastBean proxy);
    void onWritingError(Throwable throwable);
    void onWritingDetailLoaded(WritingDetailBean proxy);
}
