/*
 * Holds a response whose Data is a single boolean, false unless set.
 */
package com.ly.teacher.lyteacher.bean;

public class WritePhotoHasDataBean {

    public int Code;
    public String Message;
    public boolean Data;
}
