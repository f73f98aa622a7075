/*
 * Save reply that keeps Code and Message as strings, so a numeric code such as the sample's 100 is
 * compared as text.
 */
package com.ly.teacher.lyteacher.bean;

public class SaveArticleIndenTationBean {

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
