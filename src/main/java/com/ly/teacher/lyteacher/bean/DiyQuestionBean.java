/*
 * Holds one question record's content, type, delete flag, creation time, id, answer count and
 * record time in private fields behind plain getters and setters.
 */
package com.ly.teacher.lyteacher.bean;

public class DiyQuestionBean {
    private String QuestionContent;

    private int QuestionType;

    private int IsDelete;

    private String CreateTime;

    private int Id;

    private int AnswerCount;

    private int RecordTime;

    /**
     * Each setter's parameter has the same name as its field, so this. is what makes the
     * assignment reach the field.
     */
    public void setQuestionContent(String QuestionContent){
        this.QuestionContent = QuestionContent;
    }
    public String getQuestionContent(){
        return this.QuestionContent;
    }
    public void setQuestionType(int QuestionType){
        this.QuestionType = QuestionType;
    }
    public int getQuestionType(){
        return this.QuestionType;
    }
    /**
     * IsDelete is an int stored as given; nothing limits it to particular values.
     */
    public void setIsDelete(int IsDelete){
        this.IsDelete = IsDelete;
    }
    public int getIsDelete(){
        return this.IsDelete;
    }
    /**
     * CreateTime is kept as text and never parsed here.
     */
    public void setCreateTime(String CreateTime){
        this.CreateTime = CreateTime;
    }
    public String getCreateTime(){
        return this.CreateTime;
    }
    public void setId(int Id){
        this.Id = Id;
    }
    public int getId(){
        return this.Id;
    }
    public void setAnswerCount(int AnswerCount){
        this.AnswerCount = AnswerCount;
    }
    public int getAnswerCount(){
        return this.AnswerCount;
    }
    public void setRecordTime(int RecordTime){
        this.RecordTime = RecordTime;
    }
    public int getRecordTime(){
        return this.RecordTime;
    }



}
