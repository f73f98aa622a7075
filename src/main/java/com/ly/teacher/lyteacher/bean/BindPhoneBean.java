package com.ly.teacher.lyteacher.bean;

/**
 * Reply to binding a phone number; Code is the text "0000" on success.
 */
public class BindPhoneBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
