/*
 * Event object carrying one class name string, set at construction.
 */
package com.ly.teacher.lyteacher.bean;

public class TotalClassEvent {
    public String className ;

    public TotalClassEvent(String className) {
        this.className = className;
    }
}
