/*
 * Holds an article's units as DataBean id and name pairs. Because Code is a String, the success
 * check against "0000" must use equals, not ==.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Unit list of an article; Code is the text "0000" on success.
 */
public class ArticleUnitBean {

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
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
