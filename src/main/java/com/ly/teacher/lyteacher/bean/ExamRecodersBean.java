/*
 * Holds a status code, a response time string and a list of result entries, all private behind
 * plain getter and setter pairs that store and return values without checking them. Each
 * ResultBean entry pairs int counts, a double score and boolean flags with string fields for end
 * time, score state and rank score type.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ExamRecodersBean {

    private int code;
    private String responseTime;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Returns the stored list itself, so callers that change it change this bean's result; it is
     * null until setResult runs.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String examEndTime;
        private int examQuestionCount;
        private boolean isSubmit;
        private int questionCount;
        /**
         * The score is a double while questionCount, examQuestionCount and wrongAnswerCount are
         * ints; nothing here relates the counts to each other or to the score.
         */
        private double score;
        private String scoreState;
        private int studentExamId;
        private int examType;
        private int examIndex;
        private boolean isScored;
        private int wrongAnswerCount;
        private String rankScoreType;
        /**
         * Unlike every other entry field, this one is public with no accessor, so it is read and
         * written directly and accessor-based code does not see it.
         */
        public int isScoreType;

        public String getExamEndTime() {
            return examEndTime;
        }

        public void setExamEndTime(String examEndTime) {
            this.examEndTime = examEndTime;
        }

        public int getExamQuestionCount() {
            return examQuestionCount;
        }

        public void setExamQuestionCount(int examQuestionCount) {
            this.examQuestionCount = examQuestionCount;
        }

        /**
         * Named isIsSubmit because the field itself starts with is; under JavaBeans naming the
         * property this exposes is isSubmit, which setIsSubmit matches.
         */
        public boolean isIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(boolean isSubmit) {
            this.isSubmit = isSubmit;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getScoreState() {
            return scoreState;
        }

        public void setScoreState(String scoreState) {
            this.scoreState = scoreState;
        }

        public int getStudentExamId() {
            return studentExamId;
        }

        public void setStudentExamId(int studentExamId) {
            this.studentExamId = studentExamId;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public int getExamIndex() {
            return examIndex;
        }

        public void setExamIndex(int examIndex) {
            this.examIndex = examIndex;
        }

        /**
         * Follows the same naming pattern as isIsSubmit, so the property is isScored, a flag
         * separate from the public int isScoreType.
         */
        public boolean isIsScored() {
            return isScored;
        }

        public void setIsScored(boolean isScored) {
            this.isScored = isScored;
        }

        public int getWrongAnswerCount() {
            return wrongAnswerCount;
        }

        public void setWrongAnswerCount(int wrongAnswerCount) {
            this.wrongAnswerCount = wrongAnswerCount;
        }

        public String getRankScoreType() {
            return rankScoreType;
        }

        public void setRankScoreType(String rankScoreType) {
            this.rankScoreType = rankScoreType;
        }
    }
}
