package com.ly.teacher.lyteacher.bean;

/**
 * Reply to submitting a homework; Code is the text "0000" on success.
 */
public class UpEnterBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
