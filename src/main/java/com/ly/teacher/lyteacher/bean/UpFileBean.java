package com.ly.teacher.lyteacher.bean;

/**
 * Reply of the file upload service: the url of the stored file.
 */
public class UpFileBean {

    private String Code;
    private String Url;

    public String getUrl() {
        return Url;
    }
}
