package com.ly.teacher.lyteacher.bean;

/**
 * Plain reply whose Code is the text "0000" on success.
 */
public class BaseCodeBean {
    public String Code;
    public String Message;
}
