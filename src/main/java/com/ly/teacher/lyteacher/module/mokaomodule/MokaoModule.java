/*
 * Declares the grade list fetch, which takes no input, and the exam list query, which is sent as a
 * body.
 */
package com.ly.teacher.lyteacher.module.mokaomodule;

import com.ly.teacher.lyteacher.bean.GrandeListBean;
import com.ly.teacher.lyteacher.view.ExamListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MokaoModule {
    Observable<GrandeListBean> getGrandeList();
    Observable<ExamListBean> getExamList(RequestBody body);
}
