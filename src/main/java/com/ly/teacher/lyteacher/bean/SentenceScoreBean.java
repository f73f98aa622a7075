package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Code is an int here, unlike the String Code in many beans of this package.
 */
public class SentenceScoreBean {
    private int Code;
    private String Message;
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
         * AnswerScore : 49.414444
         * WordList : [{"AnswerScore":51.19,"Word":"I"},{"AnswerScore":55.33,"Word":"often"},{"AnswerScore":53.16,"Word":"play"},{"AnswerScore":37,"Word":"football"},{"AnswerScore":51.95,"Word":"with"},{"AnswerScore":42.1,"Word":"my"},{"AnswerScore":40.06,"Word":"classmates"},{"AnswerScore":44.37,"Word":"after"},{"AnswerScore":52.46,"Word":"school"},{"AnswerScore":52.21,"Word":"."}]
         * standardWord : I {often play} football with my {{classmates} after school}.
         * SessionId : 511
         * originalResult : <?xml version="1.0" encoding="UTF-8" ?><Evaluation SessionId="511" AnsKey="9" StudentId="" LectureId=""> <WordList AnswerScore="90" WordType="Word" Order="0" Words="I" AnswerCount="0" ArticulationPoint="" ExpectedDuration="" UserDuration="194" Accent="" Emotion="" Stress="" ErrorType="" /> <WordList AnswerScore="60" WordType="Word" Order="0" Words="play" AnswerCount="0" ArticulationPoint="" ExpectedDuration="" UserDuration="291" Accent="" Emotion="" Stress="" ErrorType="" /> <WordList AnswerScore="50" WordType="Word" Order="0" Words="football" AnswerCount="0" ArticulationPoint="" ExpectedDuration="" UserDuration="380" Accent="" Emotion="" Stress="" CorrectPhonemes="E JF R O N |0" PronunciationClassify="" ErrorType="" /> <WordList AnswerScore="30" WordType="Word" Order="0" Words="classmates" AnswerCount="0" ArticulationPoint="" ExpectedDuration="" UserDuration="664" Accent="" Emotion="" Stress="" CorrectPhonemes="K L UE S M EY T S|0" PronunciationClassify="" ErrorType="" /> <WordList AnswerScore="50" WordType="Word" Order="0" Words="after" AnswerCount="0" ArticulationPoint="" ExpectedDuration="" UserDuration="265" Accent="" Emotion="" Stress="" CorrectPhonemes="AE F T ER|0" PronunciationClassify="" ErrorType="" /> <WordList AnswerScore="30" WordType="Word" Order="0" Words="school" AnswerCount="0" ArticulationPoint="" ExpectedDuration="" UserDuration="380" Accent="" Emotion="" Stress="" CorrectPhonemes="S K UW L|0" PronunciationClassify="" ErrorType="" /> <Rhythm AnswerScore="45" WordType="Rhythm" Order="0" Words="" AnswerCount="0" ExpectedDuration="" UserDuration="0" RhythmResult="" PauseCount="6.7" Speed="191.98" SpeedCount="5" SpeedScore="20" VoiceRatios="0.55" ></Evaluation>
         * audioPath : c686cfcc5c7f168978e1afecd8bf7552.pcm
         */

        private float AnswerScore;
        /**
         * Kept as received; the braces in the sample are not parsed anywhere in this class.
         */
        private String standardWord;
        /**
         * Text even though the sample shows 511, so compare it as a String.
         */
        private String SessionId;
        /**
         * Raw XML text as received. It is stored unparsed and is held apart from WordList.
         */
        private String originalResult;
        /**
         * Holds the name or path as given; nothing here resolves or checks it.
         */
        private String audioPath;
        /**
         * Entries can be punctuation, like the sample's "." with its own score, so don't assume
         * each Word is a real word.
         */
        private List<WordListBean> WordList;
        /**
         * Absent from the sample, so it keeps its default 0.0 until setOriginalScore runs.
         */
        private double  originalScore;

        public double getOriginalScore() {
            return originalScore;
        }

        public void setOriginalScore(double originalScore) {
            this.originalScore = originalScore;
        }


        /**
         * A float, so the sample's 49.414444 keeps only about seven significant digits; the
         * per-word scores below are doubles.
         */
        public float getAnswerScore() {
            return AnswerScore;
        }

        public void setAnswerScore(float AnswerScore) {
            this.AnswerScore = AnswerScore;
        }

        public String getStandardWord() {
            return standardWord;
        }

        public void setStandardWord(String standardWord) {
            this.standardWord = standardWord;
        }

        public String getSessionId() {
            return SessionId;
        }

        public void setSessionId(String SessionId) {
            this.SessionId = SessionId;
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

        public List<WordListBean> getWordList() {
            return WordList;
        }

        public void setWordList(List<WordListBean> WordList) {
            this.WordList = WordList;
        }

        public static class WordListBean {
            /**
             * AnswerScore : 51.19
             * Word : I
             */

            private double AnswerScore;
            private String Word;
            /**
             * Not in the sample; it starts false and is only changed through setFlag.
             */
            private boolean flag;

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }
            /**
             * A double here, while the sentence score above is a float; mind the conversions
             * between them.
             */
            public double getAnswerScore() {
                return AnswerScore;
            }

            public void setAnswerScore(double AnswerScore) {
                this.AnswerScore = AnswerScore;
            }

            public String getWord() {
                return Word;
            }

            public void setWord(String Word) {
                this.Word = Word;
            }
        }
    }
}
