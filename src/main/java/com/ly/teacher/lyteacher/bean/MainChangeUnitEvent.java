/*
 * Carries one unitId string, set at construction in a public, mutable field.
 */
package com.ly.teacher.lyteacher.bean;

public class MainChangeUnitEvent {
    public String unitId;

    public MainChangeUnitEvent(String unitId) {
        this.unitId = unitId;
    }
}
