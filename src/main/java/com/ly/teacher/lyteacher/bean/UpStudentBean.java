package com.ly.teacher.lyteacher.bean;

/**
 * Reply to uploading a student's answer; Code is the text "0000" on success.
 */
public class UpStudentBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
