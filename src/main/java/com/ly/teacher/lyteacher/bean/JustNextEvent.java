/*
 * Has no fields, so receivers act on the event's type alone.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * 跟读或听力 练习下一个
 */
public class JustNextEvent {
    public JustNextEvent() {
    }
}
