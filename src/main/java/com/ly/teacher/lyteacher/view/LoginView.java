/*
 * Receives a NewLoginBean on success or a Throwable on failure.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.NewLoginBean;

public interface LoginView {
    void onFaild(Throwable e);

    void onSuccess(NewLoginBean loginBean);
}
