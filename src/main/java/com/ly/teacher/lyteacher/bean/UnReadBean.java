package com.ly.teacher.lyteacher.bean;

/**
 * Reply of the unread message count lookup.
 */
public class UnReadBean {
    public int code;
    public String message;
}
