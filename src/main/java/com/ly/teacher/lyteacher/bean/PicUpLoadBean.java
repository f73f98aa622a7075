/*
 * Tracks one picture upload: its file path, its name, an int progress value and the UploadCallback
 * attached to it, all handled through plain getters and setters.
 */
package com.ly.teacher.lyteacher.bean;

import com.ly.teacher.lyteacher.utils.UploadCallback;

public class PicUpLoadBean {

    private String picPath;
    /**
     * picProgress starts at 0, and the setter accepts any int without a range check.
     */
    private int picProgress;
    private String picName;
    private UploadCallback callBack;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPicProgress() {
        return picProgress;
    }

    public void setPicProgress(int picProgress) {
        this.picProgress = picProgress;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public UploadCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(UploadCallback callBack) {
        this.callBack = callBack;
    }
}
