package com.ly.teacher.lyteacher.bean;

/**
 * 描述: 撤回作业事件
 */

public class RecallEvent {
}
