package com.ly.teacher.lyteacher.bean;

/**
 * Posted when another unit is picked.
 */
public class ChangeUnitEvent {
    public String unitId;

    public ChangeUnitEvent(String unitId) {
        this.unitId = unitId;
    }
}
