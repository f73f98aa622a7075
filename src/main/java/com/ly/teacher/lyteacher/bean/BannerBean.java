/*
 * Holds the banner list and keeps only each image url. Code is a String, so the "0000" success
 * check needs equals.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Banner list; Code is the text "0000" on success.
 */
public class BannerBean {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }
    }
}
