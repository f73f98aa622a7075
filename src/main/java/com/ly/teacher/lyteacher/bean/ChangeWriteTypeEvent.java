package com.ly.teacher.lyteacher.bean;

/**
 * Posted when another writing/translation question type is picked.
 */
public class ChangeWriteTypeEvent {
    public int id;

    public ChangeWriteTypeEvent(int id) {
        this.id = id;
    }
}
