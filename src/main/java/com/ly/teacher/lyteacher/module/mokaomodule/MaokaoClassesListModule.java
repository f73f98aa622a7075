/*
 * Declares one request that posts a body and returns an Observable of ExamClassCompleteBean.
 */
package com.ly.teacher.lyteacher.module.mokaomodule;

import com.ly.teacher.lyteacher.bean.ExamClassCompleteBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MaokaoClassesListModule {
    Observable<ExamClassCompleteBean> getStudetList(RequestBody body);
}
