/*
 * Holds an int result code, a message and a Data value that is a plain String rather than a nested
 * object, so any structure inside it stays unparsed here.
 */
package com.ly.teacher.lyteacher.bean;

public class NoVipBean {

    private int Code;
    private String Message;
    private String Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
