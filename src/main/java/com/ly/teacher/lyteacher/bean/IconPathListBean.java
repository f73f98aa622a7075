package com.ly.teacher.lyteacher.bean;

/**
 * One picture of a type 42 question, parsed from its OptionalAnswer JSON list: the image url and
 * how many seconds it stays on screen.
 */
public class IconPathListBean {

    private String Url;
    private int PrepareTime;

    public String getUrl() {
        return Url;
    }

    public int getPrepareTime() {
        return PrepareTime;
    }
}
