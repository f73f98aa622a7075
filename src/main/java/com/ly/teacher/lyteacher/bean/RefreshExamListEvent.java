package com.ly.teacher.lyteacher.bean;

/**
 * 布置作业成功后刷新作业界面
 */

public class RefreshExamListEvent {
}
