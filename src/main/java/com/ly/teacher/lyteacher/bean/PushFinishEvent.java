package com.ly.teacher.lyteacher.bean;

/**
 * 关闭之前的activity
 */

public class PushFinishEvent {
}
