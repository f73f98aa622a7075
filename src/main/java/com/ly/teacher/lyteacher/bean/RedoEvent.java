package com.ly.teacher.lyteacher.bean;

/**
 * 作业需要重做的事件
 */

public class RedoEvent {
}
