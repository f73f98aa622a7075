/*
 * Pairs a Code string with a Message string, each stored and returned unchanged by its own setter
 * and getter, and both null until set.
 */
package com.ly.teacher.lyteacher.bean;

public class FindPasswordBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
