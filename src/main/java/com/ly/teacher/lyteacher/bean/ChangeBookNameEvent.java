package com.ly.teacher.lyteacher.bean;

/**
 * Posted when the chosen book or class changes, with the names to show.
 */
public class ChangeBookNameEvent {
    public String teachName;
    public String className;

    public ChangeBookNameEvent(String teachName, String className) {
        this.teachName = teachName;
        this.className = className;
    }
}
