package com.ly.teacher.lyteacher.bean;

/**
 * Reply to sending a message; code 200 means sent.
 */
public class SendBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
