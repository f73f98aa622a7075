/*
 * Holds a title string and a body string behind getters and setters, with no other behaviour; both
 * start as null.
 */
package com.ly.teacher.lyteacher.bean;

public class ContentBean {

    private String ass_Title;
    private String ass_Body;

    public String getAss_Title() {
        return ass_Title;
    }

    public String getAss_Body() {
        return ass_Body;
    }

    public void setAss_Title(String ass_Title) {
        this.ass_Title = ass_Title;
    }

    public void setAss_Body(String ass_Body) {
        this.ass_Body = ass_Body;
    }
}
