package com.ly.teacher.lyteacher.bean;

/**
 * Writing propositions; TranslationQuestionsBean.CompositionItem extends the item type.
 */
public class WritingPropositionBean {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public static class DataBean {
        }
    }
}
