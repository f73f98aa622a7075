/*
 * Empty marker whose type is the only information it carries.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * 结束跟读语音合成
 */
public class NeedWaitEvent {
    public NeedWaitEvent() {
    }
}
