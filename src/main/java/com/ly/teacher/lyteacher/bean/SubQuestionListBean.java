/*
 * Holds one sub-question record, read or written field by field through plain getters and setters
 * that neither check nor change values. It combines two kinds of field. The first kind mirrors the
 * keys of the sample record below: ids, HTML content, answers, media markup, score and timestamps,
 * plus many classification fields typed as Object. The second kind is state that never appears in
 * that record: playback flags, page and question indices, the learner's chosen answer, attached
 * answer data and display flags. Any rule about these values has to be kept by the code that sets
 * them.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of an instance fails with
 * NotSerializableException if any non-null field holds a value whose class is not Serializable.
 * That covers the Object-typed fields, the answer list and its elements, and the
 * ExamCompleteListBean.DataBean held in mDataBean.
 */
public class SubQuestionListBean implements Serializable {

    /**
     * Id : 88
     * ExaminationId : 0
     * BigQuestionId : 30
     * QuestionTypeId : 0
     * OptionalAnswer : <p>A：antisocial B：commented on C：successful D：grief E：delicately</p>
     * RightAnswer : A
     * QuestionContent : <p>You were always miserable in your</p><p>______ at life, but it was your behaviour that ______ to your ______ failure with the girls. The double negative of being unhappy and being unhappyabout your marriage ______ today is still ______ about in the village.</p>
     * DirectionVideo : <p>National Day is coming , now you decid to hold a party, and as the class leader, you are writing an invitation letter to Johnson. Your party will start at 3:00pm , October 1st,2012 in your home. everybody will listen to music,dance</p><p><video class="media-video" controls="controls" title=""></video></p>
     * RecordTime : 0
     * QuestionAudio : <audio title='' controls=''></audio>
     * Score : 10.0
     * CreateBy : 0
     * CreateTime : 2018-08-31 12:00:53
     * UpdateBy : 0
     * UpdateTime : 2018-08-31 12:00:53
     * IsDelete : 0
     * DeleteBy : null
     * DeleteTime : null
     * QuestionOrder : 0
     * ScoreInterType : null
     * ContentDescription : null
     * DifficultyLevel : 3
     * CheckDesc : null
     * Remark : null
     * Cognition : null
     * Levelabc : null
     * Strategy : null
     * SolveMethod : null
     * QuestionSource : 0
     * PrepareTime : 20
     * LanguageSkills : null
     * KnowledgePoint : null
     * Skill : null
     * Topic : null
     * SubTopic : null
     * QuestionIamge : null
     * ErrorAnalysis : null
     * TextGenre : null
     * LocationUnit : null
     * SpecificFunction : null
     * MainFunction : null
     * MainTopic : null
     * ExamAsk : null
     */

    private int Id;
    /**
     * Zero is the int default, so an id that was never set cannot be told apart from one set to 0.
     * In the sample record, ExaminationId and QuestionTypeId are 0 while BigQuestionId is 30.
     */
    private int ExaminationId;
    private int BigQuestionId;
    private int QuestionTypeId;
    /**
     * The sample packs every choice into one HTML paragraph, each as a letter and a full-width
     * colon, for example "A：antisocial", running from A to E.
     */
    private String OptionalAnswer;
    /**
     * In the sample this holds only the letter, "A", so the choice text has to be looked up in
     * OptionalAnswer by that letter.
     */
    private String RightAnswer;
    /**
     * In the sample, blanks are runs of underscores inside HTML paragraphs. There are five of
     * them, matching the five choices A to E in OptionalAnswer.
     */
    private String QuestionContent;
    /**
     * The sample value is HTML with prompt text followed by a video element. It is read back
     * through getQuestionVideo, not a getter named after the field.
     */
    private String DirectionVideo;
    private int RecordTime;
    /**
     * The sample value is HTML audio-element markup, not a bare URL.
     */
    private String QuestionAudio;
    /**
     * The sample value is 10.0. It is stored as float, so fractional scores are kept.
     */
    private float Score;
    private String CreateBy;
    /**
     * The sample value uses the pattern yyyy-MM-dd HH:mm:ss. It is stored as text and never parsed
     * here; UpdateTime is held the same way.
     */
    private String CreateTime;
    private String UpdateBy;
    private String UpdateTime;
    private int IsDelete;
    /**
     * DeleteBy and DeleteTime are null in the sample and typed Object, so their runtime type
     * depends on whatever set them, and a caller must check the type before casting.
     */
    private Object DeleteBy;
    private Object DeleteTime;
    private int QuestionOrder;
    private int ScoreInterType;
    private String ContentDescription;
    /**
     * The sample value is 3. No range is checked, so any int is accepted.
     */
    private int DifficultyLevel;
    /**
     * CheckDesc through SolveMethod are null in the sample and typed Object. Their getters return
     * the raw Object and no conversion is done.
     */
    private Object CheckDesc;
    private Object Remark;
    private Object Cognition;
    private Object Levelabc;
    private Object Strategy;
    private Object SolveMethod;
    private int QuestionSource;
    /**
     * The sample value is 20. It is stored as a plain int with no unit attached.
     */
    private int PrepareTime;

    /**
     * This field and the two that follow are not among the sample keys above, so they stay at
     * their defaults unless set.
     */
    private String SubQuestionAudio;
    /**
     * Public with no accessor, so it is read and written directly. SubQuestionImage works the same
     * way.
     */
    public String SubQuestionContent;
    public String SubQuestionImage;
    /**
     * LanguageSkills through ExamAsk, except QuestionIamge, are all typed Object and were null in
     * the sample.
     */
    private Object LanguageSkills;
    private Object KnowledgePoint;
    private Object Skill;
    private Object Topic;
    private Object SubTopic;
    /**
     * Unlike the Object-typed classification fields around it, this one is a String.
     */
    private String QuestionIamge;
    private Object ErrorAnalysis;
    private Object TextGenre;
    private Object LocationUnit;
    private Object SpecificFunction;
    private Object MainFunction;
    private Object MainTopic;
    private Object ExamAsk;

    /**
     * Public with no accessor, so code sets and reads it directly. It defaults to 0 until set.
     */
    public int ShowQuestionContent;//1表示含有填空，0不含填空
    /**
     * Public with no accessor. It defaults to 0 until set.
     */
    public int AudioFrequency;//0,只有开头有音频，1表示后面也有音频

    /**
     * Client-side playback state that is never in the record. It starts false, and
     * mPlayingPosition starts at 0.
     */
    private boolean mPlaying;
    private int mPlayingPosition;
    /**
     * The field and its getter share the name isFinish, which Java allows because fields and
     * methods live in separate namespaces.
     */
    private boolean isFinish;
    /**
     * mPageIndex, mQuestionCount and mBigQuestionIndex are client-side positions that start at 0.
     * Nothing keeps them consistent with one another.
     */
    private int mPageIndex;
    private int mQuestionCount;
    private int mBigQuestionIndex;

    /**
     * Kept apart from RightAnswer, so the chosen letter and the correct letter can be held side by
     * side. It is null until setMyOptionAnswer is called.
     */
    private String mMyOptionAnswer;
    /**
     * setAnswerList stores the caller's list reference without copying it, so later changes made
     * through that list show up here too.
     */
    private List<ObjectAnswerContentBean.DataBean> mAnswerList;
    private ExamCompleteListBean.DataBean mDataBean;
    /**
     * mShowAnswer and mFromBigQuestion are client-side display flags that start false.
     */
    private boolean mShowAnswer;
    private boolean mFromBigQuestion;

    //填空的子题录的音频
    private boolean mAddQuestionAudio;

    public int questionIndex;//小题序号
    /**
     * This is the only field with an initializer, so every new instance counts as a choice
     * question until it is set to false.
     */
    public boolean isChoose = true;//是否是选择题

    /**
     * Returns null until setAnswerList has been called.
     */
    public List<ObjectAnswerContentBean.DataBean> getAnswerList() {
        return mAnswerList;
    }

    public void setAnswerList(List<ObjectAnswerContentBean.DataBean> answerList) {
        mAnswerList = answerList;
    }

    public int getBigQuestionId() {
        return BigQuestionId;
    }

    /**
     * A client-side position, separate from BigQuestionId, which is the id taken from the record.
     * Setting one never changes the other.
     */
    public int getBigQuestionIndex() {
        return mBigQuestionIndex;
    }

    public void setBigQuestionIndex(int bigQuestionIndex) {
        mBigQuestionIndex = bigQuestionIndex;
    }

    public void setBigQuestionId(int bigQuestionId) {
        BigQuestionId = bigQuestionId;
    }

    public Object getCheckDesc() {
        return CheckDesc;
    }

    public void setCheckDesc(Object checkDesc) {
        CheckDesc = checkDesc;
    }

    public Object getCognition() {
        return Cognition;
    }

    public void setCognition(Object cognition) {
        Cognition = cognition;
    }

    public String getContentDescription() {
        return ContentDescription;
    }

    public void setContentDescription(String contentDescription) {
        ContentDescription = contentDescription;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        DifficultyLevel = difficultyLevel;
    }

    /**
     * Reads DirectionVideo. Its matching setter is setDirectionVideo, so the two accessor names
     * differ.
     */
    public String getQuestionVideo() {
        return DirectionVideo;
    }

    public void setDirectionVideo(String directionVideo) {
        DirectionVideo = directionVideo;
    }

    public Object getDeleteBy() {
        return DeleteBy;
    }

    public void setDeleteBy(Object deleteBy) {
        DeleteBy = deleteBy;
    }

    public Object getDeleteTime() {
        return DeleteTime;
    }

    public void setDeleteTime(Object deleteTime) {
        DeleteTime = deleteTime;
    }

    public Object getErrorAnalysis() {
        return ErrorAnalysis;
    }

    public void setErrorAnalysis(Object errorAnalysis) {
        ErrorAnalysis = errorAnalysis;
    }

    public int getExaminationId() {
        return ExaminationId;
    }

    public void setExaminationId(int examinationId) {
        ExaminationId = examinationId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public Object getExamAsk() {
        return ExamAsk;
    }

    public void setExamAsk(Object examAsk) {
        ExamAsk = examAsk;
    }

    public Object getKnowledgePoint() {
        return KnowledgePoint;
    }

    public void setKnowledgePoint(Object knowledgePoint) {
        KnowledgePoint = knowledgePoint;
    }

    public Object getLanguageSkills() {
        return LanguageSkills;
    }

    public void setLanguageSkills(Object languageSkills) {
        LanguageSkills = languageSkills;
    }

    public Object getLevelabc() {
        return Levelabc;
    }

    public void setLevelabc(Object levelabc) {
        Levelabc = levelabc;
    }

    public Object getLocationUnit() {
        return LocationUnit;
    }

    public void setLocationUnit(Object locationUnit) {
        LocationUnit = locationUnit;
    }

    public Object getMainFunction() {
        return MainFunction;
    }

    public void setMainFunction(Object mainFunction) {
        MainFunction = mainFunction;
    }

    public Object getMainTopic() {
        return MainTopic;
    }

    public void setMainTopic(Object mainTopic) {
        MainTopic = mainTopic;
    }

    /**
     * Returns null until a choice has been stored with setMyOptionAnswer.
     */
    public String getMyOptionAnswer() {
        return mMyOptionAnswer;
    }

    public void setMyOptionAnswer(String optionAnswer) {
        mMyOptionAnswer = optionAnswer;
    }

    public String getOptionalAnswer() {
        return OptionalAnswer;
    }

    public void setOptionalAnswer(String optionalAnswer) {
        OptionalAnswer = optionalAnswer;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    public void setPlayingPosition(int playingPosition) {
        mPlayingPosition = playingPosition;
    }

    public int getPrepareTime() {
        return PrepareTime;
    }

    public void setPrepareTime(int prepareTime) {
        PrepareTime = prepareTime;
    }

    public String getQuestionAudio() {
        return QuestionAudio;
    }

    public void setQuestionAudio(String questionAudio) {
        QuestionAudio = questionAudio;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String questionContent) {
        QuestionContent = questionContent;
    }

    public int getQuestionCount() {
        return mQuestionCount;
    }

    public void setQuestionCount(int questionCount) {
        mQuestionCount = questionCount;
    }

    public String getQuestionIamge() {
        return QuestionIamge;
    }

    public void setQuestionIamge(String questionIamge) {
        QuestionIamge = questionIamge;
    }

    public int getQuestionOrder() {
        return QuestionOrder;
    }

    public void setQuestionOrder(int questionOrder) {
        QuestionOrder = questionOrder;
    }

    public int getQuestionSource() {
        return QuestionSource;
    }

    public void setQuestionSource(int questionSource) {
        QuestionSource = questionSource;
    }

    public int getQuestionTypeId() {
        return QuestionTypeId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        QuestionTypeId = questionTypeId;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int recordTime) {
        RecordTime = recordTime;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object remark) {
        Remark = remark;
    }

    /**
     * Returns the letter form shown in the sample, for example "A", not the choice text.
     */
    public String getRightAnswer() {
        return RightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        RightAnswer = rightAnswer;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        Score = score;
    }

    public int getScoreInterType() {
        return ScoreInterType;
    }

    public void setScoreInterType(int scoreInterType) {
        ScoreInterType = scoreInterType;
    }

    public Object getSkill() {
        return Skill;
    }

    public void setSkill(Object skill) {
        Skill = skill;
    }

    public Object getSolveMethod() {
        return SolveMethod;
    }

    public void setSolveMethod(Object solveMethod) {
        SolveMethod = solveMethod;
    }

    public Object getSpecificFunction() {
        return SpecificFunction;
    }

    public void setSpecificFunction(Object specificFunction) {
        SpecificFunction = specificFunction;
    }

    public Object getStrategy() {
        return Strategy;
    }

    public void setStrategy(Object strategy) {
        Strategy = strategy;
    }

    public String getSubQuestionAudio() {
        return SubQuestionAudio;
    }

    public void setSubQuestionAudio(String subQuestionAudio) {
        SubQuestionAudio = subQuestionAudio;
    }

    public Object getSubTopic() {
        return SubTopic;
    }

    public void setSubTopic(Object subTopic) {
        SubTopic = subTopic;
    }

    public Object getTextGenre() {
        return TextGenre;
    }

    public void setTextGenre(Object textGenre) {
        TextGenre = textGenre;
    }

    public Object getTopic() {
        return Topic;
    }

    public void setTopic(Object topic) {
        Topic = topic;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * The getter is named after the field rather than using isFinished, so callers write
     * isFinish() and setFinish(...).
     */
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
    }

    public boolean isShowAnswer() {
        return mShowAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        mShowAnswer = showAnswer;
    }

    /**
     * Returns null until setDataBean is called. The reference is shared, not copied.
     */
    public ExamCompleteListBean.DataBean getDataBean() {
        return mDataBean;
    }

    public void setDataBean(ExamCompleteListBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    public boolean isFromBigQuestion() {
        return mFromBigQuestion;
    }

    public void setFromBigQuestion(boolean fromBigQuestion) {
        mFromBigQuestion = fromBigQuestion;
    }

    /**
     * Backs the flag described by the comment on mAddQuestionAudio. It starts false.
     */
    public boolean isAddQuestionAudio() {
        return mAddQuestionAudio;
    }

    public void setAddQuestionAudio(boolean addQuestionAudio) {
        mAddQuestionAudio = addQuestionAudio;
    }
}
