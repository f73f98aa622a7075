/*
 * Holds a question's image, options, title and content strings plus a list of sub-questions, each
 * built through its one constructor.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ClozeBean {
    public String QuestionImage;
    public String OptionalAnswer;
    public String Title;
    public String SubQuestionContent;
    public List<SubQuestionListBean> SubQuestionList;

    public static class SubQuestionListBean {

        /**
         * The parameter order differs from the field order, with answerContent second. Swapping
         * two String arguments still compiles but stores the values in the wrong fields.
         */
        public SubQuestionListBean(String answer, String answerContent, String optionalAnswer, String questionContent, String subIndex, int isRight) {
            this.answer = answer;
            OptionalAnswer = optionalAnswer;
            QuestionContent = questionContent;
            this.subIndex = subIndex;
            this.isRight = isRight;
            this.answerContent = answerContent;
        }

        public String answer;
        public String answerContent;
        public String OptionalAnswer;
        public String QuestionContent;
        /**
         * The -1 initialiser is overwritten by the only constructor, so every instance holds
         * whatever isRight value the caller passes.
         */
        public int isRight=-1;
        public String subIndex;

    }

}
