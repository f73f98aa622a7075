package com.ly.teacher.lyteacher.bean;

/**
 * Plain reply of the older endpoints; Code 0 means success.
 */
public class BaseBeans {
    public int Code;
    public String Message;
}
