/*
 * Delivers an ExamCompleteListBean for the answer list or an ExamDetailBean for the detail; both
 * share onFailed for errors.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

public interface MokaoStudentDetailView {
    void onFailed(Throwable e);

    void onSuccessGetExamAnswerList(ExamCompleteListBean completeListBean);

    void onSuccessGetExanDetail(ExamDetailBean examDetailBean);
}
