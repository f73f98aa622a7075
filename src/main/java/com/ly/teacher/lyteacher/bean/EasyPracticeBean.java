/*
 * Holds a response whose result is an exam record with a list of question groups, each group
 * holding sub-questions. ResultBean, the group type and the sub-question type implement
 * Serializable, so a result can be serialized with its lists while the outer response cannot.
 * Sub-questions also implement MultiItemEntity, whose getItemType returns the question type so a
 * multi-item adapter from that library can choose a layout per item.
 */
package com.ly.teacher.lyteacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class EasyPracticeBean {
    public String responseTime;
    public ResultBean result;
    public int code;

    public static class ResultBean implements Serializable{
        public String estimatedStartingTime;
        public String publishTime;
        public int studentExamCount;
        public int imageCount;
        /**
         * Java serialization writes this list along with the result, so each element must be
         * serializable, which OnlineQuestionListBean is.
         */
        public List<OnlineQuestionListBean> onlineQuestionList;
        public String pdfUrl;
        public int publishStatus;
        public int id;
        public int questionCount;
        public int createUserid;
        public float totalScore;
        public String audioUrl;
        public String expireTime;
        public int canReviewed;
        public String createTime;
        public String docUrl;
        public String teacherName;
        public String setReviewTime;
        public int modifyUserid;
        public String examDescription;
        public int teacherId;
        public String estimatedClosingTime;
        public String imageUrl;
        public String modifyTime;
        public String examTitle;
        public int examDuration;
        public String dataState;


        public static class OnlineQuestionListBean implements Serializable{
            public float questionScore;
            public String createTime;
            public String dataState;
            /**
             * onlineSubQuestion is an untyped List<?> beside the typed onlineSubQuestionList;
             * serializing a group needs its elements to be serializable at runtime.
             */
            public List<?> onlineSubQuestion;
            public List<OnlineSubQuestionListBean> onlineSubQuestionList;
            public String annotations;
            public int sequence;
            public int id;
            public float fullScore;
            public int questionType;
            public int questionCount;
            public int createUserid;
            public int onlineExamId;

            public static class OnlineSubQuestionListBean implements Serializable, MultiItemEntity {

                /**
                 * Constants for the questionType values getItemType can report; a questionType
                 * outside 1 to 7 matches none of them.
                 */
                public static final int CHOISE = 1;
                public static final int WRITE = 2;
                public static final int PICTURE = 3;
                public static final int BOOLEAN_CHOISE = 4;
                public static final int CHOISE_FISHING = 5;
                public static final int MUTIPLE_CHOISE = 6;
                public static final int MUTIPLE_WRITE = 7;

                public String createTime;
                public int onlineQuestionId;
                public String dataState;
                public float finalScore;
                public int createUserid;
                public float questionScore;
                public String annotations;
                public String orgRightAnswer;
                public String rightAnswer;
                public String questionNum;//大题内部子题号，用来展示
                public long drawingTime;
                public int id;
                public int questionType;
                public String localAnswer;
                public int onlineExamId;
                public int sequence;

                /**
                 * Returns questionType unchanged, so a sub-question with questionType 3 reports 3,
                 * equal to PICTURE; setting questionType changes the reported item type at once.
                 */
                @Override
                public int getItemType() {
                    return questionType;
                }
            }
        }
    }
}
