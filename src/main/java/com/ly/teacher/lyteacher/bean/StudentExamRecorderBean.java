/*
 * Holds one student's exam record in public fields with no accessors: a code, a response time and
 * a ResultBean with class and student names, ids and score totals. Answers appear twice: details
 * is a flat list of DetailsBean rows, while questionDetails groups SubQuestionDetailsBean rows
 * under each QuestionDetailsBean. DetailsBean implements MultiItemEntity, so a multi-type list
 * adapter calls getItemType, which returns questionType, to pick the layout for each row.
 */
package com.ly.teacher.lyteacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StudentExamRecorderBean {

    public int code;
    public ResultBean result;
    public String responseTime;

    public static class ResultBean {

        public String className;
        public double studentScore;
        public double totalScore;
        public int studentId;
        public int onlineExamId;
        public String studentName;
        public List<DetailsBean> details;
        public List<QuestionDetailsBean> questionDetails;

        public static class DetailsBean implements MultiItemEntity {

            /**
             * Item-type values 1 to 7 for matching against getItemType; a row whose questionType
             * is 4 matches BOOLEAN_CHOISE, and a value outside 1 to 7 matches none of them.
             */
            public static final int CHOISE = 1;//选择
            public static final int WRITE = 2;//填空
            public static final int PICTURE = 3;//简答
            public static final int BOOLEAN_CHOISE = 4;//判断
            public static final int CHOISE_FISHING = 5;//选材
            public static final int MUTIPLE_CHOISE = 6;//图片选择
            public static final int MUTIPLE_WRITE = 7;//拼音选择

            public float finalScore;
            public String studentName;
            public String rightAnswer;
            public String onlineSubQuestionId;
            public String questionNum;
            public float totalScore;
            public int onlineExamId;
            public int studentId;
            public String examTime;
            public int onlineSubQuestionExamId;
            public int onlineQuestionId;
            public int questionType;
            public float questionScore;
            public float studentScore;
            public String answer;
            public int sequence;
            public String className;
            //批注
            public String annotations;
            //审阅老师id
            public int reviewTeacherId;
            //审阅老师姓名
            public String reviewTeacherName;
            //审阅时间
            public String reviewTime;
            //审阅内容
            public String reviewContent;
            //审阅答案
            public String reviewAnswer;

            /**
             * Explicit no-argument constructor; every field starts at its Java default, 0 for
             * numbers and null for strings and lists.
             */
            public DetailsBean() {
            }

            @Override
            public int getItemType() {
                // Returns questionType unchanged, so the constant a layout is registered under
                // must equal the stored value exactly.
                return questionType;
            }
        }

        public static class QuestionDetailsBean {

            public int onlineQuestionId;
            public String annotations;
            public int questionType;
            public int onlineExamId;
            public List<SubQuestionDetailsBean> subQuestionDetails;

            public static class SubQuestionDetailsBean {

                /**
                 * Uses double scores and an int questionNum, while DetailsBean uses float scores
                 * and a String questionNum, so values copied between the two need conversion.
                 */
                public double questionScore;
                public double finalScore;
                public String onlineSubQuestionId;
                public int questionNum;
                public double totalScore;
                public int onlineExamId;
                public String examTime;
                public double studentScore;
                public int studentId;
                public int onlineQuestionId;
                public int questionType;
                public String rightAnswer;
                public String answer;
                public int sequence;
                public String className;
                public String studentName;
                public int onlineSubQuestionExamId;
            }
        }
    }
}
