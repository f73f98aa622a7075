/*
 * Declares two reactive ranking calls that each post a request body: one for the student rank and
 * one for the writing student rank.
 */
package com.ly.teacher.lyteacher.module.checkmodule;

import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface GetStudentRankModule {

    Observable<StudentRankBean> getStudentRank(RequestBody body);

    Observable<StudentWriteRankBean> getWriteStudentRank(RequestBody body);
}
