/*
 * Holds a string code and message behind getters and setters; nothing parses or checks either
 * value.
 */
package com.ly.teacher.lyteacher.bean;

public class CompleteRegistBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
