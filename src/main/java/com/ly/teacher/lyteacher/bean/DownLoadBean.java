package com.ly.teacher.lyteacher.bean;

/**
 * Latest app version: its number, download url and whether the update is forced.
 */
public class DownLoadBean {

    private String Ver;
    private String Url;
    private String IsMust;

    public String getVer() {
        return Ver;
    }

    public String getUrl() {
        return Url;
    }

    public String getIsMust() {
        return IsMust;
    }
}
