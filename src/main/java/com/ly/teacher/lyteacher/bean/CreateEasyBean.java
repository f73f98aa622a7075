/*
 * A public-field tree: an exam with duration, audio and token values holds a list of questions,
 * and each question holds sub-questions. Both nested levels are Serializable, while the outer
 * class is not.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class CreateEasyBean {

    public int examDuration;
    public String audioUrl;
    public String audioDuration;
    public int id;
    public String Token;
    public List<EasyOnlineQuestionListBean> onlineQuestionList;

    public static class EasyOnlineQuestionListBean implements Serializable {

        public String annotations;
        public int onlineExamId;
        public int questionType;
        /**
         * Scores and counts are strings here, so arithmetic on them needs parsing by the caller
         * first.
         */
        public String fullScore;
        public String questionScore;
        public String questionCount;
        public int sequence;
        public boolean isOpen;
        public List<EasyOnlineSubQuestionListBean> onlineSubQuestionList;

        public static class EasyOnlineSubQuestionListBean implements Serializable {

            public String questionScore;
            public String rightAnswer;
            public int sequence;
            public int id;
            public int onlineExamId;
            public int questionNum;
            public int questionType;
        }
    }
}
