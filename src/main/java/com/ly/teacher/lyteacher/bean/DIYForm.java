/*
 * Holds a title, question content, answer type, record time and answer. The single constructor
 * sets all five, and setters can change them afterwards.
 */
package com.ly.teacher.lyteacher.bean;

public class DIYForm {

        private String Title;
        private String QuestionContent;
        private int AnswerType;
        /**
         * An int with no unit or range check, so any value, including a negative one, is stored as
         * given.
         */
        private int RecordTime;
        private String Answer;

        /**
         * The only constructor takes every field, so new DIYForm() with no arguments does not
         * compile, and each instance starts with caller-chosen values.
         */
        public DIYForm(String title, String questionContent, int answerType, int recordTime, String answer) {
            Title = title;
            QuestionContent = questionContent;
            AnswerType = answerType;
            RecordTime = recordTime;
            Answer = answer;
        }

        public String getAnswer() {
            return Answer;
        }

        public int getAnswerType() {
            return AnswerType;
        }

        public String getQuestionContent() {
            return QuestionContent;
        }

        public int getRecordTime() {
            return RecordTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public void setAnswerType(int AnswerType) {
            this.AnswerType = AnswerType;
        }

        public void setQuestionContent(String QuestionContent) {
            this.QuestionContent = QuestionContent;
        }

        public void setRecordTime(int RecordTime) {
            this.RecordTime = RecordTime;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

}
