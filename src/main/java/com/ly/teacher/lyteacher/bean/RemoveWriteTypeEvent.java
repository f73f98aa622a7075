package com.ly.teacher.lyteacher.bean;

/**
 * 描述: 用于刷新错题书写练习界面
 */

public class RemoveWriteTypeEvent {
}
