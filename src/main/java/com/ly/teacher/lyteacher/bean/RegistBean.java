/*
 * Registration reply with Code, Message and Data all held as strings, although the sample shows a
 * number and a boolean, so callers compare them as text.
 */
package com.ly.teacher.lyteacher.bean;

public class RegistBean {

    /**
     * Code : 100
     * Message : 注册成功！
     * Data : true
     */

    private String Code;
    private String Message;
    private String Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
