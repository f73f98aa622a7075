/*
 * Pairs a content string with a selected flag; both public fields stay writable after
 * construction.
 */
package com.ly.teacher.lyteacher.bean;

public class ReadDetailBean {
    public String content;
    public boolean select;

    public ReadDetailBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }
}
