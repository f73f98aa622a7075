package com.ly.teacher.lyteacher.bean;

/**
 * Reply of the writing module lookup.
 */
public class WritingModuleBean {
    public int code;
    public String message;
}
