/*
 * Declares one reactive call that posts a request body and emits the homework-check list response.
 */
package com.ly.teacher.lyteacher.module.checkmodule;

import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface GetCheckListModule {
    Observable<GetCheckHomeworkBean> getCheckHomeworkList(RequestBody body);
}
