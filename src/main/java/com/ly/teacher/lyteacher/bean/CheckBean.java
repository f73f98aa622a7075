package com.ly.teacher.lyteacher.bean;

/**
 * Reply to a check request; Code is the text "0000" on success.
 */
public class CheckBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
