/*
 * Holds one scoring response as plain mutable fields: an integer Code, a Message and a single
 * DataBean with the scores for one answer. Every accessor only reads or writes its own field with
 * no checks, so unset objects come back null and unset numbers come back zero. No state is shared
 * between instances and no call order is required.
 */
package com.ly.teacher.lyteacher.bean;

public class SoonScoreBean {

    private int Code;
    private DataBean Data;
    private String Message;

    public int getCode() {
        return Code;
    }

    /**
     * Java names are case-sensitive, so the field Code and the parameter code are distinct and the
     * bare assignment needs no this. prefix.
     */
    public void setCode(int code) {
        Code = code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Numeric results use three types: AnswerScore is float, Accuracy, Fluency and Integrity are
     * int, and originalScore is double, so an int field can hold 87 but not 87.5.
     */
    public static class DataBean {

        /**
         * AnswerId, CompareResult, IsMatch, Sentences and WordList are typed Object, so any value
         * or null fits and a caller must check the runtime type before casting.
         */
        private Object AnswerId;
        private float AnswerScore;
        private String AnswerText;
        private int Accuracy;
        private int Fluency;
        private int Integrity;
        private Object CompareResult;
        private String audioPath;
        private Object IsMatch;
        private Object Sentences;
        private String SessionId;
        private Object WordList;
        //源分数
        private double originalScore;

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public int getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(int accuracy) {
            Accuracy = accuracy;
        }

        public int getFluency() {
            return Fluency;
        }

        public void setFluency(int fluency) {
            Fluency = fluency;
        }

        public int getIntegrity() {
            return Integrity;
        }

        public void setIntegrity(int integrity) {
            Integrity = integrity;
        }

        public Object getCompareResult() {
            return CompareResult;
        }

        public void setCompareResult(Object compareResult) {
            CompareResult = compareResult;
        }

        public Object getAnswerId() {
            return AnswerId;
        }

        /**
         * The parameter shares the field's exact name, so this. is required; a bare AnswerId =
         * AnswerId would assign the parameter to itself and leave the field unchanged.
         */
        public void setAnswerId(Object AnswerId) {
            this.AnswerId = AnswerId;
        }

        public float getAnswerScore() {
            return AnswerScore;
        }

        public void setAnswerScore(float AnswerScore) {
            this.AnswerScore = AnswerScore;
        }

        public String getAnswerText() {
            return AnswerText;
        }

        public void setAnswerText(String AnswerText) {
            this.AnswerText = AnswerText;
        }


        public Object getIsMatch() {
            return IsMatch;
        }

        public void setIsMatch(Object IsMatch) {
            this.IsMatch = IsMatch;
        }

        public Object getSentences() {
            return Sentences;
        }

        public void setSentences(Object Sentences) {
            this.Sentences = Sentences;
        }

        public String getSessionId() {
            return SessionId;
        }

        public void setSessionId(String SessionId) {
            this.SessionId = SessionId;
        }

        public Object getWordList() {
            return WordList;
        }

        public void setWordList(Object WordList) {
            this.WordList = WordList;
        }

        public double getOriginalScore() {
            return originalScore;
        }

        public void setOriginalScore(double originalScore) {
            this.originalScore = originalScore;
        }
    }
}
