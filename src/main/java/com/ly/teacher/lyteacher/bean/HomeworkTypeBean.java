/*
 * Pairs a name with a choice flag; the constructor sets only name, so isChoose starts false.
 */
package com.ly.teacher.lyteacher.bean;

public class HomeworkTypeBean {
    public String name;
    public boolean isChoose;

    public HomeworkTypeBean(String name) {
        this.name = name;
    }
}
