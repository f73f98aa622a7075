package com.ly.teacher.lyteacher.bean;

/**
 * 删除错题
 */
public class DeleteWrongEvent {
}
