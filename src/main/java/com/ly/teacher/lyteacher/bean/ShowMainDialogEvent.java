package com.ly.teacher.lyteacher.bean;

/**
 * 展示更新对话框
 */

public class ShowMainDialogEvent {
}
