/*
 * Pairs question content with a list of the user's answers, set through the constructor or the
 * accessors.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class TableBean {
    private List<String> myAnswerList;
    private String questionContent;

    /**
     * The argument order is content first, then list. The list reference is stored as given,
     * without a copy, so later changes through the caller's list show up here.
     */
    public TableBean(String questionContent,List<String> myAnswerList) {
        this.myAnswerList = myAnswerList;
        this.questionContent = questionContent;
    }

    /**
     * The accessor is named getMyAnswer, while the field is myAnswerList.
     */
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
