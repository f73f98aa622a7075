/*
 * Holds a paragraph-scoring response: an int Code, a Message and a DataBean. The DataBean has
 * AnswerScore, Accuracy, Fluency and Integrity as floats, a double originalScore, an audioPath,
 * two untyped Object fields and a per-word list. All accessors store and return without
 * conversion. Data and WordList stay null until set, so readers must check them before iterating.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class GetTextParagraphBean {

    /**
     * An int here, while GetShoppingBean and GrandeListBean carry Code as a String, so comparisons
     * must match each bean's type.
     */
    private int Code;
    private DataBean Data;
    private String Message;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataBean {

        private float AnswerScore;
        /**
         * originalResult and standardWord are typed Object, so this class fixes no shape for them;
         * callers must check the runtime type before casting, or a ClassCastException follows.
         */
        private Object originalResult;
        private Object standardWord;
        private List<WordListBean> WordList;
        private float Accuracy;
        private float Fluency;
        private float Integrity;
        /**
         * A double, while AnswerScore is a float; the two are stored independently and neither is
         * computed from the other.
         */
        private double originalScore;
        private String audioPath;

        public float getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(float accuracy) {
            Accuracy = accuracy;
        }

        public float getFluency() {
            return Fluency;
        }

        public void setFluency(float fluency) {
            Fluency = fluency;
        }

        public float getIntegrity() {
            return Integrity;
        }

        public void setIntegrity(float integrity) {
            Integrity = integrity;
        }

        public float getAnswerScore() {
            return AnswerScore;
        }

        public Object getOriginalResult() {
            return originalResult;
        }

        public Object getStandardWord() {
            return standardWord;
        }

        public List<WordListBean> getWordList() {
            return WordList;
        }

        public void setAnswerScore(float answerScore) {
            AnswerScore = answerScore;
        }

        public void setOriginalResult(Object originalResult) {
            this.originalResult = originalResult;
        }

        public void setStandardWord(Object standardWord) {
            this.standardWord = standardWord;
        }

        public void setWordList(List<WordListBean> WordList) {
            this.WordList = WordList;
        }

        public double getOriginalScore() {
            return originalScore;
        }

        public void setOriginalScore(double originalScore) {
            this.originalScore = originalScore;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        /**
         * One scored word: its text, an int score and a boolean flag.
         */
        public static class WordListBean {

            private String Word;
            /**
             * An int, so a fractional per-word score cannot be held here, unlike the float
             * per-word score in GetScoreReadWordsBean2.
             */
            private int AnswerScore;
            /**
             * Changed only through setFlag and defaults to false.
             */
            private boolean flag;

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public String getWord() {
                return Word;
            }

            public int getAnswerScore() {
                return AnswerScore;
            }

            public void setWord(String Word) {
                this.Word = Word;
            }

            public void setAnswerScore(int AnswerScore) {
                this.AnswerScore = AnswerScore;
            }
        }
    }
}
