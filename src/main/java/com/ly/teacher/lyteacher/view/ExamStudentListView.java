/*
 * Delivers an ExamClassCompleteBean on success or a Throwable on failure.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.ExamClassCompleteBean;

public interface ExamStudentListView {

    void onFailed(Throwable e);

    void onSuccessGetStudentList(ExamClassCompleteBean classCompleteBean);
}
