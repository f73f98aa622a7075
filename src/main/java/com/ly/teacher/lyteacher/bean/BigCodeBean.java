package com.ly.teacher.lyteacher.bean;

/**
 * Plain reply with a capitalised Code; 0 means success.
 */
public class BigCodeBean {
    public int Code;
    public String Message;
}
