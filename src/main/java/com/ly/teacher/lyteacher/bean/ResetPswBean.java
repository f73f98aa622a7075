/*
 * Password reset reply with Code and Message as strings; both stay null until a setter or parser
 * fills them.
 */
package com.ly.teacher.lyteacher.bean;

public class ResetPswBean {

    /**
     * Code : 100
     * Message : 重置密码成功！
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
