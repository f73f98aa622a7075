/*
 * Declares student deletion and password reset, each taking a prebuilt request body.
 */
package com.ly.teacher.lyteacher.persenter.classessuserpresenter;

import okhttp3.RequestBody;

public interface ClassessUserPresenter {
    void deleteStudent(RequestBody requestBody);
    void resetPsw(RequestBody requestBody);
}
