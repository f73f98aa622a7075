/*
 * Two callbacks: a GetCheckHomeworkBean on success, or the Throwable on failure.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;

public interface GetCheckListView {

    void onFaild(Throwable e);

    void onSuccessGetCheckList(GetCheckHomeworkBean getCheckHomeworkBean);
}
