/*
 * Serializable response whose DataBean carries total and display record counts and a list of word
 * rows; each row holds ids, level, content, phonetic, meaning, nested SubWords and class and city
 * score rates.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class WordHomeworkListBean implements Serializable {

    public int Code;
    public String Message;

    public DataBean Data;

    public static class DataBean implements Serializable {
        public int TotalRecords;
        public int DisplayRecords;
        public List<ResultDataBean> ResultData;

        public static class ResultDataBean implements Serializable {

            public int WordParentId;
            public int QuestionId;
            public String CurriculumLevel;
            public int CurriculumLevelId;
            public String QuestionContent;
            public int WordTypeId;
            public String Mandatory;
            public String phonetic;
            public String meaning;

            public List<SubWordBean> SubWords;

            /**
             * Rates are doubles with separate text fields beside them, so the number and its shown
             * text are set independently and disagree if only one is updated.
             */
            public double ClassScoreRate;

            public String ClassScoreRateText;
            public double CityScoreRate;
            public String CityScoreRateText;

            /**
             * Defaults to false, so every parsed row starts unselected until code sets it.
             */
            public boolean isSelected;
        }

        /**
         * Keeps only the rate texts, not the numeric rates, and has no selection flag, unlike
         * ResultDataBean.
         */
        public static class SubWordBean implements Serializable {

            public int WordParentId;
            public int QuestionId;
            public int CurriculumLevelId;
            public String QuestionContent;
            public int WordTypeId;
            public String Mandatory;
            public String CityScoreRateText;
            public String ClassScoreRateText;
        }
    }
}
