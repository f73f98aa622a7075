/*
 * Holds an int code, a message and a list of answer entries, each with an id, audit fields, a
 * sub-question id, answer text, score, match count and recommendation flag. DataBean implements
 * Comparable, so sorting the Data list with Collections.sort or List.sort uses compareTo, which
 * puts recommended answers first and longer texts first within each group.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ObjectAnswerContentBean {

    private int Code;
    private String Message;
    /**
     * Data may be null or empty, and getData returns the stored reference, so sorting the returned
     * list reorders the list this bean holds.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Comparable<DataBean>{

        private int Id;
        private int IsDelete;
        private String CreateBy;
        private String CreateTime;
        private String UpdateBy;
        private String UpdateTime;
        /**
         * DeleteBy, DeleteTime and Remark are typed Object, so their contents have no fixed type
         * and need a cast or check before use.
         */
        private Object DeleteBy;
        private Object DeleteTime;
        private Object Remark;
        private int SubQuestionId;
        private String QuestionAnswer;
        private float Score;
        private int MatchTimes;
        /**
         * IsRecommend is public with no accessors. compareTo treats only the value 1 as
         * recommended, and every other value falls into the second group.
         */
        public int IsRecommend;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateBy() {
            return UpdateBy;
        }

        public void setUpdateBy(String UpdateBy) {
            this.UpdateBy = UpdateBy;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public Object getDeleteBy() {
            return DeleteBy;
        }

        public void setDeleteBy(Object DeleteBy) {
            this.DeleteBy = DeleteBy;
        }

        public Object getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(Object DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public int getSubQuestionId() {
            return SubQuestionId;
        }

        public void setSubQuestionId(int SubQuestionId) {
            this.SubQuestionId = SubQuestionId;
        }

        public String getQuestionAnswer() {
            return QuestionAnswer;
        }

        public void setQuestionAnswer(String QuestionAnswer) {
            this.QuestionAnswer = QuestionAnswer;
        }

        public float getScore() {
            return Score;
        }

        public void setScore(float Score) {
            this.Score = Score;
        }

        public int getMatchTimes() {
            return MatchTimes;
        }

        public void setMatchTimes(int MatchTimes) {
            this.MatchTimes = MatchTimes;
        }

        // Recommended answers first; within the same group, longer answers first
        @Override
        public int compareTo(DataBean dataBean) {
            // Two items are in the same group when both IsRecommend values are 1 or neither is;
            // the result is then the other item's length minus this one's. For example, this
            // answer "ab" against "abcd" gives 4 - 2 = 2, which is positive, so this one sorts
            // after the longer one. QuestionAnswer must be non-null on both items here, because
            // length() is called on each.
            if (dataBean.IsRecommend == 1 && IsRecommend == 1 || dataBean.IsRecommend != 1 && IsRecommend != 1) {
                return   dataBean.QuestionAnswer.length()-QuestionAnswer.length();
            } else {
                // When the groups differ, the result is the raw difference of the flags: this = 1
                // and other = 0 gives 0 - 1 = -1, so the recommended item sorts first.
                return dataBean.IsRecommend - IsRecommend;
            }
        }
    }
}
