/*
 * Holds a list of question records behind a code and message envelope. The nested DataBean carries
 * one question's content, answer, counts and audit fields, and many of those fields are typed as
 * Object. There is no logic here, only getters and setters that store and return the references
 * they are given.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Unlike a single-object envelope, Data here is a list. It is null until set, so check it before
 * iterating or indexing.
 */
public class SubQuestionBeans {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One question record. Int fields default to 0 and references to null when absent.
     */
    public static class DataBean {

        private int Id;
        /**
         * An int code. Its meaning is not defined in this class, so any branching on it lives in
         * calling code.
         */
        private int QuestionType;
        private String QuestionContent;
        private String Answer;
        private int AnswerCount;
        /**
         * Typed as Object, so a numeric maximum must be type-checked and converted before any
         * arithmetic.
         */
        private Object MaxScore;
        private int RecordTime;
        private Object OptionAnswer;
        /**
         * An int rather than a boolean, so any deleted test is a numeric comparison against
         * whatever values the producer uses.
         */
        private int IsDelete;
        /**
         * UpdateTime is an Object while CreateTime is a String, so the two timestamps need
         * different handling when read.
         */
        private Object UpdateTime;
        private String CreateTime;
        private Object UpdateBy;
        private Object CreateBy;
        private Object DeleteTime;
        private Object DeleteBy;
        /**
         * The audio, image and video fields are Object and may be null. Check their type before
         * use.
         */
        private Object QuestionAudio;
        private Object QuestionImage;
        private Object QuestionVideo;
        private Object Remark;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public String getQuestionContent() {
            return QuestionContent;
        }

        public void setQuestionContent(String QuestionContent) {
            this.QuestionContent = QuestionContent;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }

        public void setAnswerCount(int AnswerCount) {
            this.AnswerCount = AnswerCount;
        }

        public Object getMaxScore() {
            return MaxScore;
        }

        public void setMaxScore(Object MaxScore) {
            this.MaxScore = MaxScore;
        }

        public int getRecordTime() {
            return RecordTime;
        }

        public void setRecordTime(int RecordTime) {
            this.RecordTime = RecordTime;
        }

        public Object getOptionAnswer() {
            return OptionAnswer;
        }

        public void setOptionAnswer(Object OptionAnswer) {
            this.OptionAnswer = OptionAnswer;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getUpdateBy() {
            return UpdateBy;
        }

        public void setUpdateBy(Object UpdateBy) {
            this.UpdateBy = UpdateBy;
        }

        public Object getCreateBy() {
            return CreateBy;
        }

        public void setCreateBy(Object CreateBy) {
            this.CreateBy = CreateBy;
        }

        public Object getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(Object DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public Object getDeleteBy() {
            return DeleteBy;
        }

        public void setDeleteBy(Object DeleteBy) {
            this.DeleteBy = DeleteBy;
        }

        public Object getQuestionAudio() {
            return QuestionAudio;
        }

        public void setQuestionAudio(Object QuestionAudio) {
            this.QuestionAudio = QuestionAudio;
        }

        public Object getQuestionImage() {
            return QuestionImage;
        }

        public void setQuestionImage(Object QuestionImage) {
            this.QuestionImage = QuestionImage;
        }

        public Object getQuestionVideo() {
            return QuestionVideo;
        }

        public void setQuestionVideo(Object QuestionVideo) {
            this.QuestionVideo = QuestionVideo;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }
    }
}
