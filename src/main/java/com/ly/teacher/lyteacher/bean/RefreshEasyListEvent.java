package com.ly.teacher.lyteacher.bean;

/**
 * 描述: EasyFragment 刷新作业作业列表
 */

public class RefreshEasyListEvent {
}
