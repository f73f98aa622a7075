/*
 * Receives the student rank result, the writing rank result, or an error, from
 * StudentRankPresenter.
 */
package com.ly.teacher.lyteacher.review;

import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;

public interface RankView {
    void showStudentRank(StudentRankBean bean);
    void showStudentWriteRank(StudentWriteRankBean bean);
    void showError(Throwable t);
}
