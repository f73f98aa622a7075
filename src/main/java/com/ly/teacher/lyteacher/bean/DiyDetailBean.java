/*
 * Holds a response with a string code and message, an answer type value, a list of answer types
 * and a list of per-question records. Every field is public, and the getters and setters only read
 * or assign the field, so direct field access and accessor calls see the same value. ListBean is
 * the only Serializable type here, so a question record can be serialized alone but the outer
 * response cannot.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class DiyDetailBean {

    public String code;
    public String message;
    public int AnswerType;
    /**
     * The field is named List like the imported type; Java keeps type and variable names apart, so
     * List<ListBean> still means java.util.List while getList and setList reach the field.
     */
    public List<ListBean> List;
    /**
     * AnswerType and AnswerTypes have no accessors and are read or written as public fields;
     * AnswerTypes stays null until something assigns it.
     */
    public List<Integer> AnswerTypes;

    /**
     * Java serialization of a record writes every non-transient field, so each Object-typed field
     * such as questionImage or direction must hold a serializable value or null, or writing throws
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {

        public int id;
        public String questionContent;
        public int userAnswerCount;
        public int AnswerCount;
        public int recordTime;
        public String questionVideo;
        public Object questionImage;
        public Object questionAudio;
        public int questionType;
        public String score;
        /**
         * scored has no accessor, unlike score; both hold text as given, so any numeric reading
         * must cope with null or non-numeric strings.
         */
        public String scored;
        public String answerAudio;
        public String answerContent;
        public int oldLength;
        public Object userId;
        public String answer;
        public int phonetic;
        public Object homeworkAudioPath;
        /**
         * This field is reached through getSubmitTime and setSubmitTime, whose names differ from
         * the field, so a search for the field name alone misses these accessors.
         */
        public long SubmitTimeex;
        public Object direction;
        public Object fromId;
        /**
         * The float scores accuracyScore, integrityScore, fluencyScore and maxScore read as 0.0
         * until set, so an unset score cannot be told apart from a real zero.
         */
        public float accuracyScore;
        public int isCheck;
        public float integrityScore;
        public int scoreInterType;
        public Object homeworkScore;
        public float maxScore;//最大分数
        public float fluencyScore;
        /**
         * revertStatus and TeacherComment, like oldLength, have no accessors and are read or set
         * directly as public fields.
         */
        public int revertStatus;
        public String TeacherComment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public int getUserAnswerCount() {
            return userAnswerCount;
        }

        public void setUserAnswerCount(int userAnswerCount) {
            this.userAnswerCount = userAnswerCount;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }

        /**
         * The parameter shares the field's name, so this. is required; a bare AnswerCount =
         * AnswerCount would assign the parameter to itself and leave the field at 0.
         */
        public void setAnswerCount(int AnswerCount) {
            this.AnswerCount = AnswerCount;
        }

        public int getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(int recordTime) {
            this.recordTime = recordTime;
        }

        public String getQuestionVideo() {
            return questionVideo;
        }

        public void setQuestionVideo(String questionVideo) {
            this.questionVideo = questionVideo;
        }

        public Object getQuestionImage() {
            return questionImage;
        }

        public void setQuestionImage(Object questionImage) {
            this.questionImage = questionImage;
        }

        public Object getQuestionAudio() {
            return questionAudio;
        }

        public void setQuestionAudio(Object questionAudio) {
            this.questionAudio = questionAudio;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAnswerAudio() {
            return answerAudio;
        }

        public void setAnswerAudio(String answerAudio) {
            this.answerAudio = answerAudio;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(int phonetic) {
            this.phonetic = phonetic;
        }

        public Object getHomeworkAudioPath() {
            return homeworkAudioPath;
        }

        public void setHomeworkAudioPath(Object homeworkAudioPath) {
            this.homeworkAudioPath = homeworkAudioPath;
        }

        public float getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(float maxScore) {
            this.maxScore = maxScore;
        }

        /**
         * Returns the SubmitTimeex value, which is 0 when never set.
         */
        public long getSubmitTime() {
            return SubmitTimeex;
        }

        public void setSubmitTime(long SubmitTimeex) {
            this.SubmitTimeex = SubmitTimeex;
        }

        public Object getDirection() {
            return direction;
        }

        public void setDirection(Object direction) {
            this.direction = direction;
        }

        public Object getFromId() {
            return fromId;
        }

        public void setFromId(Object fromId) {
            this.fromId = fromId;
        }

        public float getAccuracyScore() {
            return accuracyScore;
        }

        public void setAccuracyScore(float accuracyScore) {
            this.accuracyScore = accuracyScore;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }


        public float getIntegrityScore() {
            return integrityScore;
        }

        public void setIntegrityScore(float integrityScore) {
            this.integrityScore = integrityScore;
        }

        public int getScoreInterType() {
            return scoreInterType;
        }

        public void setScoreInterType(int scoreInterType) {
            this.scoreInterType = scoreInterType;
        }


        public Object getHomeworkScore() {
            return homeworkScore;
        }

        public void setHomeworkScore(Object homeworkScore) {
            this.homeworkScore = homeworkScore;
        }

        public float getFluencyScore() {
            return fluencyScore;
        }

        public void setFluencyScore(float fluencyScore) {
            this.fluencyScore = fluencyScore;
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean; it
     * is null until setList or direct assignment sets it.
     */
    public List<ListBean> getList() {
        return List;
    }

    /**
     * Stores the caller's list by reference with no null check.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }
}
