/*
 * Carries one int position, set at construction in a public, mutable field.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * 目录选择 提交
 */
public class LocationNextEvent {
    public int position;
    public LocationNextEvent(int position) {
        this.position = position;
    }
}
