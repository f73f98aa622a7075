/*
 * Declares a single login action taking a prebuilt request body.
 */
package com.ly.teacher.lyteacher.persenter.login;

import okhttp3.RequestBody;

public interface LoginPersinter {
    void Login(RequestBody requestBody);
}
