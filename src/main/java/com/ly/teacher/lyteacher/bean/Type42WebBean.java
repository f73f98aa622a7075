/*
 * Holds a title, image, content and a list of sub-question rows, each built from an answer,
 * question content and an int isRight value.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class Type42WebBean {

    public String Title;
    public String QuestionImage;
    public String SubQuestionContent;
    public List<SubQuestionListBean> SubQuestionList;

    public static class SubQuestionListBean {
        public String QuestionContent;
        public int isRight;
        public String answer;

        /**
         * Argument order is answer, questionContent, isRight, unlike the order the fields are
         * declared in.
         */
        public SubQuestionListBean(String answer, String questionContent, int isRight) {
            this.answer = answer;
            QuestionContent = questionContent;
            this.isRight = isRight;
        }
    }
}
