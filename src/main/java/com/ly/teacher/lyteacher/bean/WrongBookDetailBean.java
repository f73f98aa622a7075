/*
 * Wraps a response with an int Code, a Message and a Data payload that reuses
 * NewHwBean.TypeListBean.
 */
package com.ly.teacher.lyteacher.bean;

public class WrongBookDetailBean {
    public int Code;
    public String Message;
    public NewHwBean.TypeListBean Data;

}
