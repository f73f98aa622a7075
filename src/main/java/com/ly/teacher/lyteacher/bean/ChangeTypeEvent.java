package com.ly.teacher.lyteacher.bean;

/**
 * Posted when the homework type is switched: 0 paper homework, otherwise video homework.
 */
public class ChangeTypeEvent {
    public int type;

    public ChangeTypeEvent(int type) {
        this.type = type;
    }
}
