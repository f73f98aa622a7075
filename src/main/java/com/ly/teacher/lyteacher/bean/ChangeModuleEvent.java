package com.ly.teacher.lyteacher.bean;

/**
 * Posted when another homework module is picked.
 */
public class ChangeModuleEvent {
    public int id;

    public ChangeModuleEvent(int id) {
        this.id = id;
    }
}
