package com.ly.teacher.lyteacher.bean;

/**
 * Reply of the writing literary-form dictionary lookup.
 */
public class WritingLiteraryFormBean {
    public int code;
    public String message;
}
