package com.ly.teacher.lyteacher.bean;

/**
 * An answer entry listed by ShowAnsweDialog.
 */
public class AnswerListBean {
}
