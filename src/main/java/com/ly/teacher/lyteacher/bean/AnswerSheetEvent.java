package com.ly.teacher.lyteacher.bean;

/**
 * Posted when a question is picked on the answer sheet.
 */
public class AnswerSheetEvent {
    public int questionId;

    public AnswerSheetEvent(int questionId) {
        this.questionId = questionId;
    }
}
