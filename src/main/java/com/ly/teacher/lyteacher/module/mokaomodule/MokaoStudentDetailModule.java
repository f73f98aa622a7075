/*
 * Declares a student's exam detail lookup and an exam answer list query that takes an exam id, a
 * question id, an index and a size.
 */
package com.ly.teacher.lyteacher.module.mokaomodule;

import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import io.reactivex.Observable;

public interface MokaoStudentDetailModule {
    Observable<ExamDetailBean> getExamDetail(int studentId);
    Observable<ExamCompleteListBean> getExamAnswerList(int examId, int questionId , int index, int size);
}
