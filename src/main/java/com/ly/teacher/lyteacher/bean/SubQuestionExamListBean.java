/*
 * Holds one sub-question's state in an exercise: ids, question and answer text, a score as a
 * string, and an answer attempt count. It implements Serializable, and all of its fields are ints
 * or Strings. The public localAnswerContent field has no accessors, while every other field goes
 * through a getter and setter pair.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;

/**
 * Serializable lets an instance go anywhere a Serializable is required. Since every field is an
 * int or a String, nothing blocks serialization.
 */
public class SubQuestionExamListBean implements Serializable {

    private String optionContent;
    private int subQId;
    private int qType;
    private int displayType;
    private String qName;
    private String answerContent;
    private String topic;
    private int picBookExerciseId;
    /**
     * Kept as a String, so any arithmetic needs a parse, which throws NumberFormatException for
     * text that is not numeric.
     */
    private String systemScore;
    private String userAnswerContent;
    private int id;
    private int picBookExerciseQuestionId;
    /**
     * Public with no getter or setter, so it must be read and written directly. It is kept apart
     * from userAnswerContent.
     */
    public String localAnswerContent;
    /**
     * Defaults to 0 until set, and nothing here increments it.
     */
    private int ansTimes;

    public int getAnsTimes() {
        return ansTimes;
    }

    public void setAnsTimes(int ansTimes) {
        this.ansTimes = ansTimes;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getSubQId() {
        return subQId;
    }

    public void setSubQId(int subQId) {
        this.subQId = subQId;
    }

    public int getQType() {
        return qType;
    }

    public void setQType(int qType) {
        this.qType = qType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getQName() {
        return qName;
    }

    public void setQName(String qName) {
        this.qName = qName;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getPicBookExerciseId() {
        return picBookExerciseId;
    }

    public void setPicBookExerciseId(int picBookExerciseId) {
        this.picBookExerciseId = picBookExerciseId;
    }

    public String getSystemScore() {
        return systemScore;
    }

    public void setSystemScore(String systemScore) {
        this.systemScore = systemScore;
    }

    public String getUserAnswerContent() {
        return userAnswerContent;
    }

    public void setUserAnswerContent(String userAnswerContent) {
        this.userAnswerContent = userAnswerContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPicBookExerciseQuestionId() {
        return picBookExerciseQuestionId;
    }

    public void setPicBookExerciseQuestionId(int picBookExerciseQuestionId) {
        this.picBookExerciseQuestionId = picBookExerciseQuestionId;
    }
}
