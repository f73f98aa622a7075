package com.ly.teacher.lyteacher.bean;

/**
 * One answer of a listening question.
 */
public class AnswerBean {

    private String Content;

    public String getContent() {
        return Content;
    }
}
