/*
 * Carries the same top-level fields as the DIY assign body, but as public fields without setters,
 * and its questions are DIYListBean entries with video fields: QuestionVideo, QuestionImage,
 * RecordTime and a list of allowed AnswerTypes. Callers fill the top level directly and build each
 * question through the constructor.
 */
package com.ly.teacher.lyteacher.bean;

import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean;

import java.util.List;

/**
 * Body that assigns a multi-modal (type 71) DIY homework built on a video question.
 */
public class AssignDiyVideoHomeworkBeanJson {
    public String BTime;
    public List<AssignStudentBean> CUsers;
    public List<DIYListBean> DIYList;
    public String ETime;
    public long FTimes;
    public String LoginType;
    public int TeachId;
    public String Title;

    /**
     * One question of the homework. The constructor takes all ten values in field order, so
     * swapping two neighbouring String arguments, such as answer and title, still compiles.
     */
    public static class DIYListBean {
        public int AnswerType;
        public int RecordTime;
        /**
         * JSON text of a VideoQuestionContent.
         */
        public String QuestionContent;
        public String Answer;
        public String Title;
        public int Sort;
        public int QuestionId;
        public String QuestionImage;
        public String QuestionVideo;
        public List<String> AnswerTypes;

        public DIYListBean(int answerType, int recordTime, String questionContent, String answer, String title, int sort,
                           int questionId, String questionImage, String questionVideo, List<String> answerTypes) {
            AnswerType = answerType;
            RecordTime = recordTime;
            QuestionContent = questionContent;
            Answer = answer;
            Title = title;
            Sort = sort;
            QuestionId = questionId;
            QuestionImage = questionImage;
            QuestionVideo = questionVideo;
            AnswerTypes = answerTypes;
        }
    }
}
