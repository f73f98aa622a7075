/*
 * Response whose DataBean joins one QuestionBean, holding content, two phonetic spellings with
 * their audio and an explanation, to a FactorInfoBean of five lists.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WordCardDetailBean {
    public int Code;
    public String Message;

    public DataBean Data;

    public static class DataBean {

        public QuestionBean Question;
        public FactorInfoBean FactorInfo;

        public static class QuestionBean {
            public int QuestionId;
            public String QuestionContent;
            public String AmericanPhonetic;
            public String AmericanPhoneticAudio;
            public String EnglishPhonetic;
            public String EnglishPhoneticAudio;
            public String Explanation;

        }

        /**
         * All five lists share FactorItemBean, so each entry is a Key, Value and Pos string triple
         * whichever list it sits in; any list stays null until assigned.
         */
        public static class FactorInfoBean {

            public List<FactorItemBean> Examples;
            public List<FactorItemBean> Explanations;
            public List<FactorItemBean> Collocations;
            public List<FactorItemBean> SynAndAntonyms;
            public List<FactorItemBean> Deformations;

            public static class FactorItemBean {
                public String Key;
                public String Value;
                public String Pos;
            }
        }
    }
}
