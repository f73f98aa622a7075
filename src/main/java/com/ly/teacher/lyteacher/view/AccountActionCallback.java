/*
 * Receives the results of account delete and password reset requests, with a separate handler for
 * delete errors.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.DeleteBean;
import com.ly.teacher.lyteacher.bean.ResetPswBean;

public interface AccountActionCallback {
    void onFailed(Throwable throwable);
    void onDeleteSuccess(DeleteBean proxy);
    void onResetPswSuccess(ResetPswBean proxy);
    void onDeleteError(Throwable throwable);
}
