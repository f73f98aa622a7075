package com.ly.teacher.lyteacher.bean;

/**
 * A marked range of text: type 1 underline, 2 italic, 3 bold; start inclusive, end exclusive.
 */
public class UnderLineBean {
    public int type;
    public int start;
    public int end;

    public UnderLineBean(int type, int start, int end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }
}
