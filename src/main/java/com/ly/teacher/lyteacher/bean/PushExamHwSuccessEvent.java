package com.ly.teacher.lyteacher.bean;

/**
 * 布置作业成功的事件
 */

public class PushExamHwSuccessEvent {
}
