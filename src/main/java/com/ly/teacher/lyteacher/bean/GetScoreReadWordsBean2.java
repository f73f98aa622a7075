/*
 * Holds the nested result of a read-words scoring response. The top level is a flat status of
 * code, message and responseTime, plus a ResultBean. The ResultBean carries the overall score,
 * aggregate counters, per-word user timing and a per-word list that goes down to syllables. Every
 * class here only holds values: each getter returns exactly what the matching setter stored, with
 * no computation, checks or copying, and no call order is required. Unset fields keep Java
 * defaults (0, false or null), so readers must null-check result, additional and every list before
 * walking them.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Root of the tree; only result links down to the nested scoring data, while the other three
 * fields form a flat status.
 */
public class GetScoreReadWordsBean2 {

    /**
     * An int here, unlike GetShoppingBean and several other beans where Code is a String, so a
     * missing value reads as 0.
     */
    private int code;
    private String message;
    /**
     * Kept as an unparsed String; nothing here converts it to a time type.
     */
    private String responseTime;
    /**
     * Null until setResult is called, so getResult().getStar() throws NullPointerException on a
     * response that has no result.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Outcome of one scoring pass: scalar scores and phonograms at the top, aggregate counters in
     * additional, and two separate lists, userWords and wordList.
     */
    public static class ResultBean {

        /**
         * Plain int with no range check; any value set is returned unchanged.
         */
        private int star;
        private String userContent;
        /**
         * Null until set, so readers must check it before reading any counter.
         */
        private AdditionalBean additional;
        private String audioPath;
        /**
         * Stored as float, so a fractional score such as 87.5 survives; WordListBean.answerScore
         * is also float, while GetTextParagraphBean keeps its per-word score as an int.
         */
        private float answerScore;
        /**
         * wordPhonogram and userPhonogram are two independent strings; nothing here compares or
         * aligns them.
         */
        private String wordPhonogram;
        private String userPhonogram;
        /**
         * userWords and wordList are separate lists, and this class enforces no index link between
         * them; their sizes may differ, so any pairing is up to the reader.
         */
        private List<UserWordsBean> userWords;
        private List<WordListBean> wordList;

        public int getStar() {
            return star;
        }

        public String getUserContent() {
            return userContent;
        }

        public AdditionalBean getAdditional() {
            return additional;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public float getAnswerScore() {
            return answerScore;
        }

        public String getWordPhonogram() {
            return wordPhonogram;
        }

        public String getUserPhonogram() {
            return userPhonogram;
        }

        public List<UserWordsBean> getUserWords() {
            return userWords;
        }

        public List<WordListBean> getWordList() {
            return wordList;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setUserContent(String userContent) {
            this.userContent = userContent;
        }

        public void setAdditional(AdditionalBean additional) {
            this.additional = additional;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public void setAnswerScore(float answerScore) {
            this.answerScore = answerScore;
        }

        public void setWordPhonogram(String wordPhonogram) {
            this.wordPhonogram = wordPhonogram;
        }

        public void setUserPhonogram(String userPhonogram) {
            this.userPhonogram = userPhonogram;
        }

        /**
         * The list reference is stored as given, not copied, so later changes to the caller's list
         * show through getUserWords and the reverse.
         */
        public void setUserWords(List<UserWordsBean> userWords) {
            this.userWords = userWords;
        }

        public void setWordList(List<WordListBean> wordList) {
            this.wordList = wordList;
        }

        /**
         * Flat set of int counters for the whole result; all default to 0, so a 0 cannot be told
         * apart from a counter that was never set.
         */
        public static class AdditionalBean {

            private int stressCount;
            private int substressCount;
            private int errorCount;
            private int correctCount;
            /**
             * No ratio is derived here; a reader computing one must guard phonemeCount being 0 and
             * avoid int division, since phonemeCorrentCount 3 over phonemeCount 4 gives 3 / 4 = 0
             * unless cast to float first to get 0.75.
             */
            private int phonemeCorrentCount;
            private int partCorrentCount;
            private int phonemeCount;
            private int wordCount;
            private int sentenceCount;
            /**
             * Typed as int, so it cannot hold a fractional value; something like 12.5 must be
             * truncated or rounded before it can be set.
             */
            private int phonemeAvgDuration;
            private int fluency;
            private int userPhonemeCount;
            private int wordRate;

            public int getStressCount() {
                return stressCount;
            }

            public int getSubstressCount() {
                return substressCount;
            }

            public int getErrorCount() {
                return errorCount;
            }

            public int getCorrectCount() {
                return correctCount;
            }

            public int getPhonemeCorrentCount() {
                return phonemeCorrentCount;
            }

            public int getPartCorrentCount() {
                return partCorrentCount;
            }

            public int getPhonemeCount() {
                return phonemeCount;
            }

            public int getWordCount() {
                return wordCount;
            }

            public int getSentenceCount() {
                return sentenceCount;
            }

            public int getPhonemeAvgDuration() {
                return phonemeAvgDuration;
            }

            public int getFluency() {
                return fluency;
            }

            public int getUserPhonemeCount() {
                return userPhonemeCount;
            }

            public int getWordRate() {
                return wordRate;
            }

            public void setStressCount(int stressCount) {
                this.stressCount = stressCount;
            }

            public void setSubstressCount(int substressCount) {
                this.substressCount = substressCount;
            }

            public void setErrorCount(int errorCount) {
                this.errorCount = errorCount;
            }

            public void setCorrectCount(int correctCount) {
                this.correctCount = correctCount;
            }

            public void setPhonemeCorrentCount(int phonemeCorrentCount) {
                this.phonemeCorrentCount = phonemeCorrentCount;
            }

            public void setPartCorrentCount(int partCorrentCount) {
                this.partCorrentCount = partCorrentCount;
            }

            public void setPhonemeCount(int phonemeCount) {
                this.phonemeCount = phonemeCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }

            public void setSentenceCount(int sentenceCount) {
                this.sentenceCount = sentenceCount;
            }

            public void setPhonemeAvgDuration(int phonemeAvgDuration) {
                this.phonemeAvgDuration = phonemeAvgDuration;
            }

            public void setFluency(int fluency) {
                this.fluency = fluency;
            }

            public void setUserPhonemeCount(int userPhonemeCount) {
                this.userPhonemeCount = userPhonemeCount;
            }

            public void setWordRate(int wordRate) {
                this.wordRate = wordRate;
            }
        }

        /**
         * One entry of userWords, holding timing, syllable counts, speed data, a confidence value
         * and a pause flag.
         */
        public static class UserWordsBean {

            private String speedType;
            /**
             * startTime/endTime and start_Time/end_Time are two independent pairs, each with its
             * own accessors; setting one pair never updates the other, so code must read the pair
             * that was filled.
             */
            private int startTime;
            private int endTime;
            private String text;
            private int syllableCount;
            private int pronounceSyllableCount;
            private int phonemeCount;
            /**
             * confidence is a float while speedScore is an int, so only confidence keeps
             * fractional values.
             */
            private float confidence;
            private int speedScore;
            /**
             * Syllables here are plain strings, whereas WordListBean.syllables holds SyllablesBean
             * objects with a score and a match flag.
             */
            private List<String> syllables;
            /**
             * Defaults to false, so an entry where this was never set reads as not paused.
             */
            private boolean isPause;
            private int end_Time;
            private int start_Time;

            public String getSpeedType() {
                return speedType;
            }

            public int getStartTime() {
                return startTime;
            }

            public int getEndTime() {
                return endTime;
            }

            public String getText() {
                return text;
            }

            public int getSyllableCount() {
                return syllableCount;
            }

            public int getPronounceSyllableCount() {
                return pronounceSyllableCount;
            }

            public int getPhonemeCount() {
                return phonemeCount;
            }

            public int getSpeedScore() {
                return speedScore;
            }

            public List<String> getSyllables() {
                return syllables;
            }

            /**
             * Named isIsPause, with setter setIsPause, for the field isPause; renaming either
             * changes the property name that JavaBeans-style introspection derives from them.
             */
            public boolean isIsPause() {
                return isPause;
            }

            public int getEnd_Time() {
                return end_Time;
            }

            public int getStart_Time() {
                return start_Time;
            }

            public void setSpeedType(String speedType) {
                this.speedType = speedType;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setSyllableCount(int syllableCount) {
                this.syllableCount = syllableCount;
            }

            public void setPronounceSyllableCount(int pronounceSyllableCount) {
                this.pronounceSyllableCount = pronounceSyllableCount;
            }

            public void setPhonemeCount(int phonemeCount) {
                this.phonemeCount = phonemeCount;
            }

            public void setSpeedScore(int speedScore) {
                this.speedScore = speedScore;
            }

            public void setSyllables(List<String> syllables) {
                this.syllables = syllables;
            }

            public void setIsPause(boolean isPause) {
                this.isPause = isPause;
            }

            public void setEnd_Time(int end_Time) {
                this.end_Time = end_Time;
            }

            public void setStart_Time(int start_Time) {
                this.start_Time = start_Time;
            }

            public float getConfidence() {
                return confidence;
            }

            public void setConfidence(float confidence) {
                this.confidence = confidence;
            }
        }

        /**
         * One entry of wordList: a word with its sequence, sentence index, timing and score, a set
         * of boolean flags, and three nested lists.
         */
        public static class WordListBean {

            private String word;
            /**
             * sequence and sentence are plain ints with no range or ordering check, and the list
             * is not sorted here, so readers that need order must sort or index by them.
             */
            private int sequence;
            private String displaySyllable;
            private float answerScore;
            private int startTime;
            private int endTime;
            private int sentence;
            /**
             * repeatCount is kept apart from the isRepeat and repeatWord flags; none of the three
             * is derived from another.
             */
            private int repeatCount;
            /**
             * Seven boolean flags (uncommon, isMatched, isPunctuation, isRepeat, afterMore,
             * isMissed, repeatWord) are independent and all default to false; nothing here rejects
             * any combination of them.
             */
            private boolean uncommon;
            private int phonemeCount;
            private int phonemeCorrentCount;
            private boolean isMatched;
            private boolean isPunctuation;
            private boolean isRepeat;
            private boolean afterMore;
            /**
             * original is a separate string from word; each is stored exactly as given.
             */
            private String original;
            private boolean isMissed;
            private boolean repeatWord;
            private String wordType;
            private List<SyllablesBean> syllables;
            /**
             * Holds boxed Integer values, so elements can be null, and unboxing a null element
             * into an int throws NullPointerException.
             */
            private List<Integer> matchedSequence;
            /**
             * Not tied to the afterMore flag here: the flag can be true while this list is null or
             * empty, and the reverse.
             */
            private List<String> afterMoreWords;

            public String getWord() {
                return word;
            }

            public int getSequence() {
                return sequence;
            }

            public String getDisplaySyllable() {
                return displaySyllable;
            }

            public float getAnswerScore() {
                return answerScore;
            }

            public int getStartTime() {
                return startTime;
            }

            public int getEndTime() {
                return endTime;
            }

            public int getSentence() {
                return sentence;
            }

            public int getRepeatCount() {
                return repeatCount;
            }

            public boolean isUncommon() {
                return uncommon;
            }

            public int getPhonemeCount() {
                return phonemeCount;
            }

            public int getPhonemeCorrentCount() {
                return phonemeCorrentCount;
            }

            /**
             * Boolean getters keep the field's is prefix, giving names such as isIsMatched,
             * isIsPunctuation, isIsRepeat and isIsMissed.
             */
            public boolean isIsMatched() {
                return isMatched;
            }

            public boolean isIsPunctuation() {
                return isPunctuation;
            }

            public boolean isIsRepeat() {
                return isRepeat;
            }

            public boolean isAfterMore() {
                return afterMore;
            }

            public String getOriginal() {
                return original;
            }

            public boolean isIsMissed() {
                return isMissed;
            }

            public boolean isRepeatWord() {
                return repeatWord;
            }

            public String getWordType() {
                return wordType;
            }

            public List<SyllablesBean> getSyllables() {
                return syllables;
            }

            public List<Integer> getMatchedSequence() {
                return matchedSequence;
            }

            public List<String> getAfterMoreWords() {
                return afterMoreWords;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setDisplaySyllable(String displaySyllable) {
                this.displaySyllable = displaySyllable;
            }

            public void setAnswerScore(float answerScore) {
                this.answerScore = answerScore;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public void setSentence(int sentence) {
                this.sentence = sentence;
            }

            public void setRepeatCount(int repeatCount) {
                this.repeatCount = repeatCount;
            }

            public void setUncommon(boolean uncommon) {
                this.uncommon = uncommon;
            }

            public void setPhonemeCount(int phonemeCount) {
                this.phonemeCount = phonemeCount;
            }

            public void setPhonemeCorrentCount(int phonemeCorrentCount) {
                this.phonemeCorrentCount = phonemeCorrentCount;
            }

            public void setIsMatched(boolean isMatched) {
                this.isMatched = isMatched;
            }

            public void setIsPunctuation(boolean isPunctuation) {
                this.isPunctuation = isPunctuation;
            }

            public void setIsRepeat(boolean isRepeat) {
                this.isRepeat = isRepeat;
            }

            public void setAfterMore(boolean afterMore) {
                this.afterMore = afterMore;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public void setIsMissed(boolean isMissed) {
                this.isMissed = isMissed;
            }

            public void setRepeatWord(boolean repeatWord) {
                this.repeatWord = repeatWord;
            }

            public void setWordType(String wordType) {
                this.wordType = wordType;
            }

            public void setSyllables(List<SyllablesBean> syllables) {
                this.syllables = syllables;
            }

            public void setMatchedSequence(List<Integer> matchedSequence) {
                this.matchedSequence = matchedSequence;
            }

            public void setAfterMoreWords(List<String> afterMoreWords) {
                this.afterMoreWords = afterMoreWords;
            }

            /**
             * Per-syllable detail inside a WordListBean: the syllable text, a String code, a float
             * score and a match flag.
             */
            public static class SyllablesBean {

                private String syllable;
                /**
                 * A String here, with no link to the int code of the top-level bean.
                 */
                private String code;
                private float answerScore;
                private boolean isMatched;

                public String getSyllable() {
                    return syllable;
                }

                public String getCode() {
                    return code;
                }

                public float getAnswerScore() {
                    return answerScore;
                }

                public boolean isIsMatched() {
                    return isMatched;
                }

                public void setSyllable(String syllable) {
                    this.syllable = syllable;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setAnswerScore(float answerScore) {
                    this.answerScore = answerScore;
                }

                public void setIsMatched(boolean isMatched) {
                    this.isMatched = isMatched;
                }
            }
        }
    }
}
