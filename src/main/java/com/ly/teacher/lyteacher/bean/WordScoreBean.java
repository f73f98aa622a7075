/*
 * Holds one scoring result as a three-level tree. The outer object carries a numeric Code, a
 * Message and a DataBean. DataBean carries sentence-level scores, timings, audio and text fields,
 * plus a list of WordListBean entries, and each WordListBean carries its own list of SyllablesBean
 * entries. There is no logic beyond getters and setters, so every value is exactly what was
 * stored. Unset numbers read as 0, unset booleans as false, and unset references, including the
 * lists, as null. Reaching a syllable means going through getData, getWordList and getSyllables,
 * and each of these can return null.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WordScoreBean {

    /**
     * Code, Data and Message are private with capitalised names and are reached only through the
     * getters and setters at the end of the class. Those setters take parameters with the same
     * capitalised names, so the this-qualified assignments are what store the value.
     */
    private int Code;
    private DataBean Data;
    private String Message;

    /**
     * Sentence-level scoring details. Apart from the public wordCount field, each field here is
     * private and has exactly one getter and one setter that store and return it unchanged.
     */
    public static class DataBean {

        /**
         * Public with no getter or setter, unlike every other field in DataBean, so code that
         * copies this object through its accessors does not carry wordCount across.
         */
        public double wordCount;
        /**
         * accuracy, fluency and integrity are doubles with no range enforced here; any bound comes
         * from whatever code sets them.
         */
        private double accuracy;
        /**
         * 得分
         */
        private float answerScore;
        /**
         * - 录音时长
         */
        private int asrDuration;

        /**
         * Nothing clamps or rounds on set or get, so a stored 87.5 comes back as 87.5.
         */
        private double fluency;
        /**
         * 完整度
         */
        private double integrity;
        /**
         * 原始句子总分
         */
        private double originalScore;
        /**
         * 评分耗时
         */
        private int scoreDuration;
        /**
         * 音频路径地址
         */
        private String audioPath;
        /**
         * 评分ID
         */
        private String sessionId;
        /**
         * 星级
         */
        private int star;
        /**
         * 文本内容
         */
        private String userContent;
        /**
         * 用户音标
         */
        private String userPhonogram;
        /**
         *  单词列表
         */
        private List<WordListBean> wordList;
        /**
         * 单词音标
         */
        private String wordPhonogram;

        public double getAccuracy() {
            return accuracy;
        }

        /**
         * answerScore is a float at this level, while WordListBean and SyllablesBean store
         * answerScore as a double, so comparing sentence and word scores mixes float and double
         * precision.
         */
        public float getAnswerScore() {
            return answerScore;
        }

        public int getAsrDuration() {
            return asrDuration;
        }

        public double getFluency() {
            return fluency;
        }

        public double getIntegrity() {
            return integrity;
        }

        public double getOriginalScore() {
            return originalScore;
        }

        public int getScoreDuration() {
            return scoreDuration;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getStar() {
            return star;
        }

        public String getUserContent() {
            return userContent;
        }

        public String getUserPhonogram() {
            return userPhonogram;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * are seen by every later caller. It is null until setWordList is called.
         */
        public List<WordListBean> getWordList() {
            return wordList;
        }

        public String getWordPhonogram() {
            return wordPhonogram;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

        public void setAnswerScore(float answerScore) {
            this.answerScore = answerScore;
        }

        public void setAsrDuration(int asrDuration) {
            this.asrDuration = asrDuration;
        }

        public void setFluency(double fluency) {
            this.fluency = fluency;
        }

        public void setIntegrity(double integrity) {
            this.integrity = integrity;
        }

        public void setOriginalScore(double originalScore) {
            this.originalScore = originalScore;
        }

        public void setScoreDuration(int scoreDuration) {
            this.scoreDuration = scoreDuration;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setUserContent(String userContent) {
            this.userContent = userContent;
        }

        public void setUserPhonogram(String userPhonogram) {
            this.userPhonogram = userPhonogram;
        }

        /**
         * Keeps the caller's list by reference, so the caller and this bean share one list
         * afterwards.
         */
        public void setWordList(List<WordListBean> wordList) {
            this.wordList = wordList;
        }

        public void setWordPhonogram(String wordPhonogram) {
            this.wordPhonogram = wordPhonogram;
        }

        /**
         * Entry of DataBean's wordList. It carries a score, ordering ints (sequence, sentence),
         * state flags and a nested syllables list. Every field except the public flag is private
         * with one getter and one setter.
         */
        public static class WordListBean {
            /**
             * - 分数
             */
            private double answerScore;
            /**
             * endTime, startTime and the other Object-typed fields can hold a value of any runtime
             * type. Nothing here converts them, so code reading them has to check the type before
             * casting.
             */
            private Object endTime;
            /**
             * - 用户读错的单词显示为红色
             */
            private Object markRed;
            private String original;

            private Object startTime;
            /**
             * 单词音节列表
             */
            private List<SyllablesBean> syllables;
            /**
             * - 英文的字母个数
             */
            private int length;
            /**
             * - 单词顺序
             */
            private int sequence;
            private Object afterMore;
            private Object afterMoreWords;
            /**
             * 显示音节
             */
            private String displaySyllable;
            /**
             * 正确或者错误判断
             */
            private boolean isMatched;
            /**
             * 未读
             */
            private boolean isMissed;
            /**
             * 标点符号
             */
            private boolean isPunctuation;
            /**
             * - 重复读单词是否重复读判断
             */
            private Object isRepeat;
            /**
             * Being untyped like isRepeat, repeatCount and repeatWord have no default of 0, unlike
             * the int counters below; they read as null until set.
             */
            private Object repeatCount;
            private Object repeatWord;
            /**
             * 句子顺序
             */
            private int sentence;
            private Object spanContent;
            private Object uncommon;
            private String word;
            private int wordType;
            /**
             * Elements are Integer rather than int, so an element may be null, and unboxing a null
             * element into an int throws NullPointerException. The list is stored and returned by
             * reference.
             */
            private List<Integer> matchedSequence;
            /**
             * phonemeCount and phonemeCorrentCount are independent ints, and nothing here keeps
             * the second at or below the first. Any ratio computed from them has to guard against
             * phonemeCount being 0.
             */
            private int phonemeCount;
            private int phonemeCorrentCount;
            /**
             * Public with no getter or setter, so it is read and written directly. It starts false
             * for each new instance.
             */
            public boolean flag;

            public double getAnswerScore() {
                return answerScore;
            }

            public Object getEndTime() {
                return endTime;
            }

            public Object getMarkRed() {
                return markRed;
            }

            public String getOriginal() {
                return original;
            }

            public Object getStartTime() {
                return startTime;
            }

            /**
             * Returns the stored list by reference. It is null until setSyllables is called.
             */
            public List<SyllablesBean> getSyllables() {
                return syllables;
            }

            public int getLength() {
                return length;
            }

            public int getSequence() {
                return sequence;
            }

            public Object getAfterMore() {
                return afterMore;
            }

            public Object getAfterMoreWords() {
                return afterMoreWords;
            }

            public String getDisplaySyllable() {
                return displaySyllable;
            }

            /**
             * The boolean getters are named isIsMatched, isIsMissed and isIsPunctuation and pair
             * with setIsMatched, setIsMissed and setIsPunctuation. Code that finds accessors by
             * name has to use these exact names.
             */
            public boolean isIsMatched() {
                return isMatched;
            }

            public boolean isIsMissed() {
                return isMissed;
            }

            public boolean isIsPunctuation() {
                return isPunctuation;
            }

            public Object getIsRepeat() {
                return isRepeat;
            }

            public Object getRepeatCount() {
                return repeatCount;
            }

            public Object getRepeatWord() {
                return repeatWord;
            }

            public int getSentence() {
                return sentence;
            }

            public Object getSpanContent() {
                return spanContent;
            }

            public Object getUncommon() {
                return uncommon;
            }

            public String getWord() {
                return word;
            }

            public int getWordType() {
                return wordType;
            }

            public List<Integer> getMatchedSequence() {
                return matchedSequence;
            }

            public int getPhonemeCount() {
                return phonemeCount;
            }

            public int getPhonemeCorrentCount() {
                return phonemeCorrentCount;
            }

            public void setAnswerScore(double answerScore) {
                this.answerScore = answerScore;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public void setMarkRed(Object markRed) {
                this.markRed = markRed;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public void setSyllables(List<SyllablesBean> syllables) {
                this.syllables = syllables;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setAfterMore(Object afterMore) {
                this.afterMore = afterMore;
            }

            public void setAfterMoreWords(Object afterMoreWords) {
                this.afterMoreWords = afterMoreWords;
            }

            public void setDisplaySyllable(String displaySyllable) {
                this.displaySyllable = displaySyllable;
            }

            public void setIsMatched(boolean isMatched) {
                this.isMatched = isMatched;
            }

            public void setIsMissed(boolean isMissed) {
                this.isMissed = isMissed;
            }

            public void setIsPunctuation(boolean isPunctuation) {
                this.isPunctuation = isPunctuation;
            }

            public void setIsRepeat(Object isRepeat) {
                this.isRepeat = isRepeat;
            }

            public void setRepeatCount(Object repeatCount) {
                this.repeatCount = repeatCount;
            }

            public void setRepeatWord(Object repeatWord) {
                this.repeatWord = repeatWord;
            }

            public void setSentence(int sentence) {
                this.sentence = sentence;
            }

            public void setSpanContent(Object spanContent) {
                this.spanContent = spanContent;
            }

            public void setUncommon(Object uncommon) {
                this.uncommon = uncommon;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setWordType(int wordType) {
                this.wordType = wordType;
            }

            public void setMatchedSequence(List<Integer> matchedSequence) {
                this.matchedSequence = matchedSequence;
            }

            public void setPhonemeCount(int phonemeCount) {
                this.phonemeCount = phonemeCount;
            }

            public void setPhonemeCorrentCount(int phonemeCorrentCount) {
                this.phonemeCorrentCount = phonemeCorrentCount;
            }

            /**
             * Innermost level of the tree: one entry of a WordListBean's syllables list, holding a
             * score, a code string, a match flag and the syllable text. The answerScore getter
             * sits above the field declarations but returns the field just like the other getters.
             */
            public static class SyllablesBean {
                public double getAnswerScore() {
                    return answerScore;
                }

                /**
                 * 分数
                 */
                private double answerScore;
                /**
                 * 编码
                 */
                private String code;
                /**
                 * 匹配
                 */
                private boolean isMatched;
                /**
                 * 音节
                 */
                private String syllable;

                public String getCode() {
                    return code;
                }

                public String getSyllable() {
                    return syllable;
                }

                public boolean isIsMatched() {
                    return isMatched;
                }

                public void setAnswerScore(double answerScore) {
                    this.answerScore = answerScore;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setIsMatched(boolean isMatched) {
                    this.isMatched = isMatched;
                }

                public void setSyllable(String syllable) {
                    this.syllable = syllable;
                }
            }
        }
    }

    /**
     * Returns 0 until setCode is called, so an unset code cannot be told apart from a stored 0.
     */
    public int getCode() {
        return Code;
    }

    /**
     * Null until setData is called, so a chain such as getData().getWordList() has to check for
     * null first.
     */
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
}
