package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;

/**
 * Delivers a DeleteBean or a ResetPswBean on success; reset errors go to onFailedReset, others to
 * onFailed.
 */
public interface ClassessUserView {
    void onFailed(Throwable e);

    void onSuccessDelete(DeleteBean deleteBean);

    void onSuccessReset(ResetPswBean resetPswBean);

    void onFailedReset(Throwable throwable);
}
