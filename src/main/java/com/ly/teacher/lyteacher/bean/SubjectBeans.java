/*
 * Holds one homework task record: ids, direction text, media paths, scores, timestamps, type and
 * unit. It also carries a few public client-side fields that the sample lacks. Every accessor is a
 * plain getter or setter. Fields that were null in the sample are typed Object, so their runtime
 * type depends on whatever set them.
 */
package com.ly.teacher.lyteacher.bean;

public class SubjectBeans {
    /**
     * answerContent :
     * articleId : 2639
     * audioPath : null
     * createTime : 2018-09-01 18:14:22.000
     * direction : 听音频和帖子完成话题或任务A。在完成第十话题后录制作文和录像A。（听音频十分钟，完成话题和任务九十分钟，完成录音录像五分钟）
     * fromId : null
     * homeworkAudioPath : null
     * homeworkId : 157
     * homeworkScore : null
     * id : 1458
     * keywords : null
     * maxScore : 10
     * questionAudio : null
     * questionContent :
     * questionImage :
     * questionImageTypefour : null
     * questionVideo : null
     * recordTime : 0
     * sQuestions : null
     * score : null
     * scoreInterType : null
     * status : null
     * type : 4
     * typeName : 进行本文中核心知识的听、说、读、写的输入和输出活动，完成任务的录音
     * types : null
     * unit : Task
     * unitNum : 1
     * updateTime : 2018-09-01 18:14:22.000
     * userId : null
     */

    private String answerContent;
    /**
     * The sample value 2639 is numeric, yet it is kept as a String, while homeworkId and id are
     * int.
     */
    private String articleId;
    private Object audioPath;
    /**
     * The sample value has the form yyyy-MM-dd HH:mm:ss.SSS, which includes milliseconds, unlike
     * the timestamps in SubQuestionListBean. It is stored as text.
     */
    private String createTime;
    /**
     * Free-text instructions for the task, shown in the sample in Chinese.
     */
    private String direction;
    /**
     * Public, with no accessor and no sample key, so it is null unless set directly.
     */
    public String directionId;
    private Object fromId;
    private Object homeworkAudioPath;
    private int homeworkId;
    /**
     * Typed Object because it was null in the sample. Any caller must check its type before using
     * it as a number.
     */
    private Object homeworkScore;
    private int id;
    private Object keywords;
    /**
     * The sample value is 10. It is an int, while score is an Object that was null in the sample.
     */
    private int maxScore;
    /**
     * A String here, while audioPath and homeworkAudioPath are typed Object.
     */
    private String questionAudio;
    private String questionContent;
    private String questionImage;
    private Object questionImageTypefour;
    private String questionVideo;
    private int recordTime;
    /**
     * Its accessors are named getSQuestions and setSQuestions, with a capital S.
     */
    private Object sQuestions;
    private Object score;
    private Object scoreInterType;
    private Object status;
    /**
     * The sample value is 4, and typeName carries the matching description text. Nothing here
     * keeps the two in step.
     */
    private int type;
    private String typeName;
    private Object types;
    /**
     * The sample splits the label into unit "Task" and unitNum 1, whereas SubjectBean holds the
     * same kind of label as the single string "1_Task".
     */
    private String unit;
    private int unitNum;
    private String updateTime;
    private Object userId;
    /**
     * Public, with no accessor, not in the sample, and 0 until set.
     */
    public int paragraphPosition;
    /**
     * Public with no accessor. It defaults to 0.
     */
    public int examNumber;//选择题考试序号
    /**
     * An int here, while SubQuestionListBean holds its CheckDesc as an Object.
     */
    public int checkDesc;
    /**
     * Public, and separate from direction. Nothing copies one into the other.
     */
    public String instruction;

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Object getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(Object audioPath) {
        this.audioPath = audioPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Object getFromId() {
        return fromId;
    }

    public void setFromId(Object fromId) {
        this.fromId = fromId;
    }

    public Object getHomeworkAudioPath() {
        return homeworkAudioPath;
    }

    public void setHomeworkAudioPath(Object homeworkAudioPath) {
        this.homeworkAudioPath = homeworkAudioPath;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Object getHomeworkScore() {
        return homeworkScore;
    }

    public void setHomeworkScore(Object homeworkScore) {
        this.homeworkScore = homeworkScore;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public String getQuestionAudio() {
        return questionAudio;
    }

    public void setQuestionAudio(String questionAudio) {
        this.questionAudio = questionAudio;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public Object getQuestionImageTypefour() {
        return questionImageTypefour;
    }

    public void setQuestionImageTypefour(Object questionImageTypefour) {
        this.questionImageTypefour = questionImageTypefour;
    }

    public String getQuestionVideo() {
        return questionVideo;
    }

    public void setQuestionVideo(String questionVideo) {
        this.questionVideo = questionVideo;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public Object getSQuestions() {
        return sQuestions;
    }

    public void setSQuestions(Object sQuestions) {
        this.sQuestions = sQuestions;
    }

    /**
     * Returns the raw Object, which was null in the sample. A caller must check for null and the
     * runtime type before converting it to a number.
     */
    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public Object getScoreInterType() {
        return scoreInterType;
    }

    public void setScoreInterType(Object scoreInterType) {
        this.scoreInterType = scoreInterType;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Object getTypes() {
        return types;
    }

    public void setTypes(Object types) {
        this.types = types;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
