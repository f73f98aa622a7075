/*
 * Declares uploading a file for a user and submitting a request body.
 */
package com.ly.teacher.lyteacher.persenter.ideapersenter;

import java.io.File;

import okhttp3.RequestBody;

public interface IdeaPersenter {
    void upFile(File file, String userId);
    void submit(RequestBody requestBody);

}
