/*
 * Holds a string code and message in private fields, read and written through plain getters and
 * setters with no checks.
 */
package com.ly.teacher.lyteacher.bean;

public class DeleteHomeworkBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
