/*
 * Response with an int code, a single string Data value and a message, read and written only
 * through its getters and setters.
 */
package com.ly.teacher.lyteacher.bean;

public class UpLoadFileBean {
    private int Code;
    private String Data;
    private String Message;
    public void setCode(int Code) {
        this.Code = Code;
    }
    public void setData(String Data) {
        this.Data = Data;
    }
    public void setMessage(String Message) {
        this.Message = Message;
    }
    public int getCode() {
        return Code;
    }
    public String getData() {
        return Data;
    }
    public String getMessage() {
        return Message;
    }
}
