/*
 * Callbacks for the Mokao list, which has its own failure callback, and for the GrandeListBean
 * list, which shares onFailed.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.GrandeListBean;

public interface MokaoView {
    void onFailed(Throwable e);

    void onSuccessGetMokaoList(ExamListBean examListBean);

    void onFailedGetMokaoList(Throwable e);

    void onsuccessGetGrandeList(GrandeListBean grandeListBean);
}
