/*
 * Wrapper with a string Code and Message and one DataBean that holds a score and an audio path,
 * all reached through plain getters and setters.
 */
package com.ly.teacher.lyteacher.bean;

public class TestScoreBean {
    public static class DataBean {
        /**
         * Boxed Float, so the score can be null when absent, and callers unboxing getAnswerScore
         * to a float must check for null first or get a NullPointerException.
         */
        private Float AnswerScore;
        private String audioPath;
        public void setAnswerScore(Float AnswerScore) {
            this.AnswerScore = AnswerScore;
        }
        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }
        public Float getAnswerScore() {
            return AnswerScore;
        }
        public String getAudioPath() {
            return audioPath;
        }
    }
    private String Code;
    /**
     * Data stays null until setData runs, so getData callers must allow for null.
     */
    private DataBean Data;
    private String Message;
    public void setCode(String Code) {
        this.Code = Code;
    }
    public void setData(DataBean Data) {
        this.Data = Data;
    }
    public void setMessage(String Message) {
        this.Message = Message;
    }
    public String getCode() {
        return Code;
    }
    public DataBean getData() {
        return Data;
    }
    public String getMessage() {
        return Message;
    }
}
