package com.ly.teacher.lyteacher.bean;

/**
 * Reply to updating the audio path of an answer.
 */
public class UpAudioPathBean {

    private String Code;
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
