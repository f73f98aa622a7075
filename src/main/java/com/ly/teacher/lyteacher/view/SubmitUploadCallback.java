/*
 * Receives submit and file upload results; only submitting has an error handler here.
 */
package com.ly.teacher.lyteacher.view;

import com.ly.teacher.lyteacher.bean.SubmitBean;
import com.ly.teacher.lyteacher.bean.UpFileBean;

public interface SubmitUploadCallback {
    void onSubmitSuccess(SubmitBean proxy);
    void onSubmitError(Throwable throwable);
    void onUploadSuccess(UpFileBean proxy);
}
