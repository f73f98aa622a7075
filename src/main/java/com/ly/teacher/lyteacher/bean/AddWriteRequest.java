/*
 * Builds the request body for adding a writing or translation question: a user id plus a
 * QuestionBean that holds its sub-questions. Every value is public and set through the
 * constructors, so each level is complete once it is built.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Body that adds one writing/translation question to the question basket.
 */
public class AddWriteRequest {
    public int UserId;
    public QuestionBean Question;

    public AddWriteRequest(int userId, QuestionBean question) {
        UserId = userId;
        Question = question;
    }

    /**
     * Each sub-question repeats BigQuestionId, QuestionTypeId, Sort and Times next to the parent's
     * own copies, so the two levels are filled separately.
     */
    public static class QuestionBean {
        public int BigQuestionId;
        public String QuestionTitle;
        public int QuestionTypeId;
        public int Sort;
        public int Times;
        public List<SubQuestionListBean> SubQuestionList;

        public QuestionBean(int bigQuestionId, String questionTitle, int questionTypeId, int sort, int times, List<SubQuestionListBean> subQuestionList) {
            BigQuestionId = bigQuestionId;
            QuestionTitle = questionTitle;
            QuestionTypeId = questionTypeId;
            Sort = sort;
            Times = times;
            SubQuestionList = subQuestionList;
        }

        public static class SubQuestionListBean {
            public int BigQuestionId;
            public int SubQuestionId;
            public int QuestionTypeId;
            public int Sort;
            public int Times;
            /**
             * Score is a double, so fractional marks such as 0.5 are kept as given.
             */
            public double Score;

            public SubQuestionListBean(int bigQuestionId, int subQuestionId, int questionTypeId, int sort, int times, double score) {
                BigQuestionId = bigQuestionId;
                SubQuestionId = subQuestionId;
                QuestionTypeId = questionTypeId;
                Sort = sort;
                Times = times;
                Score = score;
            }
        }
    }
}
