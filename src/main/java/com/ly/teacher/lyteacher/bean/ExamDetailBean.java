/*
 * Holds one exam as a three-level tree: an exam record with a list of big questions, each of which
 * has a list of sub-questions. Each sub-question can also point to one
 * ExamCompleteListBean.DataBean record. Every type is a passive holder. Getters hand back the
 * stored objects and lists themselves, and setters store whatever reference they get, null
 * included, so the tree is shared and changed by reference. The exam record is not Serializable,
 * but the big-question and sub-question types are. Serializing one big question writes its whole
 * sub-question list and every linked record, so those pieces travel without the exam record. Two
 * score fields on the big question are filled only through their setters.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a single DataBean rather than a list as ExamCompleteListBean does. The class is not
 * Serializable.
 */
public class ExamDetailBean {

    private int Code;
    /**
     * Null until setData is called, and getData then returns null. Callers must check before
     * reading any exam field.
     */
    private DataBean Data;
    private String Message;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it change this holder's exam.
     */
    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Not Serializable, so the exam record cannot be written whole. Its big questions can still be
     * serialized one by one, because BigQuestionlistBean is a static nested class that implements
     * Serializable and holds no hidden reference to an enclosing DataBean.
     */
    public static class DataBean {

        /**
         * Null until set. Order is whatever list the setter received, and nothing here sorts by
         * QuestionOrder.
         */
        private List<BigQuestionlistBean> BigQuestionlist;
        private int CityId;//城市id
        private String CityName; //城市名称
        private Object CreateBy;
        private Object CreateTime;
        private Object DeleteBy;
        private Object DeleteTime;
        private int DifficultyLevel; //难度标识
        private int DistrictId; //区县Id
        /**
         * Typed Object, while CityName and ProvinceName are String. Readers must cast or convert
         * it and be ready for null.
         */
        private Object DistrictName;
        private String ExaminationNo; //考试编号
        /**
         * An int, so only whole scores fit. The FinalScore of ExamCompleteListBean.DataBean is a
         * float.
         */
        private int FinalScore; //最终的分数
        /**
         * FinishCount, PracticeCount and HaveUsed are separate ints. None is derived from another,
         * and each stays 0 until its setter runs.
         */
        private int FinishCount;
        private int GradeInfoId; //年级id
        private String GradeName; //年级名称
        private int HaveUsed;
        private int Id; //试题Id
        private int IsBuy; //是否购买
        private int IsDelete; //是否删除
        private int IsEnable; // 是否可用
        private int IsFree;
        private String Name; //试卷名称
        private int PracticeCount;
        private int Price;
        private int ProvinceId; //省Id
        private String ProvinceName; //省名称
        private Object Remark;
        /**
         * Score, TotalScore and FinalScore are set independently. No method here keeps them
         * consistent, for example keeping Score at or below TotalScore.
         */
        private int Score;
        private int State;
        private int TeachingMaterialId;
        private String TeachingName;
        private int TimeTotal; //时长
        private int TotalScore; //总分
        private Object UpdateBy;
        private Object UpdateTime;

        /**
         * Returns the live list. Adding a big question through it changes this exam's list
         * directly.
         */
        public List<BigQuestionlistBean> getBigQuestionlist() {
            return BigQuestionlist;
        }

        public int getCityId() {
            return CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public Object getCreateBy() {
            return CreateBy;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public Object getDeleteBy() {
            return DeleteBy;
        }

        public Object getDeleteTime() {
            return DeleteTime;
        }

        public int getDifficultyLevel() {
            return DifficultyLevel;
        }

        public int getDistrictId() {
            return DistrictId;
        }

        public Object getDistrictName() {
            return DistrictName;
        }

        public String getExaminationNo() {
            return ExaminationNo;
        }

        public int getFinalScore() {
            return FinalScore;
        }

        public int getFinishCount() {
            return FinishCount;
        }

        public int getGradeInfoId() {
            return GradeInfoId;
        }

        public String getGradeName() {
            return GradeName;
        }

        public int getHaveUsed() {
            return HaveUsed;
        }

        public int getId() {
            return Id;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public int getIsEnable() {
            return IsEnable;
        }

        public int getIsFree() {
            return IsFree;
        }

        public String getName() {
            return Name;
        }

        public int getPracticeCount() {
            return PracticeCount;
        }

        public int getPrice() {
            return Price;
        }

        public int getProvinceId() {
            return ProvinceId;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public Object getRemark() {
            return Remark;
        }

        public int getScore() {
            return Score;
        }

        public int getState() {
            return State;
        }

        public int getTeachingMaterialId() {
            return TeachingMaterialId;
        }

        public String getTeachingName() {
            return TeachingName;
        }

        public int getTimeTotal() {
            return TimeTotal;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public Object getUpdateBy() {
            return UpdateBy;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        /**
         * Stores the given list reference without copying or null checking. Later changes the
         * caller makes to that list show here.
         */
        public void setBigQuestionlist(List<BigQuestionlistBean> bigQuestionlist) {
            BigQuestionlist = bigQuestionlist;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public void setCreateBy(Object createBy) {
            CreateBy = createBy;
        }

        public void setCreateTime(Object createTime) {
            CreateTime = createTime;
        }

        public void setDeleteBy(Object deleteBy) {
            DeleteBy = deleteBy;
        }

        public void setDeleteTime(Object deleteTime) {
            DeleteTime = deleteTime;
        }

        public void setDifficultyLevel(int difficultyLevel) {
            DifficultyLevel = difficultyLevel;
        }

        public void setDistrictId(int districtId) {
            DistrictId = districtId;
        }

        public void setDistrictName(Object districtName) {
            DistrictName = districtName;
        }

        public void setExaminationNo(String examinationNo) {
            ExaminationNo = examinationNo;
        }

        public void setFinalScore(int finalScore) {
            FinalScore = finalScore;
        }

        public void setFinishCount(int finishCount) {
            FinishCount = finishCount;
        }

        public void setGradeInfoId(int gradeInfoId) {
            GradeInfoId = gradeInfoId;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        public void setHaveUsed(int haveUsed) {
            HaveUsed = haveUsed;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setIsBuy(int isBuy) {
            IsBuy = isBuy;
        }

        public void setIsDelete(int isDelete) {
            IsDelete = isDelete;
        }

        public void setIsEnable(int isEnable) {
            IsEnable = isEnable;
        }

        public void setIsFree(int isFree) {
            IsFree = isFree;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPracticeCount(int practiceCount) {
            PracticeCount = practiceCount;
        }

        public void setPrice(int price) {
            Price = price;
        }

        public void setProvinceId(int provinceId) {
            ProvinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public void setRemark(Object remark) {
            Remark = remark;
        }

        public void setScore(int score) {
            Score = score;
        }

        public void setState(int state) {
            State = state;
        }

        public void setTeachingMaterialId(int teachingMaterialId) {
            TeachingMaterialId = teachingMaterialId;
        }

        public void setTeachingName(String teachingName) {
            TeachingName = teachingName;
        }

        public void setTimeTotal(int timeTotal) {
            TimeTotal = timeTotal;
        }

        public void setTotalScore(int totalScore) {
            TotalScore = totalScore;
        }

        public void setUpdateBy(Object updateBy) {
            UpdateBy = updateBy;
        }

        public void setUpdateTime(Object updateTime) {
            UpdateTime = updateTime;
        }

        /**
         * Serializing one of these also writes its SubQuestionList and, through each sub-question,
         * the linked ExamCompleteListBean.DataBean. This needs the list's runtime class to be
         * serializable (ArrayList is), and every Object-typed field down the tree must be null or
         * serializable.
         */
        public static class BigQuestionlistBean implements Serializable {

            /**
             * A String here, but Object in both DataBean above and ExamCompleteListBean.DataBean.
             * The same audit value has different types across these beans.
             */
            private String CreateBy;//创建人
            private String CreateTime;
            private Object DeleteBy; //删除人
            private Object DeleteTime; //删除时间
            private String DirectionAudio; //题干音频
            /**
             * DirectionImage and DirectionVideo are Object. Any value stored in them must be
             * serializable, or serializing this big question fails.
             */
            private Object DirectionImage;
            private Object DirectionVideo;
            private int ExaminationId;
            private int Id;
            private int IsDelete; //是否删除
            private Object PartName;
            private Object PartSubAreaName;
            private Object PartSubName;
            private int PrepareTime; //准备时间
            private int QuestionOrder; //大题内顺序
            private String QuestionTitle; //大题标题
            /**
             * Stored separately from QuestionTypeName. Setting one does not update the other, so
             * keeping them in step is up to the caller.
             */
            private int QuestionType; //大题类型
            private String QuestionTypeName;
            private Object Remark;
            private Object SubAnswerContent;
            private String SubQuestionAudio; //音频地址
            private Object SubQuestionContent;
            /**
             * Not computed from SubQuestionList. The two can differ, for example a count of 5 with
             * a list of 3 items, unless whoever fills the bean keeps them matched.
             */
            private int SubQuestionCount; //小题数量
            /**
             * Null until set. Getters and setters pass this list by reference, so all holders
             * share one list.
             */
            private List<SubQuestionListBean> SubQuestionList; //小题列表
            /**
             * A float, so fractional marks such as 0.5 fit. It is stored as given and not checked
             * against the scores of the sub-questions in the list.
             */
            private float SubQuestionScore; //小题分数
            private String SubTitle;
            private String UpdateBy; //修改人
            private String UpdateTime; //修改时间

            /**
             * Unlike the capitalized fields above, this pair has no matching incoming value. They
             * are filled only through setBigQuestionTotalScore and setBigQuestionScore, and stay
             * 0.0f until then.
             */
            private float mBigQuestionTotalScore;
            private float mBigQuestionScore;

            /**
             * Returns 0.0f when setBigQuestionScore was never called, which looks the same as a
             * real zero score.
             */
            public float getBigQuestionScore() {
                return mBigQuestionScore;
            }

            /**
             * Also 0.0f until its setter runs. Nothing here relates it to SubQuestionScore or
             * SubQuestionCount.
             */
            public float getBigQuestionTotalScore() {
                return mBigQuestionTotalScore;
            }

            public String getCreateBy() {
                return CreateBy;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public Object getDeleteBy() {
                return DeleteBy;
            }

            public Object getDeleteTime() {
                return DeleteTime;
            }

            public String getDirectionAudio() {
                return DirectionAudio;
            }

            public Object getDirectionImage() {
                return DirectionImage;
            }

            public Object getDirectionVideo() {
                return DirectionVideo;
            }

            public int getExaminationId() {
                return ExaminationId;
            }

            public int getId() {
                return Id;
            }

            public int getIsDelete() {
                return IsDelete;
            }

            public Object getPartName() {
                return PartName;
            }

            public Object getPartSubAreaName() {
                return PartSubAreaName;
            }

            public Object getPartSubName() {
                return PartSubName;
            }

            public int getPrepareTime() {
                return PrepareTime;
            }

            public int getQuestionOrder() {
                return QuestionOrder;
            }

            public String getQuestionTitle() {
                return QuestionTitle;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public String getQuestionTypeName() {
                return QuestionTypeName;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getSubAnswerContent() {
                return SubAnswerContent;
            }

            public String getSubQuestionAudio() {
                return SubQuestionAudio;
            }

            public Object getSubQuestionContent() {
                return SubQuestionContent;
            }

            public int getSubQuestionCount() {
                return SubQuestionCount;
            }

            public List<SubQuestionListBean> getSubQuestionList() {
                return SubQuestionList;
            }

            public float getSubQuestionScore() {
                return SubQuestionScore;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public String getUpdateBy() {
                return UpdateBy;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            /**
             * Stores any float given, negative values and NaN included, with no range check.
             */
            public void setBigQuestionScore(float bigQuestionScore) {
                mBigQuestionScore = bigQuestionScore;
            }

            /**
             * Same rule as setBigQuestionScore: the value is kept as passed.
             */
            public void setBigQuestionTotalScore(float bigQuestionTotalScore) {
                mBigQuestionTotalScore = bigQuestionTotalScore;
            }

            public void setCreateBy(String createBy) {
                CreateBy = createBy;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public void setDeleteBy(Object deleteBy) {
                DeleteBy = deleteBy;
            }

            public void setDeleteTime(Object deleteTime) {
                DeleteTime = deleteTime;
            }

            public void setDirectionAudio(String directionAudio) {
                DirectionAudio = directionAudio;
            }

            public void setDirectionImage(Object directionImage) {
                DirectionImage = directionImage;
            }

            public void setDirectionVideo(Object directionVideo) {
                DirectionVideo = directionVideo;
            }

            public void setExaminationId(int examinationId) {
                ExaminationId = examinationId;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setIsDelete(int isDelete) {
                IsDelete = isDelete;
            }

            public void setPartName(Object partName) {
                PartName = partName;
            }

            public void setPartSubAreaName(Object partSubAreaName) {
                PartSubAreaName = partSubAreaName;
            }

            public void setPartSubName(Object partSubName) {
                PartSubName = partSubName;
            }

            public void setPrepareTime(int prepareTime) {
                PrepareTime = prepareTime;
            }

            public void setQuestionOrder(int questionOrder) {
                QuestionOrder = questionOrder;
            }

            public void setQuestionTitle(String questionTitle) {
                QuestionTitle = questionTitle;
            }

            public void setQuestionType(int questionType) {
                QuestionType = questionType;
            }

            public void setQuestionTypeName(String questionTypeName) {
                QuestionTypeName = questionTypeName;
            }

            public void setRemark(Object remark) {
                Remark = remark;
            }

            public void setSubAnswerContent(Object subAnswerContent) {
                SubAnswerContent = subAnswerContent;
            }

            public void setSubQuestionAudio(String subQuestionAudio) {
                SubQuestionAudio = subQuestionAudio;
            }

            public void setSubQuestionContent(Object subQuestionContent) {
                SubQuestionContent = subQuestionContent;
            }

            public void setSubQuestionCount(int subQuestionCount) {
                SubQuestionCount = subQuestionCount;
            }

            /**
             * Keeps the caller's list reference, and null is accepted. SubQuestionCount is not
             * updated by this call.
             */
            public void setSubQuestionList(List<SubQuestionListBean> subQuestionList) {
                SubQuestionList = subQuestionList;
            }

            public void setSubQuestionScore(float subQuestionScore) {
                SubQuestionScore = subQuestionScore;
            }

            public void setSubTitle(String subTitle) {
                SubTitle = subTitle;
            }

            public void setUpdateBy(String updateBy) {
                UpdateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                UpdateTime = updateTime;
            }

            /**
             * Static and Serializable, so a sub-question can be serialized without its big
             * question. Doing so still writes the record held in mDataBean.
             */
            public static class SubQuestionListBean implements Serializable {

                private int BigQuestionId;
                /**
                 * This field and most of the Object-typed ones below hold whatever value they were
                 * given. When serialized, each must be null or a serializable value.
                 */
                private Object CheckDesc;
                private Object Cognition;
                private Object ContentDescription;
                private String CreateBy; //创建人
                private String CreateTime; //创建时间
                private Object DeleteBy; //删除人
                private Object DeleteTime; //删除时间
                /**
                 * Kept apart from the exam-level DifficultyLevel in DataBean. Neither value is
                 * read or copied from the other here.
                 */
                private int DifficultyLevel; //难度
                private Object DirectionVideo; //题干视频
                private String ErrorAnalysis; //错误分析
                private Object ExamAsk;
                private int ExaminationId; //试卷id
                private int Id; //小题id
                private int IsDelete; //是否删除
                private String KnowledgePoint; //知识点
                private Object LanguageSkills;
                private Object Levelabc;
                private String LocationUnit; //出处
                private Object MainFunction;
                private Object MainTopic;
                /**
                 * Stored as plain text next to RightAnswer. No method here compares an answer
                 * against either field.
                 */
                private String OptionalAnswer; //可选范围
                private int PrepareTime; //准备时间
                private String QuestionAudio; //音频资源
                private String QuestionContent; //题干
                /**
                 * The field name, getter and setter all use this spelling, so code outside must
                 * use it as written.
                 */
                private String QuestionIamge; //试题图片
                private int QuestionOrder; //问题顺序
                private int QuestionSource;
                /**
                 * Stays 0 when never set, like PrepareTime. Nothing here limits the range.
                 */
                private int RecordTime; //录制时间
                private Object Remark;
                private String RightAnswer; //答案
                /**
                 * A float, unlike the int Score of the exam-level DataBean. It is not summed into
                 * any big-question score by this class.
                 */
                private float Score;
                private int ScoreInterType; //得分方式
                private Object Skill;
                private Object SolveMethod;
                private Object SpecificFunction;
                private Object Strategy;
                private Object SubTopic;
                private Object TextGenre;
                private Object Topic;
                private String UpdateBy;
                private String UpdateTime;
                /**
                 * Holds the reference passed to setDataBean, or null. Because that record type is
                 * Serializable, it is written along with this sub-question. Nothing here checks
                 * that the record's SubQuestionId equals this Id, so any pairing is up to the
                 * caller.
                 */
                private ExamCompleteListBean.DataBean mDataBean;

                public int getBigQuestionId() {
                    return BigQuestionId;
                }

                public Object getCheckDesc() {
                    return CheckDesc;
                }

                public Object getCognition() {
                    return Cognition;
                }

                public Object getContentDescription() {
                    return ContentDescription;
                }

                public String getCreateBy() {
                    return CreateBy;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                /**
                 * Returns null until setDataBean is called, so callers reading a score through it
                 * must check first.
                 */
                public ExamCompleteListBean.DataBean getDataBean() {
                    return mDataBean;
                }

                public Object getDeleteBy() {
                    return DeleteBy;
                }

                public Object getDeleteTime() {
                    return DeleteTime;
                }

                public int getDifficultyLevel() {
                    return DifficultyLevel;
                }

                public Object getDirectionVideo() {
                    return DirectionVideo;
                }

                public String getErrorAnalysis() {
                    return ErrorAnalysis;
                }

                public Object getExamAsk() {
                    return ExamAsk;
                }

                public int getExaminationId() {
                    return ExaminationId;
                }

                public int getId() {
                    return Id;
                }

                public int getIsDelete() {
                    return IsDelete;
                }

                public String getKnowledgePoint() {
                    return KnowledgePoint;
                }

                public Object getLanguageSkills() {
                    return LanguageSkills;
                }

                public Object getLevelabc() {
                    return Levelabc;
                }

                public String getLocationUnit() {
                    return LocationUnit;
                }

                public Object getMainFunction() {
                    return MainFunction;
                }

                public Object getMainTopic() {
                    return MainTopic;
                }

                public String getOptionalAnswer() {
                    return OptionalAnswer;
                }

                public int getPrepareTime() {
                    return PrepareTime;
                }

                public String getQuestionAudio() {
                    return QuestionAudio;
                }

                public String getQuestionContent() {
                    return QuestionContent;
                }

                public String getQuestionIamge() {
                    return QuestionIamge;
                }

                public int getQuestionOrder() {
                    return QuestionOrder;
                }

                public int getQuestionSource() {
                    return QuestionSource;
                }

                public int getRecordTime() {
                    return RecordTime;
                }

                public Object getRemark() {
                    return Remark;
                }

                public String getRightAnswer() {
                    return RightAnswer;
                }

                public float getScore() {
                    return Score;
                }

                public int getScoreInterType() {
                    return ScoreInterType;
                }

                public Object getSkill() {
                    return Skill;
                }

                public Object getSolveMethod() {
                    return SolveMethod;
                }

                public Object getSpecificFunction() {
                    return SpecificFunction;
                }

                public Object getStrategy() {
                    return Strategy;
                }

                public Object getSubTopic() {
                    return SubTopic;
                }

                public Object getTextGenre() {
                    return TextGenre;
                }

                public Object getTopic() {
                    return Topic;
                }

                public String getUpdateBy() {
                    return UpdateBy;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setBigQuestionId(int bigQuestionId) {
                    BigQuestionId = bigQuestionId;
                }

                public void setCheckDesc(Object checkDesc) {
                    CheckDesc = checkDesc;
                }

                public void setCognition(Object cognition) {
                    Cognition = cognition;
                }

                public void setContentDescription(Object contentDescription) {
                    ContentDescription = contentDescription;
                }

                public void setCreateBy(String createBy) {
                    CreateBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    CreateTime = createTime;
                }

                /**
                 * Stores the same object, not a copy. If two sub-questions are given one record, a
                 * change through either is seen by both, and when both are written in one
                 * serialization stream they still share a single record after reading back.
                 */
                public void setDataBean(ExamCompleteListBean.DataBean dataBean) {
                    mDataBean = dataBean;
                }

                public void setDeleteBy(Object deleteBy) {
                    DeleteBy = deleteBy;
                }

                public void setDeleteTime(Object deleteTime) {
                    DeleteTime = deleteTime;
                }

                public void setDifficultyLevel(int difficultyLevel) {
                    DifficultyLevel = difficultyLevel;
                }

                public void setDirectionVideo(Object directionVideo) {
                    DirectionVideo = directionVideo;
                }

                public void setErrorAnalysis(String errorAnalysis) {
                    ErrorAnalysis = errorAnalysis;
                }

                public void setExamAsk(Object examAsk) {
                    ExamAsk = examAsk;
                }

                public void setExaminationId(int examinationId) {
                    ExaminationId = examinationId;
                }

                public void setId(int id) {
                    Id = id;
                }

                public void setIsDelete(int isDelete) {
                    IsDelete = isDelete;
                }

                public void setKnowledgePoint(String knowledgePoint) {
                    KnowledgePoint = knowledgePoint;
                }

                public void setLanguageSkills(Object languageSkills) {
                    LanguageSkills = languageSkills;
                }

                public void setLevelabc(Object levelabc) {
                    Levelabc = levelabc;
                }

                public void setLocationUnit(String locationUnit) {
                    LocationUnit = locationUnit;
                }

                public void setMainFunction(Object mainFunction) {
                    MainFunction = mainFunction;
                }

                public void setMainTopic(Object mainTopic) {
                    MainTopic = mainTopic;
                }

                public void setOptionalAnswer(String optionalAnswer) {
                    OptionalAnswer = optionalAnswer;
                }

                public void setPrepareTime(int prepareTime) {
                    PrepareTime = prepareTime;
                }

                public void setQuestionAudio(String questionAudio) {
                    QuestionAudio = questionAudio;
                }

                public void setQuestionContent(String questionContent) {
                    QuestionContent = questionContent;
                }

                public void setQuestionIamge(String questionIamge) {
                    QuestionIamge = questionIamge;
                }

                public void setQuestionOrder(int questionOrder) {
                    QuestionOrder = questionOrder;
                }

                public void setQuestionSource(int questionSource) {
                    QuestionSource = questionSource;
                }

                public void setRecordTime(int recordTime) {
                    RecordTime = recordTime;
                }

                public void setRemark(Object remark) {
                    Remark = remark;
                }

                public void setRightAnswer(String rightAnswer) {
                    RightAnswer = rightAnswer;
                }

                /**
                 * Any float is accepted as is. Nothing compares it with the owning big question's
                 * SubQuestionScore.
                 */
                public void setScore(float score) {
                    Score = score;
                }

                public void setScoreInterType(int scoreInterType) {
                    ScoreInterType = scoreInterType;
                }

                public void setSkill(Object skill) {
                    Skill = skill;
                }

                public void setSolveMethod(Object solveMethod) {
                    SolveMethod = solveMethod;
                }

                public void setSpecificFunction(Object specificFunction) {
                    SpecificFunction = specificFunction;
                }

                public void setStrategy(Object strategy) {
                    Strategy = strategy;
                }

                public void setSubTopic(Object subTopic) {
                    SubTopic = subTopic;
                }

                public void setTextGenre(Object textGenre) {
                    TextGenre = textGenre;
                }

                public void setTopic(Object topic) {
                    Topic = topic;
                }

                public void setUpdateBy(String updateBy) {
                    UpdateBy = updateBy;
                }

                /**
                 * UpdateTime is a String here but Object in DataBean and in
                 * ExamCompleteListBean.DataBean, so readers of the three beans handle it
                 * differently.
                 */
                public void setUpdateTime(String updateTime) {
                    UpdateTime = updateTime;
                }
            }
        }
    }
}
