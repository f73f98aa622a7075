/*
 * Reply to a save with Code, Message and a boolean Data result.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * 提交量表的结果
 */
public class ScaleSaveResultBean {
    public int Code;
    public String Message;
    public boolean Data;
}
