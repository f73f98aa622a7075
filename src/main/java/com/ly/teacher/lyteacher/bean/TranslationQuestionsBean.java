/*
 * Response with code, message and a PageBean page of QuestionBean items, each holding titles,
 * content and its SubQuestionBean list; CompositionItem wraps one question so it can be used
 * wherever a WritingPropositionBean.ResultBean.DataBean is expected.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class TranslationQuestionsBean {
    public int Code;
    public PageBean Data;
    public String Message;

    /**
     * Paging counters sit beside the Data list of this page; PageBean and the outer response are
     * not Serializable.
     */
    public static class PageBean {
        public int PageIndex;
        public int PageSize;
        public int TotalCount;
        public int TotalPages;
        public boolean HasNextPage;
        public List<QuestionBean> Data;
    }

    /**
     * QuestionBean and SubQuestionBean are Serializable, so a question can be passed on with its
     * sub-question list.
     */
    public static class QuestionBean implements Serializable {
        public int Id;
        public String DirectionImage;
        public String ExaminationName;
        public String QuestionTitle;
        public String SubTitle;
        public String SubQuestionContent;
        public int ExaminationId;
        public int QuestionType;
        public List<SubQuestionBean> SubQuestionList;
    }

    public static class SubQuestionBean implements Serializable {
        public int BigQuestionId;
        public double Score;
        public String QuestionIamge;
        public String QuestionContent;
        public int ExaminationId;
        public int Id;
    }

    // 作文题
    public static class CompositionItem extends WritingPropositionBean.ResultBean.DataBean {
        /**
         * Final and set only in the constructor, so the wrapped question cannot be swapped later;
         * the superclass's no-argument constructor runs implicitly first.
         */
        private final QuestionBean translationQuestion;

        public CompositionItem(QuestionBean translationQuestion) {
            this.translationQuestion = translationQuestion;
        }

        public QuestionBean getTranslationQuestion() {
            return translationQuestion;
        }
    }
}
