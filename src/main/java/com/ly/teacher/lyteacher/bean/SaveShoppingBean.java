/*
 * Holds the Code and Message of a save reply as strings, each null until its setter or a parser
 * fills it.
 */
package com.ly.teacher.lyteacher.bean;

public class SaveShoppingBean {

    /**
     * Code : 100
     * Message : 保存成功！
     */

    private String Code;
    private String Message;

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
}
