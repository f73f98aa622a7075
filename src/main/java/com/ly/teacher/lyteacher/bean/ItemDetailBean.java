/*
 * Holds one decoded homework-question response: a code and message, an optional subject, and a
 * list of ListBean entries, one per question. Each ListBean keeps the received question fields
 * (text, answers, media paths, scores, times) next to fields only the client sets, such as
 * itemType for a multi-item list adapter, playback flags and positions, and a local answer. Every
 * getter and setter passes references straight through. The list and entries handed out are
 * therefore the same objects stored here, and a change made through any holder shows through all
 * of them.
 */
package com.ly.teacher.lyteacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ItemDetailBean {
    /**
     * code : 0
     * List : [{"articleId":"955","questionImageTypefour":"","direction":"五下教育科学出版社物理","sQuestions":null,"fluencyScore":-1,"unit":"10","maxScore":100,"keywords":null,"createTime":0,"isCheck":0,"answerContent":"ABC","type":1,"scoreInterType":10,"audioPath":null,"accuracyScore":-1,"userId":null,"types":null,"typeName":"单项选择题","answer":"A","score":0,"homeworkId":16,"phonetic":0,"questionContent":"$[1] What is the true ancient name of Shakespeare's hometown? \\n $[2] What is the true ancient name of Shakespeare's hometown? aaa \\n $[3] What is the true ancient name of Shakespeare's hometown? ass \\n $[4] What is the true ancient name of Shakespeare's hometown? sss \\n","id":174,"homeworkScore":0,"questionAudio":null,"unitNum":2,"homeworkAudioPath":null,"updateTime":0,"status":0,"questionVideo":null,"recordTime":0,"questionImage":null,"integrityScore":-1},{"articleId":"958","questionImageTypefour":"","direction":"五下教育科学出版社物理","sQuestions":null,"fluencyScore":-1,"unit":"10","maxScore":100,"keywords":null,"createTime":0,"isCheck":0,"answerContent":"A BC","type":1,"scoreInterType":10,"audioPath":null,"accuracyScore":-1,"userId":null,"types":null,"typeName":"单项选择题","answer":"BC","score":0,"homeworkId":16,"phonetic":0,"questionContent":"$[1] What is the true ancient name of Shakespeare's hometown? aaa \\n $[2] What is the true ancient name of Shakespeare's hometown? ass \\n $[3] What is the true ancient name of Shakespeare's hometown? sss \\n ","id":184,"homeworkScore":0,"questionAudio":null,"unitNum":2,"homeworkAudioPath":null,"updateTime":0,"status":0,"questionVideo":null,"recordTime":0,"questionImage":null,"integrityScore":-1},{"articleId":"959","questionImageTypefour":"","direction":"五下教育科学出版社物理","sQuestions":null,"fluencyScore":-1,"unit":"10","maxScore":100,"keywords":null,"createTime":0,"isCheck":0,"answerContent":"A BC","type":1,"scoreInterType":10,"audioPath":null,"accuracyScore":-1,"userId":null,"types":null,"typeName":"单项选择题","answer":"BC","score":0,"homeworkId":16,"phonetic":0,"questionContent":"$[1] What is the true ancient name of Shakespeare's hometown? ass \\n $[2] What is the true ancient name of Shakespeare's hometown? sss \\n $[3] What is the true ancient name of Shakespeare's hometown? lll \\n ","id":190,"homeworkScore":0,"questionAudio":null,"unitNum":2,"homeworkAudioPath":null,"updateTime":0,"status":0,"questionVideo":null,"recordTime":0,"questionImage":null,"integrityScore":-1},{"articleId":"964","questionImageTypefour":"","direction":"五下教育科学出版社物理","sQuestions":null,"fluencyScore":-1,"unit":"10","maxScore":100,"keywords":null,"createTime":0,"isCheck":0,"answerContent":"A BC","type":1,"scoreInterType":10,"audioPath":null,"accuracyScore":-1,"userId":null,"types":null,"typeName":"单项选择题","answer":"CD","score":0,"homeworkId":16,"phonetic":0,"questionContent":"$[1] What is the true ancient name of Shakespeare's hometown? sss \\n $[2] What is the true ancient name of Shakespeare's hometown? lll \\n $[3] What is the true ancient name of Shakespeare's hometown? qqq \\n ","id":211,"homeworkScore":0,"questionAudio":null,"unitNum":2,"homeworkAudioPath":null,"updateTime":0,"status":0,"questionVideo":null,"recordTime":0,"questionImage":null,"integrityScore":-1}]
     * message : SUCCESS
     */

    private String code;
    /**
     * Absent from the sample above; Java leaves it null unless a parser or setSubject fills it, so
     * check for null before use.
     */
    private SubjectBean subject;
    private String message;
    /**
     * Named List to match the payload key. Inside this class the simple name List in an expression
     * resolves to this field, not to java.util.List, so a static call such as List.of would need
     * the full name java.util.List here.
     */
    private List<ListBean> List;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public void setSubject(SubjectBean subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setList or a parser assigns it.
     */
    public List<ListBean> getList() {
        return List;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list appear here too.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One question entry. MultiItemEntity makes getItemType available to a multi-item adapter for
     * choosing a layout. Serializable lets the whole entry, public client fields included, be
     * written with Java serialization. Fields typed Object serialize only if their runtime values
     * are Serializable; otherwise writing throws NotSerializableException.
     */
    public static class ListBean implements MultiItemEntity, Serializable {

        /**
         * articleId : 955
         * questionImageTypefour : 
         * direction : 五下教育科学出版社物理
         * sQuestions : null
         * fluencyScore : -1
         * unit : 10
         * maxScore : 100
         * keywords : null
         * createTime : 0
         * isCheck : 0
         * answerContent : ABC
         * type : 1
         * scoreInterType : 10
         * audioPath : null
         * accuracyScore : -1
         * userId : null
         * types : null
         * typeName : 单项选择题
         * answer : A
         * score : 0.0
         * homeworkId : 16
         * phonetic : 0
         * questionContent : $[1] What is the true ancient name of Shakespeare's hometown? \n $[2] What is the true ancient name of Shakespeare's hometown? aaa \n $[3] What is the true ancient name of Shakespeare's hometown? ass \n $[4] What is the true ancient name of Shakespeare's hometown? sss \n
         * id : 174
         * homeworkScore : 0.0
         * questionAudio : null
         * unitNum : 2
         * homeworkAudioPath : null
         * updateTime : 0
         * status : 0
         * Answer: A
         * questionVideo : null
         * recordTime : 0
         * questionImage : null
         * integrityScore : -1.0
         */

        private String articleId;
        private String questionImageTypefour;
        private String direction;
        /**
         * Typed Object, like keywords, userId, types, homeworkScore and homeworkAudioPath:
         * whatever the parser builds for the key is kept as is, and callers must check its runtime
         * type before casting.
         */
        private Object sQuestions;
        /**
         * fluencyScore, accuracyScore and integrityScore are floats stored exactly as received.
         * Nothing here clamps them to the range 0 to maxScore, so negative values such as the
         * sample's -1 pass through unchanged.
         */
        private float fluencyScore;
        private String unit;
        /**
         * An int, unlike the float score fields; in an expression such as score / maxScore the int
         * is widened to float, so 50f / 100 gives 0.5 rather than integer 0.
         */
        private int maxScore;
        private Object keywords;
        /**
         * A long, as is updateTime, so values above Integer.MAX_VALUE (2147483647) fit; recordTime
         * is only an int.
         */
        private long createTime;
        private int isCheck;
        private String answerContent;
        private int type;
        private int scoreInterType;
        private String audioPath;
        private float accuracyScore;
        private Object userId;
        private Object types;
        private String typeName;
        private String answer;
        /**
         * A float, while homeworkScore below is Object even though the sample shows 0.0 for both;
         * arithmetic on homeworkScore needs its runtime type checked and converted first.
         */
        private float score;
        private int homeworkId;
        private int phonetic;
        private String questionContent;
        private int id;
        private Object homeworkScore;
        /**
         * questionAudio, questionVideo and questionImage are Strings, but homeworkAudioPath is
         * Object, so only the latter needs a type check before use as a path.
         */
        private String questionAudio;
        private int unitNum;
        private Object homeworkAudioPath;
        private long updateTime;
        private int status;
        private String questionVideo;
        private int recordTime;
        private String questionImage;
        private float integrityScore;

        /**
         * Defaults to 1, so every entry reports layout type 1 until setItemType changes it; set it
         * before the list reaches the adapter, which reads getItemType to pick each row's layout.
         * The value 1 equals both NOSELECT and MSG_LEFT, and nothing here ties itemType to either
         * set.
         */
        private int itemType=1;
        /**
         * Client-only state absent from the payload: mIsPlaying, mPlayingPosition, mNeedWait and
         * mSelect start as false or 0 and change only through their setters.
         */
        private boolean mIsPlaying;

        /**
         * Starts at 0, the same value a first position would hold, so 0 alone does not show
         * whether a position was ever set.
         */
        private int mPlayingPosition;
        private boolean mNeedWait;
        private boolean mSelect;
        /**
         * Public and separate from answer and answerContent, so writing a local answer leaves the
         * received values untouched.
         */
        public String localAnswer;

        /**
         * Public fields with no getters or setters, so code reads and writes them directly. None
         * is transient, so all are included when the entry is serialized.
         */
        public String directionId;
        public String trainingContent;
        public String instruction;
        public String desc;
        public String checkDesc;
        public String comment;
        public String readContent;
        public String answerWordsJson;
        /**
         * An int flag with no constants defined for its values here; it stays 0 when nothing sets
         * it.
         */
        public int IsPublishAnswer;

        // 选择题--》选中。  否则未选中
        // 跟读题--》跟读成功。  否则 未跟读。.1--》听音练习
        public static final int SELECT =2;
        /**
         * Static constants belong to the class, not to each entry, so they are not part of
         * serialized state.
         */
        public static final int NOSELECT =1;

        public int position;//每一级目录的position，详情页从0开始(注意跳转)，第二级从0开始，以此类推；
        public int paragraphPosition;//跟读时--》每个条目下的语块Position. 其他--》0；
        // exam_number
        public int examNumber;

        public int starCount;//跟读--》词，句子星星个数

        public String role;
        public int roleAvatar;

        /**
         * Three distinct values, 1 to 3. MSG_LEFT and MSG_RIGHT reuse the numbers of NOSELECT and
         * SELECT, so a stored int cannot by itself tell which pair of constants it came from.
         */
        public static final int MSG_LEFT = 1;
        public static final int MSG_RIGHT = 2;
        public static final int LISTENER = 3;
        /**
         * Separate from mIsPlaying; the two flags are set independently and nothing here keeps
         * them in step.
         */
        public boolean isPlay;//听力里面语音条是否正在播放

        /**
         * Returns the stored itemType, which is 1 unless setItemType changed it.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Accepts any int; a value for which the adapter has no layout is not rejected here.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getQuestionImageTypefour() {
            return questionImageTypefour;
        }

        public void setQuestionImageTypefour(String questionImageTypefour) {
            this.questionImageTypefour = questionImageTypefour;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public Object getSQuestions() {
            return sQuestions;
        }

        public void setSQuestions(Object sQuestions) {
            this.sQuestions = sQuestions;
        }

        public float getFluencyScore() {
            return fluencyScore;
        }

        public void setFluencyScore(float fluencyScore) {
            this.fluencyScore = fluencyScore;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public Object getKeywords() {
            return keywords;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getScoreInterType() {
            return scoreInterType;
        }

        public void setScoreInterType(int scoreInterType) {
            this.scoreInterType = scoreInterType;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public float getAccuracyScore() {
            return accuracyScore;
        }

        public void setAccuracyScore(float accuracyScore) {
            this.accuracyScore = accuracyScore;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(int homeworkId) {
            this.homeworkId = homeworkId;
        }

        public int getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(int phonetic) {
            this.phonetic = phonetic;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getHomeworkScore() {
            return homeworkScore;
        }

        public void setHomeworkScore(Object homeworkScore) {
            this.homeworkScore = homeworkScore;
        }

        public String getQuestionAudio() {
            return questionAudio;
        }

        public void setQuestionAudio(String questionAudio) {
            this.questionAudio = questionAudio;
        }

        public int getUnitNum() {
            return unitNum;
        }

        public void setUnitNum(int unitNum) {
            this.unitNum = unitNum;
        }

        public Object getHomeworkAudioPath() {
            return homeworkAudioPath;
        }

        public void setHomeworkAudioPath(Object homeworkAudioPath) {
            this.homeworkAudioPath = homeworkAudioPath;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getQuestionImage() {
            return questionImage;
        }

        public void setQuestionImage(String questionImage) {
            this.questionImage = questionImage;
        }

        public float getIntegrityScore() {
            return integrityScore;
        }

        public void setIntegrityScore(float integrityScore) {
            this.integrityScore = integrityScore;
        }

        /**
         * Reads mIsPlaying, which only setIsPlaying writes; isPlay is a different flag.
         */
        public boolean isPlaying() {
            return mIsPlaying;
        }

        public void setIsPlaying(boolean isPlaying) {
            mIsPlaying = isPlaying;
        }

        /**
         * Returns mPlayingPosition, which is 0 until setPlayingPosition runs; neither side applies
         * a range check.
         */
        public int getPlayingPosition() {
            return mPlayingPosition;
        }

        public void setPlayingPosition(int playingPosition) {
            mPlayingPosition = playingPosition;
        }

        public boolean isNeedWait() {
            return mNeedWait;
        }

        public void setNeedWait(boolean needWait) {
            mNeedWait = needWait;
        }

        /**
         * Returns mSelect, a plain boolean, whereas SELECT and NOSELECT are int codes; the two are
         * not linked in this class.
         */
        public boolean isSelect() {
            return mSelect;
        }

        public void setSelect(boolean select) {
            mSelect = select;
        }
    }


}
