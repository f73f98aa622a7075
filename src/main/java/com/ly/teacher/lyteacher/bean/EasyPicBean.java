/*
 * Response holder with a time string, an int code and a single string result.
 */
package com.ly.teacher.lyteacher.bean;

public class EasyPicBean {
    public String responseTime;
    public int code;
    public String result;
}
