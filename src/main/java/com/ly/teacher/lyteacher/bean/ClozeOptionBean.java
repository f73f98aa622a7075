/*
 * Holds two int indexes and an answer string as public fields, starting at 0, 0 and null.
 */
package com.ly.teacher.lyteacher.bean;

public class ClozeOptionBean {

    public int index;
    public int cancelIndex;

    public String answer;
}
