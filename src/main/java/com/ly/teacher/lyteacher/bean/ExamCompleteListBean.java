/*
 * Carries a result code, a message and a list of flat records of ids, texts, scores and audit
 * values, reached only through getters and setters. No method computes or checks anything. Each
 * getter returns what its setter last stored, or the Java default (0, 0.0f or null) when nothing
 * was stored. Only the nested record type implements Serializable, so a record can be serialized
 * on its own while the outer holder cannot. Records are held by reference: ExamDetailBean's
 * sub-question type keeps one through its own field, so both places see the same object.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class ExamCompleteListBean {

    /**
     * Stays 0 until setCode is called, so an unset code cannot be told apart from a stored 0. No
     * value is given a meaning in this class.
     */
    private int Code;
    /**
     * Null until setData is called, and no empty list is created here, so readers must check for
     * null before walking it.
     */
    private List<DataBean> Data;
    private String Message;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding or removing through the result
     * also changes this holder.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        Code = code;
    }

    /**
     * Keeps the caller's list reference, and null is accepted. Later edits to that list by the
     * caller show through getData.
     */
    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Serializable by itself, unlike the outer class. It declares no serialVersionUID, so Java
     * derives one from the class shape, and adding or removing a field keeps older serialized
     * records from being read back.
     */
    public static class DataBean implements Serializable {

        private String AnswerAudio;
        private String AnswerContent;
        private int BigQuestionId;
        private String BingString;
        private int ClinetUserId;
        private int Count;
        /**
         * These four audit fields are typed Object. To serialize a record, each must be null or
         * hold a serializable value, or writing throws NotSerializableException.
         */
        private Object CreateBy; //创建人
        private Object CreateTime; //创建时间
        private Object DeleteBy; //删除人
        private Object DeleteTime; //删除时间
        private int ExaminationId;
        /**
         * Like SystemScore and TotalScore, this is a float, so fractional values such as 2.5 fit.
         * ExamDetailBean's FinalScore is an int and holds whole numbers only.
         */
        private float FinalScore; //最终的分数
        private int Id;
        private int IsAudio;
        private int IsDelete;
        private int IsScore;
        private String QuestionContent;
        private int QuestionTypeId; // 题型Id
        private String Remark;
        private int SubQuestionId;
        private float SystemScore; // 系统打分
        private float TotalScore; //满分
        private Object UpdateBy;
        private Object UpdateTime;
        /**
         * Stored and returned exactly as given, like BingString. Nothing here parses or checks
         * either string.
         */
        private String XunFeiString;

        public String getAnswerAudio() {
            return AnswerAudio;
        }

        public String getAnswerContent() {
            return AnswerContent;
        }

        public int getBigQuestionId() {
            return BigQuestionId;
        }

        public String getBingString() {
            return BingString;
        }

        public int getClinetUserId() {
            return ClinetUserId;
        }

        public int getCount() {
            return Count;
        }

        public Object getCreateBy() {
            return CreateBy;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public Object getDeleteBy() {
            return DeleteBy;
        }

        public Object getDeleteTime() {
            return DeleteTime;
        }

        public int getExaminationId() {
            return ExaminationId;
        }

        public float getFinalScore() {
            return FinalScore;
        }

        public int getId() {
            return Id;
        }

        public int getIsAudio() {
            return IsAudio;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public int getIsScore() {
            return IsScore;
        }

        public String getQuestionContent() {
            return QuestionContent;
        }

        public int getQuestionTypeId() {
            return QuestionTypeId;
        }

        public String getRemark() {
            return Remark;
        }

        public int getSubQuestionId() {
            return SubQuestionId;
        }

        public float getSystemScore() {
            return SystemScore;
        }

        public float getTotalScore() {
            return TotalScore;
        }

        public Object getUpdateBy() {
            return UpdateBy;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public String getXunFeiString() {
            return XunFeiString;
        }

        public void setAnswerAudio(String answerAudio) {
            AnswerAudio = answerAudio;
        }

        public void setAnswerContent(String answerContent) {
            AnswerContent = answerContent;
        }

        public void setBigQuestionId(int bigQuestionId) {
            BigQuestionId = bigQuestionId;
        }

        public void setBingString(String bingString) {
            BingString = bingString;
        }

        public void setClinetUserId(int clinetUserId) {
            ClinetUserId = clinetUserId;
        }

        public void setCount(int count) {
            Count = count;
        }

        public void setCreateBy(Object createBy) {
            CreateBy = createBy;
        }

        public void setCreateTime(Object createTime) {
            CreateTime = createTime;
        }

        public void setDeleteBy(Object deleteBy) {
            DeleteBy = deleteBy;
        }

        public void setDeleteTime(Object deleteTime) {
            DeleteTime = deleteTime;
        }

        public void setExaminationId(int examinationId) {
            ExaminationId = examinationId;
        }

        public void setFinalScore(float finalScore) {
            FinalScore = finalScore;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setIsAudio(int isAudio) {
            IsAudio = isAudio;
        }

        public void setIsDelete(int isDelete) {
            IsDelete = isDelete;
        }

        public void setIsScore(int isScore) {
            IsScore = isScore;
        }

        public void setQuestionContent(String questionContent) {
            QuestionContent = questionContent;
        }

        public void setQuestionTypeId(int questionTypeId) {
            QuestionTypeId = questionTypeId;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setSubQuestionId(int subQuestionId) {
            SubQuestionId = subQuestionId;
        }

        public void setSystemScore(float systemScore) {
            SystemScore = systemScore;
        }

        public void setTotalScore(float totalScore) {
            TotalScore = totalScore;
        }

        public void setUpdateBy(Object updateBy) {
            UpdateBy = updateBy;
        }

        public void setUpdateTime(Object updateTime) {
            UpdateTime = updateTime;
        }

        public void setXunFeiString(String xunFeiString) {
            XunFeiString = xunFeiString;
        }
    }
}
