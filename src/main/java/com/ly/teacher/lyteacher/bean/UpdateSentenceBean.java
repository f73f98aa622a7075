package com.ly.teacher.lyteacher.bean;

/**
 * Reply to uploading a read-aloud score; Code is the text "0000" on success.
 */
public class UpdateSentenceBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
