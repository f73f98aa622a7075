/*
 * Works like TableBean but adds a public answerContent field. The constructor sets all three
 * fields, and afterwards answerContent is reached directly because it has no accessor.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class TableBean2{
    /**
     * Arguments arrive in the order content, answer list, answer content. The list is stored by
     * reference, not copied.
     */
    public TableBean2(String questionContent, List<String> myAnswerList, String answerContent) {
        this.myAnswerList = myAnswerList;
        this.questionContent = questionContent;
        this.answerContent = answerContent;
    }

    private List<String> myAnswerList;
    private String questionContent;
    /**
     * Public with no accessor, unlike the two private fields above it.
     */
    public String answerContent;

    public List<String> getMyAnswer() {
        return myAnswerList;
    }

    public void setMyAnswer(List<String> myAnswerList) {
        this.myAnswerList = myAnswerList;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }
}
