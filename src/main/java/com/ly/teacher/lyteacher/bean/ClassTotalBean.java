/*
 * A public-field result tree. It holds an int code, a response time and one ResultBean. The
 * ResultBean holds an average and a total as strings, per-question answer statistics with nested
 * sub-questions and option items, and a flat answerList. Entries of answerList report a display
 * type through MultiItemEntity.
 */
package com.ly.teacher.lyteacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ClassTotalBean {

    public int code;
    public String responseTime;
    public ResultBean result;

    public static class ResultBean {

        public String averageScore;
        public String averageScoreString;
        public String totalScore;
        /**
         * questionAnswerList nests sub-questions under each question while answerList is flat;
         * they are set and read separately and nothing here links them.
         */
        public List<QuestionAnswerListBean> questionAnswerList;
        public List<AnswerListBean> answerList;

        public static class QuestionAnswerListBean {

            public int onlineExamId;
            public int onlineQuestionId;
            public int questionType;
            public String annotations;
            public List<SubQuestionAnswerListBean> subQuestionAnswerList;

            public static class SubQuestionAnswerListBean {

                public int onlineQuestionId;
                public String onlineSubQuestionId;
                public int questionType;
                public int questionNum;
                public double questionScore;
                public String rightAnswer;
                public int studentCount;
                public double rightPercentage;
                public String rightPercentageString;
                public int sequence;
                public double percentage;
                public List<ItemsBeanX> items;

                public static class ItemsBeanX {

                    public String answer;
                    public double percentage;
                    public String percentageString;
                }
            }
        }

        /**
         * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a
         * multi-type list adapter can choose a layout for each entry from getItemType.
         */
        public static class AnswerListBean implements MultiItemEntity {

            public int onlineQuestionId;
            public String onlineSubQuestionId;
            public String rightAnswer;
            public int sequence;
            public int questionType;
            /**
             * questionNum is a String here but an int in SubQuestionAnswerListBean, and the
             * percentages here are float rather than double.
             */
            public String questionNum;
            public float rightPercentage;
            public String rightPercentageString;
            public String annotations;
            public List<ItemsBean> items;

            public static class ItemsBean {

                public String answer;
                public float percentage;
                public String percentageString;
            }

            /**
             * Type codes 1 to 7 that match questionType values; a questionType outside this set is
             * still returned unchanged by getItemType.
             */
            public final static int CHOISE = 1;
            public final static int WRITE = 2;
            public final static int PICTURE = 3;
            public final static int BOOLEAN_CHOISE = 4;
            public final static int CHOISE_FISHING = 5;
            public final static int MUTIPLE_CHOISE = 6;
            public final static int MUTIPLE_WRITE = 7;

            @Override
            public int getItemType() {
                // Returns questionType as it is, so, for example, 6 yields MUTIPLE_CHOISE; the
                // constants and the incoming questionType values must therefore agree.
                return questionType;
            }
        }
    }
}
