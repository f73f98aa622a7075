/*
 * Holds a scoring response: an int code, a message and a Data payload with an answer's text,
 * overall score, fluency, accuracy and integrity values, a session id, an audio path, an original
 * score and a list of per-word scores. AnswerId, CompareResult, Sentences and IsMatch are plain
 * Object, so their contents must be checked before use. Data and WordList are returned as stored,
 * with no copying or null handling.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ParagraphScoreBean {

    private int Code;
    private String Message;
    /**
     * Data may be null, so callers check getData before reading any score.
     */
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Object-typed fields accept any value through their setters with no conversion, so a
         * caller that casts them must know what was stored.
         */
        private Object AnswerId;
        private Object CompareResult;
        private String AnswerText;
        /**
         * AnswerScore, Fluency, Accuracy, Integrity and originalScore are floats with no range set
         * by this class, and each defaults to 0.0.
         */
        private float AnswerScore;
        private String SessionId;
        private Object Sentences;
        private float Fluency;
        private float Accuracy;
        private float Integrity;
        /**
         * audioPath and originalScore are in lower camel case, unlike the capitalized fields
         * around them, and have their own accessors further down.
         */
        private String audioPath;
        private List<WordListBean> WordList;
        private Object IsMatch;
        private float originalScore;

        public Object getAnswerId() {
            return AnswerId;
        }

        public void setAnswerId(Object AnswerId) {
            this.AnswerId = AnswerId;
        }

        public Object getCompareResult() {
            return CompareResult;
        }

        public void setCompareResult(Object CompareResult) {
            this.CompareResult = CompareResult;
        }

        public String getAnswerText() {
            return AnswerText;
        }

        public void setAnswerText(String AnswerText) {
            this.AnswerText = AnswerText;
        }

        public float getAnswerScore() {
            return AnswerScore;
        }

        public void setAnswerScore(float AnswerScore) {
            this.AnswerScore = AnswerScore;
        }

        public String getSessionId() {
            return SessionId;
        }

        public void setSessionId(String SessionId) {
            this.SessionId = SessionId;
        }

        public Object getSentences() {
            return Sentences;
        }

        public void setSentences(Object Sentences) {
            this.Sentences = Sentences;
        }

        public float getFluency() {
            return Fluency;
        }

        public void setFluency(float Fluency) {
            this.Fluency = Fluency;
        }

        public float getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(float Accuracy) {
            this.Accuracy = Accuracy;
        }

        public float getIntegrity() {
            return Integrity;
        }

        public void setIntegrity(float Integrity) {
            this.Integrity = Integrity;
        }

        public List<WordListBean> getWordList() {
            return WordList;
        }

        public void setWordList(List<WordListBean> WordList) {
            this.WordList = WordList;
        }

        public Object getIsMatch() {
            return IsMatch;
        }

        /**
         * The assignment has no this qualifier; it still works because the parameter isMatch
         * differs in case from the field IsMatch.
         */
        public void setIsMatch(Object isMatch) {
            IsMatch = isMatch;
        }

        public float getOriginalScore() {
            return originalScore;
        }

        public void setOriginalScore(float originalScore) {
            this.originalScore = originalScore;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        /**
         * Per-word entry holding a word, its float score and a boolean flag whose meaning this
         * class does not set; flag defaults to false.
         */
        public static class WordListBean {

            private float AnswerScore;
            private String Word;
            private boolean flag;

            public float getAnswerScore() {
                return AnswerScore;
            }

            public void setAnswerScore(float AnswerScore) {
                this.AnswerScore = AnswerScore;
            }

            public String getWord() {
                return Word;
            }

            public void setWord(String Word) {
                this.Word = Word;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }
        }
    }
}
