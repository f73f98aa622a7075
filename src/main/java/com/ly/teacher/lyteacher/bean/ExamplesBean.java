/*
 * Holds one Content string, null until set, through a getter and setter.
 */
package com.ly.teacher.lyteacher.bean;

public class ExamplesBean {

    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
