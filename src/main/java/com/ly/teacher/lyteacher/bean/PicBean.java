package com.ly.teacher.lyteacher.bean;

/**
 * Reply to an upload: result is the url of the stored file.
 */
public class PicBean {

    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
