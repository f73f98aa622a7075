package com.ly.teacher.lyteacher.bean;

/**
 * Reply of the speech-recognition config lookup.
 */
public class AsrTypeBean {
    public int Code;
    public String Message;
}
