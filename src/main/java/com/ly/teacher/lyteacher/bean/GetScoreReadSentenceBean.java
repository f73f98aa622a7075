/*
 * Holds a scoring response for reading a sentence aloud: a code, a message and a single result
 * object. That result carries an overall score, per-word scores with a boolean flag, and
 * recognition and audio details. It is a plain data holder with no logic, so unset numbers read as
 * 0 and unset strings and lists as null.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class GetScoreReadSentenceBean {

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

    /**
     * Has one nested result, not a list. AnswerScore keeps a capitalised name like the outer
     * fields, while the remaining fields are lower-camel; name-based mapping relies on each exact
     * spelling.
     */
    public static class DataBean {
        public float getAnswerScore() {
            return AnswerScore;
        }

        public void setAnswerScore(float answerScore) {
            AnswerScore = answerScore;
        }

        private List<WordListBean> WordList;
        /**
         * A double, whereas AnswerScore is a float, so copying one into the other needs an
         * explicit cast from double to float.
         */
        private double originalScore;
        private String standardWord;
        private String originalResult;
        private String audioPath;
        private float AnswerScore;

        public List<WordListBean> getWordList() {
            return WordList;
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

        public String getStandardWord() {
            return standardWord;
        }

        public void setStandardWord(String standardWord) {
            this.standardWord = standardWord;
        }

        public String getOriginalResult() {
            return originalResult;
        }

        public void setOriginalResult(String originalResult) {
            this.originalResult = originalResult;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }


        public static class WordListBean {

            private String Word;
            private float AnswerScore;

            /**
             * Following the JavaBeans naming for booleans, the getter is named isFlag rather than
             * getFlag. The field defaults to false until setFlag is called.
             */
            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            private boolean flag;


            public String getWord() {
                return Word;
            }

            public void setWord(String Word) {
                this.Word = Word;
            }

            public float getAnswerScore() {
                return AnswerScore;
            }

            public void setAnswerScore(float AnswerScore) {
                this.AnswerScore = AnswerScore;
            }
        }
    }
}
