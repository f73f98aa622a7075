package com.ly.teacher.lyteacher.bean;

/**
 * Plain reply of the newer endpoints; code 200 means success.
 */
public class BaseData {
    public int code;
    public String message;
}
