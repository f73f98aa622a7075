package com.ly.teacher.lyteacher.bean;

/**
 * Reply to saving an error log.
 */
public class SaveErrorBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
