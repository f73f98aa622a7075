package com.ly.teacher.lyteacher.bean;

/**
 * Reply to a verification-code request; Code 0 means the code was sent.
 */
public class AuthCodeBean {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
