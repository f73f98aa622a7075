/*
 * Receives the login response on success, or the throwable on failure.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.NewLoginBean;

public interface LoginCallback {
    void onLoginError(Throwable throwable);
    void onLoginSuccess(NewLoginBean proxy);
}
