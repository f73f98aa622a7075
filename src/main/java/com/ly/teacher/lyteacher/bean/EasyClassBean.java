/*
 * Response holder with a sign, an int code, a time string, a list of strings and a message.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.ArrayList;

public class EasyClassBean {
    public String sign;
    public int code;
    public String responseTime;
    public ArrayList<String> result;
    public String message;
}
