/*
 * Holds the response for checking homework: a result code, a message and a list of homework
 * entries, each with nested per-class, question-type and sub-question records. The types are plain
 * data holders with getters and setters and no logic, so values are only ever written and read,
 * never computed. Something outside these classes fills them, and screens then walk the nesting
 * from top to bottom: the top-level list, then each homework's class list, then each class's
 * student list. Unset numeric fields read as 0 and unset object fields read as null, so readers
 * must check for null before using lists or strings.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper with one slot each for the result code, the message and the list of homework
 * entries. Setting one slot never changes another, so a caller that fills only Data keeps Code at
 * 0 and Message at null.
 */
public class GetCheckHomeworkBean {

    /**
     * The field names start with capitals and so do the setter parameters. Any mapping that
     * matches keys to field names by spelling relies on this exact casing, so renaming a field
     * silently drops its value.
     */
    private int Code;
    private String Message;
    /**
     * Stays null until setData is called or the field is filled some other way. An empty response
     * and a missing list are therefore different cases that readers must each handle.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * returned list changes this bean's contents.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Describes one homework assignment. Most values are private fields behind accessors.
     * Description, OldHomeworkId, FromId, TotalScore and UpdateTime are public fields with no
     * accessors, so code that only calls getters and setters never sees them and must use them
     * directly.
     */
    public static class DataBean {

        private int TeacherId;
        private String BeginTime;
        private String EndTime;
        private String HomeworkTitle;
        /**
         * Public field with no getter or setter, unlike its neighbours, so it is read and assigned
         * directly on the instance.
         */
        public String Description;
        private int Id;
        /**
         * Typed only as Object, so nothing here fixes its shape. A reader has to test the runtime
         * type with instanceof before casting, and must treat null as "not present".
         */
        private Object QuestionDetailList;
        /**
         * Same untyped Object handling as QuestionDetailList; it may hold any value or null.
         */
        private Object QuestionTotalList;
        /**
         * DiyQuestionBean is a separate class and is not nested here, so its import or package
         * must stay reachable from this file.
         */
        private List<DiyQuestionBean> DiyQuestions;
        /**
         * Holds one entry per class, each with its own counts and student score list; see
         * HomeworkCheckClasslistBean.
         */
        private List<HomeworkCheckClasslistBean> HomeworkCheckClasslist;
        private List<QuestionTypeListBean> QuestionTypeList;
        private List<SubQuestionListBean> SubQuestionList;
        /**
         * Stored as an int, so it holds whole numbers only and reads as 0 when unset. A reader
         * cannot tell a real 0 from a value that was never filled.
         */
        private int CompleteRate;
        private String HomeworkImgurl;
        private String HomeworkType;
        /**
         * Spelled with a lower-case i; the accessor pair getResourceid/setResourceid follows that
         * spelling.
         */
        private int Resourceid;
        /**
         * Plain int with no named constants here, so its meaning lives with whatever code compares
         * it; unset reads as 0.
         */
        private int Status;
        private String WritingTitle;

        public int getTeacherId() {
            return TeacherId;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getHomeworkTitle() {
            return HomeworkTitle;
        }

        public int getId() {
            return Id;
        }

        public Object getQuestionDetailList() {
            return QuestionDetailList;
        }

        public Object getQuestionTotalList() {
            return QuestionTotalList;
        }

        /**
         * Like the other list getters in this class, it hands back the stored reference, which may
         * be null, and changes to it affect this bean.
         */
        public List<DiyQuestionBean> getDiyQuestions() {
            return DiyQuestions;
        }

        public List<HomeworkCheckClasslistBean> getHomeworkCheckClasslist() {
            return HomeworkCheckClasslist;
        }

        public List<QuestionTypeListBean> getQuestionTypeList() {
            return QuestionTypeList;
        }

        public List<SubQuestionListBean> getSubQuestionList() {
            return SubQuestionList;
        }

        public int getCompleteRate() {
            return CompleteRate;
        }

        public String getHomeworkImgurl() {
            return HomeworkImgurl;
        }

        public String getHomeworkType() {
            return HomeworkType;
        }

        public int getResourceid() {
            return Resourceid;
        }

        public int getStatus() {
            return Status;
        }

        public String getWritingTitle() {
            return WritingTitle;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setHomeworkTitle(String HomeworkTitle) {
            this.HomeworkTitle = HomeworkTitle;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Accepts any object, including null, with no type check, so the value's shape is set
         * entirely by the caller.
         */
        public void setQuestionDetailList(Object QuestionDetailList) {
            this.QuestionDetailList = QuestionDetailList;
        }

        public void setQuestionTotalList(Object QuestionTotalList) {
            this.QuestionTotalList = QuestionTotalList;
        }

        public void setDiyQuestions(List<DiyQuestionBean> DiyQuestions) {
            this.DiyQuestions = DiyQuestions;
        }

        public void setHomeworkCheckClasslist(List<HomeworkCheckClasslistBean> HomeworkCheckClasslist) {
            this.HomeworkCheckClasslist = HomeworkCheckClasslist;
        }

        public void setQuestionTypeList(List<QuestionTypeListBean> QuestionTypeList) {
            this.QuestionTypeList = QuestionTypeList;
        }

        public void setSubQuestionList(List<SubQuestionListBean> SubQuestionList) {
            this.SubQuestionList = SubQuestionList;
        }

        public void setCompleteRate(int CompleteRate) {
            this.CompleteRate = CompleteRate;
        }

        public void setHomeworkImgurl(String HomeworkImgurl) {
            this.HomeworkImgurl = HomeworkImgurl;
        }

        public void setHomeworkType(String HomeworkType) {
            this.HomeworkType = HomeworkType;
        }

        public void setResourceid(int Resourceid) {
            this.Resourceid = Resourceid;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setWritingTitle(String WritingTitle) {
            this.WritingTitle = WritingTitle;
        }

        /**
         * Per-class summary of one homework: submission counts, grade, and the student score list.
         * It implements Serializable, so Java serialization writes every non-transient field,
         * including the nested list. For that to succeed, the list's elements must be
         * StudentClassScoreTotolListBean, which is Serializable, and the List instance itself must
         * be serializable.
         */
        public static class HomeworkCheckClasslistBean implements Serializable{

            private String ClassName;
            private int ClassId;
            /**
             * The four counts are independent ints with no check that they add up to AllCount;
             * each reads as 0 when unset.
             */
            private int NotSubmitCount;
            private int AllCount;
            private int OnTimeCount;
            private int OverdueCount;
            /**
             * Keep the type name spelled "Totol" as it stands; the accessor names and any
             * name-based mapping depend on it.
             */
            private List<StudentClassScoreTotolListBean> StudentClassScoreTotolList;

            /**
             * The public fields from here down have no accessors and are assigned directly.
             * Several repeat names found on DataBean (BeginTime, EndTime, HomeworkType,
             * Resourceid, TotalScore, FromId, HomeworkTitle, WritingTitle), but they are separate
             * storage, so setting one on DataBean does not change the copy here.
             */
            public String BeginTime;
            public String EndTime;
            public String HomeworkType;
            public int Resourceid;
            /**
             * A float, so a score such as 92.5 keeps its fractional part; unset reads as 0.0f.
             */
            public float TotalScore;
            public int FromId;
            /**
             * A separate field from DataBean's Id and spelled with a lower-case h. Nothing here
             * copies one into the other.
             */
            public int homeWorkId;
            public String HomeworkTitle;
            public String WritingTitle;
            public int positionId; // 列表中的position
            /**
             * A public String with no accessor; it stays null unless assigned directly.
             */
            public String QuestionContent;

            public String getClassName() {
                return ClassName;
            }

            public int getClassId() {
                return ClassId;
            }

            public int getNotSubmitCount() {
                return NotSubmitCount;
            }

            public int getAllCount() {
                return AllCount;
            }

            public int getOnTimeCount() {
                return OnTimeCount;
            }

            public int getOverdueCount() {
                return OverdueCount;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public void setNotSubmitCount(int NotSubmitCount) {
                this.NotSubmitCount = NotSubmitCount;
            }

            public void setAllCount(int AllCount) {
                this.AllCount = AllCount;
            }

            public void setOnTimeCount(int OnTimeCount) {
                this.OnTimeCount = OnTimeCount;
            }

            public void setOverdueCount(int OverdueCount) {
                this.OverdueCount = OverdueCount;
            }

            /**
             * Returns the stored list reference, which may be null if the class has no student
             * rows filled in.
             */
            public List<StudentClassScoreTotolListBean> getStudentClassScoreTotolList() {
                return StudentClassScoreTotolList;
            }

            public void setStudentClassScoreTotolList(List<StudentClassScoreTotolListBean> StudentClassScoreTotolList) {
                this.StudentClassScoreTotolList = StudentClassScoreTotolList;
            }
            /**
             * Declared after the methods but still an ordinary instance field of this class; it
             * defaults to 0, while GradeName defaults to null.
             */
            private int GradeId;
            private String GradeName;

            public int getGradeId() {
                return GradeId;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeId(int GradeId) {
                this.GradeId = GradeId;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }
            /**
             * One student's result row for a class in this homework. It is Serializable so it can
             * be written along with its parent class entry. It also declares no serialVersionUID,
             * so the JVM derives one from the class shape; adding or removing a field changes it,
             * and previously serialized copies then fail to read back.
             */
            public static class StudentClassScoreTotolListBean implements Serializable{

                private int ClassId;
                private int HomeworkId;
                /**
                 * HomeworkScore is a float while MaxScore below is an int. For example, a score of
                 * 7.5 out of 10 is held as 7.5f and 10, and any ratio must be computed in floating
                 * point to keep the half point.
                 */
                private float HomeworkScore;
                private int QuestionWrongCount;
                /**
                 * UserId, RealName, UserName and StudentNo are stored independently, with no link
                 * between them enforced here.
                 */
                private int UserId;
                private String RealName;
                /**
                 * A float, unlike the other counts in this row, so non-whole values are kept as
                 * they are.
                 */
                private float PracticeTimes;
                private int MaxScore;
                private String UserName;
                private String StudentNo;
                /**
                 * A plain int whose levels are not defined in this class; unset reads as 0.
                 */
                private int ScoreLevel;

                public int getClassId() {
                    return ClassId;
                }

                public int getHomeworkId() {
                    return HomeworkId;
                }

                public float getHomeworkScore() {
                    return HomeworkScore;
                }

                public int getQuestionWrongCount() {
                    return QuestionWrongCount;
                }

                public int getUserId() {
                    return UserId;
                }

                public String getRealName() {
                    return RealName;
                }

                public float getPracticeTimes() {
                    return PracticeTimes;
                }

                public int getMaxScore() {
                    return MaxScore;
                }

                public String getUserName() {
                    return UserName;
                }

                public String getStudentNo() {
                    return StudentNo;
                }

                public int getScoreLevel() {
                    return ScoreLevel;
                }

                public void setClassId(int ClassId) {
                    this.ClassId = ClassId;
                }

                public void setHomeworkId(int HomeworkId) {
                    this.HomeworkId = HomeworkId;
                }

                public void setHomeworkScore(float HomeworkScore) {
                    this.HomeworkScore = HomeworkScore;
                }

                public void setQuestionWrongCount(int QuestionWrongCount) {
                    this.QuestionWrongCount = QuestionWrongCount;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public void setRealName(String RealName) {
                    this.RealName = RealName;
                }

                public void setPracticeTimes(float PracticeTimes) {
                    this.PracticeTimes = PracticeTimes;
                }

                public void setMaxScore(int MaxScore) {
                    this.MaxScore = MaxScore;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public void setStudentNo(String StudentNo) {
                    this.StudentNo = StudentNo;
                }

                public void setScoreLevel(int ScoreLevel) {
                    this.ScoreLevel = ScoreLevel;
                }
            }
        }

        /**
         * One question-type section of a homework. It carries a BigQuestionId, and
         * SubQuestionListBean has a field of the same name, which lets a caller group
         * sub-questions under their section by comparing the two ints.
         */
        public static class QuestionTypeListBean {

            private int BigQuestionId;
            private int QuestionType;
            private String TrainingContent;
            /**
             * An int here, but the same-named field in SubQuestionListBean is typed Object. Code
             * that moves the value between the two must convert it.
             */
            private int UnitNum;
            private String Unit;
            private String QuestionTypeName;
            private String TypeName;

            public int getBigQuestionId() {
                return BigQuestionId;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public String getTrainingContent() {
                return TrainingContent;
            }

            public int getUnitNum() {
                return UnitNum;
            }

            public String getUnit() {
                return Unit;
            }

            public String getQuestionTypeName() {
                return QuestionTypeName;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setBigQuestionId(int BigQuestionId) {
                this.BigQuestionId = BigQuestionId;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public void setTrainingContent(String TrainingContent) {
                this.TrainingContent = TrainingContent;
            }

            public void setUnitNum(int UnitNum) {
                this.UnitNum = UnitNum;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setQuestionTypeName(String QuestionTypeName) {
                this.QuestionTypeName = QuestionTypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }
        }

        /**
         * Full record of one sub-question. Only a few fields are typed: the ints BigQuestionId,
         * IsDelete, QuestionType, ArticleId, RecordTime, MaxScore and Id, and the Strings
         * QuestionVideo, CreateTime, QuestionContent, TypeName, Unit and QuestionImage. Every
         * other field is an untyped Object that a reader must test and cast.
         */
        public static class SubQuestionListBean {

            /**
             * Each Object-typed field defaults to null and accepts any value, so readers must
             * check with instanceof before using it as a number or string.
             */
            private Object DifficultyLevel;
            private int BigQuestionId;
            private Object Instruction;
            /**
             * A plain int; unset reads as 0. No filtering on it happens in this class.
             */
            private int IsDelete;
            private Object DirectionId;
            private Object Remark;
            private int QuestionType;
            private Object MatchTimes;
            private int ArticleId;
            private Object SameSymbol;
            private Object Levelabc;
            private Object ExamAsk;
            /**
             * Score is untyped while MaxScore is an int, so comparing the two needs a runtime
             * check and conversion of Score first.
             */
            private Object Score;
            private Object QuestionAudioId;
            private Object QuestionVideoId;
            private Object Hint;
            /**
             * An int, so any fractional part cannot be stored; unset reads as 0.
             */
            private int RecordTime;
            private Object QuestionImageId;
            private Object KnowledgePoint;
            private Object SubTopic;
            private Object Comment;
            private Object CheckDesc;
            private Object QuestionContentType;
            private Object PrepareTime;
            private Object Cognition;
            private Object Grade;
            private Object UpdateTime;
            private Object Keywords;
            private Object QuestionContentId;
            private Object MainTopic;
            private Object QuestionSource;
            private Object ContentDescription;
            private Object DeleteTime;
            private Object SolveMethod;
            private Object CreateBy;
            private Object ErrorAnalysis;
            private Object Fromid;
            /**
             * QuestionVideo is a String while QuestionVideoId is an Object; the same split applies
             * to QuestionImage and QuestionImageId.
             */
            private String QuestionVideo;
            private Object Answer;
            private int MaxScore;
            private String CreateTime;
            private Object QuestionAudio;
            private Object Skill;
            private Object TextGenre;
            private Object DeleteBy;
            private Object SpecificFunction;
            private Object QuestionImagetypeFour;
            private Object Strategy;
            private Object Activity;
            private String QuestionContent;
            private Object UpdateBy;
            private Object Number;
            private Object MainFunction;
            private Object LanguageSkills;
            private Object QuestionOrder;
            private Object Topic;
            private int Id;
            private String TypeName;
            private String Unit;
            /**
             * Typed Object here but int in QuestionTypeListBean, so it may hold a number, a string
             * or null depending on what filled it.
             */
            private Object UnitNum;
            private String QuestionImage;
            private Object OptionAnswer;

            /**
             * Getters for Object fields return the stored value unchanged, with no conversion, so
             * any casting happens at the caller.
             */
            public Object getDifficultyLevel() {
                return DifficultyLevel;
            }

            public int getBigQuestionId() {
                return BigQuestionId;
            }

            public Object getInstruction() {
                return Instruction;
            }

            public int getIsDelete() {
                return IsDelete;
            }

            public Object getDirectionId() {
                return DirectionId;
            }

            public Object getRemark() {
                return Remark;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public Object getMatchTimes() {
                return MatchTimes;
            }

            public int getArticleId() {
                return ArticleId;
            }

            public Object getSameSymbol() {
                return SameSymbol;
            }

            public Object getLevelabc() {
                return Levelabc;
            }

            public Object getExamAsk() {
                return ExamAsk;
            }

            public Object getScore() {
                return Score;
            }

            public Object getQuestionAudioId() {
                return QuestionAudioId;
            }

            public Object getQuestionVideoId() {
                return QuestionVideoId;
            }

            public Object getHint() {
                return Hint;
            }

            public int getRecordTime() {
                return RecordTime;
            }

            public Object getQuestionImageId() {
                return QuestionImageId;
            }

            public Object getKnowledgePoint() {
                return KnowledgePoint;
            }

            public Object getSubTopic() {
                return SubTopic;
            }

            public Object getComment() {
                return Comment;
            }

            public Object getCheckDesc() {
                return CheckDesc;
            }

            public Object getQuestionContentType() {
                return QuestionContentType;
            }

            public Object getPrepareTime() {
                return PrepareTime;
            }

            public Object getCognition() {
                return Cognition;
            }

            public Object getGrade() {
                return Grade;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public Object getKeywords() {
                return Keywords;
            }

            public Object getQuestionContentId() {
                return QuestionContentId;
            }

            public Object getMainTopic() {
                return MainTopic;
            }

            public Object getQuestionSource() {
                return QuestionSource;
            }

            public Object getContentDescription() {
                return ContentDescription;
            }

            public Object getDeleteTime() {
                return DeleteTime;
            }

            public Object getSolveMethod() {
                return SolveMethod;
            }

            public Object getCreateBy() {
                return CreateBy;
            }

            public Object getErrorAnalysis() {
                return ErrorAnalysis;
            }

            public Object getFromid() {
                return Fromid;
            }

            public String getQuestionVideo() {
                return QuestionVideo;
            }

            public Object getAnswer() {
                return Answer;
            }

            public int getMaxScore() {
                return MaxScore;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public Object getQuestionAudio() {
                return QuestionAudio;
            }

            public Object getSkill() {
                return Skill;
            }

            public Object getTextGenre() {
                return TextGenre;
            }

            public Object getDeleteBy() {
                return DeleteBy;
            }

            public Object getSpecificFunction() {
                return SpecificFunction;
            }

            public Object getQuestionImagetypeFour() {
                return QuestionImagetypeFour;
            }

            public Object getStrategy() {
                return Strategy;
            }

            public Object getActivity() {
                return Activity;
            }

            public String getQuestionContent() {
                return QuestionContent;
            }

            public Object getUpdateBy() {
                return UpdateBy;
            }

            public Object getNumber() {
                return Number;
            }

            public Object getMainFunction() {
                return MainFunction;
            }

            public Object getLanguageSkills() {
                return LanguageSkills;
            }

            public Object getQuestionOrder() {
                return QuestionOrder;
            }

            public Object getTopic() {
                return Topic;
            }

            public int getId() {
                return Id;
            }

            public String getTypeName() {
                return TypeName;
            }

            public String getUnit() {
                return Unit;
            }

            public Object getUnitNum() {
                return UnitNum;
            }

            public String getQuestionImage() {
                return QuestionImage;
            }

            public Object getOptionAnswer() {
                return OptionAnswer;
            }

            /**
             * Setters for Object fields accept any value, including null, with no validation or
             * conversion.
             */
            public void setDifficultyLevel(Object DifficultyLevel) {
                this.DifficultyLevel = DifficultyLevel;
            }

            public void setBigQuestionId(int BigQuestionId) {
                this.BigQuestionId = BigQuestionId;
            }

            public void setInstruction(Object Instruction) {
                this.Instruction = Instruction;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }

            public void setDirectionId(Object DirectionId) {
                this.DirectionId = DirectionId;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public void setMatchTimes(Object MatchTimes) {
                this.MatchTimes = MatchTimes;
            }

            public void setArticleId(int ArticleId) {
                this.ArticleId = ArticleId;
            }

            public void setSameSymbol(Object SameSymbol) {
                this.SameSymbol = SameSymbol;
            }

            public void setLevelabc(Object Levelabc) {
                this.Levelabc = Levelabc;
            }

            public void setExamAsk(Object ExamAsk) {
                this.ExamAsk = ExamAsk;
            }

            public void setScore(Object Score) {
                this.Score = Score;
            }

            public void setQuestionAudioId(Object QuestionAudioId) {
                this.QuestionAudioId = QuestionAudioId;
            }

            public void setQuestionVideoId(Object QuestionVideoId) {
                this.QuestionVideoId = QuestionVideoId;
            }

            public void setHint(Object Hint) {
                this.Hint = Hint;
            }

            public void setRecordTime(int RecordTime) {
                this.RecordTime = RecordTime;
            }

            public void setQuestionImageId(Object QuestionImageId) {
                this.QuestionImageId = QuestionImageId;
            }

            public void setKnowledgePoint(Object KnowledgePoint) {
                this.KnowledgePoint = KnowledgePoint;
            }

            public void setSubTopic(Object SubTopic) {
                this.SubTopic = SubTopic;
            }

            public void setComment(Object Comment) {
                this.Comment = Comment;
            }

            public void setCheckDesc(Object CheckDesc) {
                this.CheckDesc = CheckDesc;
            }

            public void setQuestionContentType(Object QuestionContentType) {
                this.QuestionContentType = QuestionContentType;
            }

            public void setPrepareTime(Object PrepareTime) {
                this.PrepareTime = PrepareTime;
            }

            public void setCognition(Object Cognition) {
                this.Cognition = Cognition;
            }

            public void setGrade(Object Grade) {
                this.Grade = Grade;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setKeywords(Object Keywords) {
                this.Keywords = Keywords;
            }

            public void setQuestionContentId(Object QuestionContentId) {
                this.QuestionContentId = QuestionContentId;
            }

            public void setMainTopic(Object MainTopic) {
                this.MainTopic = MainTopic;
            }

            public void setQuestionSource(Object QuestionSource) {
                this.QuestionSource = QuestionSource;
            }

            public void setContentDescription(Object ContentDescription) {
                this.ContentDescription = ContentDescription;
            }

            public void setDeleteTime(Object DeleteTime) {
                this.DeleteTime = DeleteTime;
            }

            public void setSolveMethod(Object SolveMethod) {
                this.SolveMethod = SolveMethod;
            }

            public void setCreateBy(Object CreateBy) {
                this.CreateBy = CreateBy;
            }

            public void setErrorAnalysis(Object ErrorAnalysis) {
                this.ErrorAnalysis = ErrorAnalysis;
            }

            public void setFromid(Object Fromid) {
                this.Fromid = Fromid;
            }

            public void setQuestionVideo(String QuestionVideo) {
                this.QuestionVideo = QuestionVideo;
            }

            public void setAnswer(Object Answer) {
                this.Answer = Answer;
            }

            public void setMaxScore(int MaxScore) {
                this.MaxScore = MaxScore;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setQuestionAudio(Object QuestionAudio) {
                this.QuestionAudio = QuestionAudio;
            }

            public void setSkill(Object Skill) {
                this.Skill = Skill;
            }

            public void setTextGenre(Object TextGenre) {
                this.TextGenre = TextGenre;
            }

            public void setDeleteBy(Object DeleteBy) {
                this.DeleteBy = DeleteBy;
            }

            public void setSpecificFunction(Object SpecificFunction) {
                this.SpecificFunction = SpecificFunction;
            }

            public void setQuestionImagetypeFour(Object QuestionImagetypeFour) {
                this.QuestionImagetypeFour = QuestionImagetypeFour;
            }

            public void setStrategy(Object Strategy) {
                this.Strategy = Strategy;
            }

            public void setActivity(Object Activity) {
                this.Activity = Activity;
            }

            public void setQuestionContent(String QuestionContent) {
                this.QuestionContent = QuestionContent;
            }

            public void setUpdateBy(Object UpdateBy) {
                this.UpdateBy = UpdateBy;
            }

            public void setNumber(Object Number) {
                this.Number = Number;
            }

            public void setMainFunction(Object MainFunction) {
                this.MainFunction = MainFunction;
            }

            public void setLanguageSkills(Object LanguageSkills) {
                this.LanguageSkills = LanguageSkills;
            }

            public void setQuestionOrder(Object QuestionOrder) {
                this.QuestionOrder = QuestionOrder;
            }

            public void setTopic(Object Topic) {
                this.Topic = Topic;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setUnitNum(Object UnitNum) {
                this.UnitNum = UnitNum;
            }

            public void setQuestionImage(String QuestionImage) {
                this.QuestionImage = QuestionImage;
            }

            public void setOptionAnswer(Object OptionAnswer) {
                this.OptionAnswer = OptionAnswer;
            }
        }

         /**
          * Public fields of DataBean itself, declared after all the nested classes. They have no
          * accessors and default to 0 until assigned.
          */
         public int OldHomeworkId;
         public int FromId;

        /**
         * TotalScore is a float that defaults to 0.0f, and UpdateTime is a String that defaults to
         * null. Neither has an accessor, so both are set and read directly.
         */
        public float TotalScore;
        public String UpdateTime;

    }
}
