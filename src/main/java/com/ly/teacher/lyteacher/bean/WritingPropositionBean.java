/*
 * Models the proposition reply: a code, a message, and a result holding a total count and a data
 * list of propositions. Each proposition has text fields, a scale id and name, and a list of image
 * URLs.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Writing propositions; TranslationQuestionsBean.CompositionItem extends the item type.
 */
public class WritingPropositionBean {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int totalCount;
        public List<DataBean> data;

        public static class DataBean {
            public int id;
            public String title;
            public String requirement;
            public String literaryForm;
            public String gradeName;
            public String language;
            public int scaleId;
            public String scaleName;
            public List<String> imageUrls;
        }
    }
}
