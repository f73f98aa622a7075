package com.ly.teacher.lyteacher.utils;

/**
 * Result of OssUploader.uploadToOss, called on a background thread.
 */
public interface UploadCallback {
    void onSuccess();

    void onFailure();

    /**
     * Percent of the file sent, 0 to 100.
     */
    void onProgress(int progress);
}
