/*
 * Maps a submit response that has only a status code and a message. Code is a String here, even
 * though the sample value 1000 is numeric.
 */
package com.ly.teacher.lyteacher.bean;

public class SubmitBean {

    /**
     * Code : 1000
     * Message : null
     */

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
