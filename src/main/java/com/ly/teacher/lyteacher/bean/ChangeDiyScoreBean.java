package com.ly.teacher.lyteacher.bean;

/**
 * Reply to scoring a DIY homework; Code is the text "0000" on success.
 */
public class ChangeDiyScoreBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
