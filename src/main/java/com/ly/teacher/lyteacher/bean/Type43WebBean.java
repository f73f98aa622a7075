/*
 * Holds an image, content, optional answer text and sub-question rows that carry only an answer
 * string and an int isRight value.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class Type43WebBean {

    public String QuestionImage;
    public String SubQuestionContent;
    public String OptionalAnswer;
    public List<SubQuestionListBean> SubQuestionList;

    public static class SubQuestionListBean {
        public int isRight;
        public String answer;

        public SubQuestionListBean(String answer, int isRight) {
            this.answer = answer;
            this.isRight = isRight;
        }
    }
}
