package com.ly.teacher.lyteacher.bean;

/**
 * Reply of the grade info lookup.
 */
public class GradeInfoBean {
    public int code;
    public String message;
}
