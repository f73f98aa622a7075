/*
 * Holds one response as nested plain objects: an envelope of Code, Message and Data, where Data
 * carries a record's times, completion figure and status, per-class counts with each student's
 * scores and score dimensions, question-type summaries and sub-question records. Every getter
 * returns the stored value as it is, and every setter stores its argument with no check, copy or
 * conversion, so unset fields keep Java defaults (null for objects, 0 or 0.0 for numbers). Data
 * flows down StudentRankBean → DataBean → HomeworkCheckClasslistBean →
 * StudentClassScoreTotolListBean → ScaleScoreListBean, beside DataBean's QuestionTypeList and
 * SubQuestionList. Only the two innermost types implement Serializable, so a student record can be
 * serialized apart from the objects that hold it.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope with only the implicit no-argument constructor, so Code, Data and Message all
 * start as null and stay null until their setters run; any code that walks down into Data must
 * check each link first.
 */
public class StudentRankBean {

    /**
     * Code is a String rather than a number, so it must be compared with equals on its contents;
     * == compares references and can be false for equal text.
     */
    private String Code;
    /**
     * The whole payload hangs off this one reference; when it was never set, every nested read
     * through getData() has nothing to start from.
     */
    private DataBean Data;
    private String Message;

    public String getCode() {
        return Code;
    }

    /**
     * Returns the stored reference, possibly null; a chain such as
     * getData().getHomeworkCheckClasslist().get(0).getStudentClassScoreTotolList() throws
     * NullPointerException at the first null link and IndexOutOfBoundsException when a list is
     * empty.
     */
    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Like every setter in this model, it stores the argument directly, so null, an empty string
     * or any other text is accepted and later overwrites the previous value.
     */
    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Static nested class, so it can be created and filled without a StudentRankBean instance and
     * holds no hidden reference to one.
     */
    public static class DataBean {
        /**
         * BeginTime and EndTime are kept as raw strings; nothing here parses them or checks that
         * EndTime comes after BeginTime, so any ordering or duration must be computed by the
         * caller after parsing.
         */
        private String BeginTime;
        /**
         * An int that defaults to 0, so an unset CompleteRate cannot be told apart from a real 0;
         * no range is enforced, and any value the setter receives is kept.
         */
        private int CompleteRate;
        private String EndTime;
        /**
         * May be null or empty; the getter hands back this same list object, so a caller that
         * adds, removes or sorts entries changes the bean itself.
         */
        private List<HomeworkCheckClasslistBean> HomeworkCheckClasslist;
        private String HomeworkTitle;
        private String HomeworkType;
        private int Id;
        /**
         * QuestionDetailList and QuestionTotalList are typed Object, so their runtime type depends
         * on whatever filled them; callers must test with instanceof before casting or risk
         * ClassCastException.
         */
        private Object QuestionDetailList;
        private Object QuestionTotalList;
        /**
         * QuestionTypeListBean and SubQuestionListBean both carry a BigQuestionId, but nothing in
         * this model links or checks the two lists against each other; any grouping of
         * sub-questions by type is up to the caller.
         */
        private List<QuestionTypeListBean> QuestionTypeList;
        private int Resourceid;
        /**
         * Status is an int here while the student record's Status is a String, so the two cannot
         * be compared directly without a conversion chosen by the caller.
         */
        private int Status;
        private List<SubQuestionListBean> SubQuestionList;
        private int TeacherId;

        public String getBeginTime() {
            return BeginTime;
        }

        public int getCompleteRate() {
            return CompleteRate;
        }

        public String getEndTime() {
            return EndTime;
        }

        public List<HomeworkCheckClasslistBean> getHomeworkCheckClasslist() {
            return HomeworkCheckClasslist;
        }

        public String getHomeworkTitle() {
            return HomeworkTitle;
        }

        public String getHomeworkType() {
            return HomeworkType;
        }

        public int getId() {
            return Id;
        }

        /**
         * Returns the raw Object as stored; null when nothing was set, and no conversion to a list
         * type is attempted.
         */
        public Object getQuestionDetailList() {
            return QuestionDetailList;
        }

        public Object getQuestionTotalList() {
            return QuestionTotalList;
        }

        public List<QuestionTypeListBean> getQuestionTypeList() {
            return QuestionTypeList;
        }

        public int getResourceid() {
            return Resourceid;
        }

        public int getStatus() {
            return Status;
        }

        public List<SubQuestionListBean> getSubQuestionList() {
            return SubQuestionList;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public void setCompleteRate(int CompleteRate) {
            this.CompleteRate = CompleteRate;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        /**
         * Stores the caller's list reference itself, so later changes the caller makes to that
         * list also appear in this bean.
         */
        public void setHomeworkCheckClasslist(List<HomeworkCheckClasslistBean> HomeworkCheckClasslist) {
            this.HomeworkCheckClasslist = HomeworkCheckClasslist;
        }

        public void setHomeworkTitle(String HomeworkTitle) {
            this.HomeworkTitle = HomeworkTitle;
        }

        public void setHomeworkType(String HomeworkType) {
            this.HomeworkType = HomeworkType;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setQuestionDetailList(Object QuestionDetailList) {
            this.QuestionDetailList = QuestionDetailList;
        }

        public void setQuestionTotalList(Object QuestionTotalList) {
            this.QuestionTotalList = QuestionTotalList;
        }

        public void setQuestionTypeList(List<QuestionTypeListBean> QuestionTypeList) {
            this.QuestionTypeList = QuestionTypeList;
        }

        public void setResourceid(int Resourceid) {
            this.Resourceid = Resourceid;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setSubQuestionList(List<SubQuestionListBean> SubQuestionList) {
            this.SubQuestionList = SubQuestionList;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        /**
         * One entry per class: identifiers and names for the class and grade, four submission
         * counts, and the student records for that class.
         */
        public static class HomeworkCheckClasslistBean {
            /**
             * AllCount, NotSubmitCount, OnTimeCount and OverdueCount are independent ints; nothing
             * keeps them consistent, so AllCount 40 with 30 on time, 5 overdue and 5 not submitted
             * is stored exactly like any other combination that does not add up.
             */
            private int AllCount;
            /**
             * ClassId also appears on each student record, and no code here keeps the two equal; a
             * student list can hold records whose ClassId differs from this entry's.
             */
            private int ClassId;
            private String ClassName;
            private int GradeId;
            private String GradeName;
            private int NotSubmitCount;
            private int OnTimeCount;
            private int OverdueCount;
            /**
             * Its elements are the first Serializable type reached from the top; this class itself
             * is not Serializable, so only the student records, not this class entry, can go
             * through Java serialization.
             */
            private List<StudentClassScoreTotolListBean> StudentClassScoreTotolList;

            public int getAllCount() {
                return AllCount;
            }

            public int getClassId() {
                return ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public int getGradeId() {
                return GradeId;
            }

            public String getGradeName() {
                return GradeName;
            }

            public int getNotSubmitCount() {
                return NotSubmitCount;
            }

            public int getOnTimeCount() {
                return OnTimeCount;
            }

            public int getOverdueCount() {
                return OverdueCount;
            }

            /**
             * Returns the live list; sorting it in place to order students reorders the bean's own
             * data for every other holder of this object.
             */
            public List<StudentClassScoreTotolListBean> getStudentClassScoreTotolList() {
                return StudentClassScoreTotolList;
            }

            public void setAllCount(int AllCount) {
                this.AllCount = AllCount;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public void setGradeId(int GradeId) {
                this.GradeId = GradeId;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }

            public void setNotSubmitCount(int NotSubmitCount) {
                this.NotSubmitCount = NotSubmitCount;
            }

            public void setOnTimeCount(int OnTimeCount) {
                this.OnTimeCount = OnTimeCount;
            }

            public void setOverdueCount(int OverdueCount) {
                this.OverdueCount = OverdueCount;
            }

            public void setStudentClassScoreTotolList(List<StudentClassScoreTotolListBean> StudentClassScoreTotolList) {
                this.StudentClassScoreTotolList = StudentClassScoreTotolList;
            }

            /**
             * Implements Serializable; being static nested, its serialized form holds only its own
             * fields, including the public ScaleScoreList, DisplayScore and TeacherComment, and
             * none of the enclosing objects. No serialVersionUID is declared, so the JVM derives
             * one from the class shape, and adding or removing a field makes earlier serialized
             * copies fail to read with InvalidClassException.
             */
            public static class StudentClassScoreTotolListBean implements Serializable{
                /**
                 * 维度列表
                 */
                public List<ScaleScoreListBean> ScaleScoreList;
                /**
                 * RealName, StudentNo and UserName are three separate identity strings; none is
                 * checked for null or emptiness, so display code must handle each being absent.
                 */
                private String RealName;
                private String StudentNo;
                /**
                 * UserId, Id, HomeworkId and ClassId are four distinct ints that all default to 0,
                 * so 0 in any of them may simply mean it was never set.
                 */
                private int UserId;
                private int Id;
                private int HomeworkId;
                private int ClassId;
                /**
                 * Stored as float, which keeps about seven significant digits; widening 0.1f to
                 * double gives 0.10000000149011612, so format the value before showing it rather
                 * than printing the raw double.
                 */
                private float HomeworkScore;
                /**
                 * A float, so fractional values are kept; casting to int truncates toward zero,
                 * turning 2.9f into 2.
                 */
                private float PracticeTimes;
                /**
                 * Status is text here, compared by content; it is not the same type as DataBean's
                 * int Status.
                 */
                private String Status;
                private String UpdateTime;
                private String UserName;
                /**
                 * OffTopic is a String, not a boolean, so any test of it means comparing its text;
                 * null is possible when unset.
                 */
                private String OffTopic;
                private int QuestionWrongCount;
                /**
                 * ContentScore and LanguageScore are double while StructScore is float; adding
                 * them mixes types and Java widens the float, so ContentScore + StructScore is a
                 * double.
                 */
                private double ContentScore;
                private double LanguageScore;
                private float StructScore;
                // 显示批改分数
                public String DisplayScore;
                /**
                 * A float here, while SubQuestionListBean.MaxScore is an int. Nothing checks
                 * HomeworkScore against it, and float division by a zero MaxScore does not throw:
                 * 5f / 0f gives Infinity and 0f / 0f gives NaN.
                 */
                private float MaxScore;
                private int DraftCount;
                /**
                 * An int with no mapping to labels in this code; it is stored and returned exactly
                 * as set, defaulting to 0.
                 */
                private int ScoreLevel;

                /**
                 * Public field with no getter or setter, like DisplayScore and ScaleScoreList, so
                 * code reads and writes it directly and any holder of the record can change it
                 * without passing through a setter.
                 */
                public String TeacherComment;

                public String getRealName() {
                    return RealName;
                }

                public String getStudentNo() {
                    return StudentNo;
                }

                public int getUserId() {
                    return UserId;
                }

                public int getId() {
                    return Id;
                }

                public int getHomeworkId() {
                    return HomeworkId;
                }

                public int getClassId() {
                    return ClassId;
                }

                /**
                 * Returns the float as stored; it is never rounded, clamped or compared with
                 * MaxScore here.
                 */
                public float getHomeworkScore() {
                    return HomeworkScore;
                }

                public float getPracticeTimes() {
                    return PracticeTimes;
                }

                public String getStatus() {
                    return Status;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public String getUserName() {
                    return UserName;
                }

                public String getOffTopic() {
                    return OffTopic;
                }

                public int getQuestionWrongCount() {
                    return QuestionWrongCount;
                }

                public double getContentScore() {
                    return ContentScore;
                }

                public double getLanguageScore() {
                    return LanguageScore;
                }

                /**
                 * Returns StructScore as a float even though the neighbouring content and language
                 * scores come back as double.
                 */
                public float getStructScore() {
                    return StructScore;
                }

                public float getMaxScore() {
                    return MaxScore;
                }

                public int getDraftCount() {
                    return DraftCount;
                }

                public int getScoreLevel() {
                    return ScoreLevel;
                }

                public void setRealName(String RealName) {
                    this.RealName = RealName;
                }

                public void setStudentNo(String StudentNo) {
                    this.StudentNo = StudentNo;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public void setHomeworkId(int HomeworkId) {
                    this.HomeworkId = HomeworkId;
                }

                public void setClassId(int ClassId) {
                    this.ClassId = ClassId;
                }

                public void setHomeworkScore(float HomeworkScore) {
                    this.HomeworkScore = HomeworkScore;
                }

                public void setPracticeTimes(float PracticeTimes) {
                    this.PracticeTimes = PracticeTimes;
                }

                public void setStatus(String Status) {
                    this.Status = Status;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public void setOffTopic(String OffTopic) {
                    this.OffTopic = OffTopic;
                }

                public void setQuestionWrongCount(int QuestionWrongCount) {
                    this.QuestionWrongCount = QuestionWrongCount;
                }

                public void setContentScore(double ContentScore) {
                    this.ContentScore = ContentScore;
                }

                public void setLanguageScore(double LanguageScore) {
                    this.LanguageScore = LanguageScore;
                }

                public void setStructScore(float StructScore) {
                    this.StructScore = StructScore;
                }

                public void setMaxScore(float MaxScore) {
                    this.MaxScore = MaxScore;
                }

                public void setDraftCount(int DraftCount) {
                    this.DraftCount = DraftCount;
                }

                public void setScoreLevel(int ScoreLevel) {
                    this.ScoreLevel = ScoreLevel;
                }

                /**
                 * Holds only public fields and no methods. It must be Serializable because the
                 * enclosing record lists it in ScaleScoreList; without it, writing a student
                 * record with a non-empty list would throw NotSerializableException, and the list
                 * object itself must also be of a serializable type.
                 */
                public static class ScaleScoreListBean implements Serializable{
                    /**
                     * An int defaulting to 0; nothing here checks it is unique within a
                     * ScaleScoreList, so duplicate entries are kept side by side.
                     */
                    public int ScaleDetailId;
                    public String Dimension;
                    /**
                     * Score and TotalScore are doubles with no check that Score does not exceed
                     * TotalScore; a ratio such as 7.5 / 10 gives 0.75, while a TotalScore of 0
                     * gives Infinity or NaN instead of an exception.
                     */
                    public double Score;
                    public double TotalScore;

                    /**
                     * AvgScore and FistScore are further doubles that default to 0.0, so an unset
                     * value looks the same as a real zero.
                     */
                    public double AvgScore;
                    public double FistScore;
                }
            }
        }

        /**
         * Summary entry per question type: a BigQuestionId, a numeric type, a display name and a
         * Unit with a count.
         */
        public static class QuestionTypeListBean {
            private int BigQuestionId;
            private int QuestionType;
            private String QuestionTypeName;
            /**
             * Unit is a String and UnitNum an int here, while SubQuestionListBean keeps UnitNum as
             * Object, so copying between the two needs an explicit conversion.
             */
            private String Unit;
            private int UnitNum;

            public int getBigQuestionId() {
                return BigQuestionId;
            }

            /**
             * The int type code is returned as stored; no mapping from codes to names is done
             * here, so QuestionTypeName is carried separately.
             */
            public int getQuestionType() {
                return QuestionType;
            }

            public String getQuestionTypeName() {
                return QuestionTypeName;
            }

            public String getUnit() {
                return Unit;
            }

            public int getUnitNum() {
                return UnitNum;
            }

            public void setBigQuestionId(int BigQuestionId) {
                this.BigQuestionId = BigQuestionId;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public void setQuestionTypeName(String QuestionTypeName) {
                this.QuestionTypeName = QuestionTypeName;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setUnitNum(int UnitNum) {
                this.UnitNum = UnitNum;
            }
        }

        /**
         * Per-question record in which most fields are typed Object; their runtime types are
         * whatever the filling code supplied, and each is null when absent, so every use needs an
         * instanceof check before a cast.
         */
        public static class SubQuestionListBean {
            private int ArticleId;
            /**
             * Activity, Answer and the other Object fields carry no type information at compile
             * time, so a wrong cast fails only at run time with ClassCastException.
             */
            private Object Activity;
            private Object Answer;
            private int BigQuestionId;
            private Object CheckDesc;
            private Object Cognition;
            private Object Comment;
            private Object ContentDescription;
            private Object CreateBy;
            private String CreateTime;
            private Object DeleteBy;
            private Object DeleteTime;
            private Object DifficultyLevel;
            private Object DirectionId;
            private Object ErrorAnalysis;
            private Object ExamAsk;
            private Object Fromid;
            private Object Grade;
            private Object Hint;
            /**
             * Id is an int while related identifiers such as QuestionAudioId, QuestionImageId and
             * QuestionVideoId are Object, so they cannot be compared with Id without converting
             * them first.
             */
            private int Id;
            private Object Instruction;
            /**
             * IsDelete is an int flag, not a boolean, and nothing in this model filters entries by
             * it; callers that should skip deleted questions must test it themselves.
             */
            private int IsDelete;
            private Object Keywords;
            private Object KnowledgePoint;
            private Object LanguageSkills;
            private Object Levelabc;
            private Object MainFunction;
            private Object MainTopic;
            private Object MatchTimes;
            /**
             * An int here but a float on the student record; an int widens to float exactly only
             * up to 2^24 (16,777,216), well above any value this field is likely to hold.
             */
            private int MaxScore;
            private Object Number;
            private Object OptionAnswer;
            private Object PrepareTime;
            private Object QuestionAudio;
            private Object QuestionAudioId;
            /**
             * QuestionContent, QuestionImage and QuestionVideo are Strings while their matching Id
             * fields are Object, so the text value and its id travel with different types.
             */
            private String QuestionContent;
            private Object QuestionContentId;
            private Object QuestionContentType;
            private String QuestionImage;
            private Object QuestionImageId;
            private Object QuestionImagetypeFour;
            private Object QuestionOrder;
            private Object QuestionSource;
            private int QuestionType;
            private String QuestionVideo;
            private Object QuestionVideoId;
            private int RecordTime;
            private Object Remark;
            private Object SameSymbol;
            /**
             * Score is typed Object, unlike the numeric score fields elsewhere, so any arithmetic
             * first needs a type check and conversion, for example from a Number.
             */
            private Object Score;
            private Object Skill;
            private Object SolveMethod;
            private Object SpecificFunction;
            private Object Strategy;
            private Object SubTopic;
            private Object TextGenre;
            private Object Topic;
            private String TypeName;
            private String Unit;
            /**
             * UnitNum is Object here, though QuestionTypeListBean keeps it as an int.
             */
            private Object UnitNum;
            private Object UpdateBy;
            private Object UpdateTime;

            public Object getActivity() {
                return Activity;
            }

            public Object getAnswer() {
                return Answer;
            }

            public int getArticleId() {
                return ArticleId;
            }

            public int getBigQuestionId() {
                return BigQuestionId;
            }

            public Object getCheckDesc() {
                return CheckDesc;
            }

            public Object getCognition() {
                return Cognition;
            }

            public Object getComment() {
                return Comment;
            }

            public Object getContentDescription() {
                return ContentDescription;
            }

            public Object getCreateBy() {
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

            public Object getDifficultyLevel() {
                return DifficultyLevel;
            }

            public Object getDirectionId() {
                return DirectionId;
            }

            public Object getErrorAnalysis() {
                return ErrorAnalysis;
            }

            public Object getExamAsk() {
                return ExamAsk;
            }

            public Object getFromid() {
                return Fromid;
            }

            public Object getGrade() {
                return Grade;
            }

            public Object getHint() {
                return Hint;
            }

            public int getId() {
                return Id;
            }

            public Object getInstruction() {
                return Instruction;
            }

            /**
             * Returns the raw int; the bean gives no meaning to particular values.
             */
            public int getIsDelete() {
                return IsDelete;
            }

            public Object getKeywords() {
                return Keywords;
            }

            public Object getKnowledgePoint() {
                return KnowledgePoint;
            }

            public Object getLanguageSkills() {
                return LanguageSkills;
            }

            public Object getLevelabc() {
                return Levelabc;
            }

            public Object getMainFunction() {
                return MainFunction;
            }

            public Object getMainTopic() {
                return MainTopic;
            }

            public Object getMatchTimes() {
                return MatchTimes;
            }

            /**
             * Returns the int MaxScore; dividing an int score by it with integer division would
             * truncate, so 7 / 10 gives 0 unless one side is cast to double first.
             */
            public int getMaxScore() {
                return MaxScore;
            }

            public Object getNumber() {
                return Number;
            }

            public Object getOptionAnswer() {
                return OptionAnswer;
            }

            public Object getPrepareTime() {
                return PrepareTime;
            }

            public Object getQuestionAudio() {
                return QuestionAudio;
            }

            public Object getQuestionAudioId() {
                return QuestionAudioId;
            }

            public String getQuestionContent() {
                return QuestionContent;
            }

            public Object getQuestionContentId() {
                return QuestionContentId;
            }

            public Object getQuestionContentType() {
                return QuestionContentType;
            }

            public String getQuestionImage() {
                return QuestionImage;
            }

            public Object getQuestionImageId() {
                return QuestionImageId;
            }

            public Object getQuestionImagetypeFour() {
                return QuestionImagetypeFour;
            }

            public Object getQuestionOrder() {
                return QuestionOrder;
            }

            public Object getQuestionSource() {
                return QuestionSource;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public String getQuestionVideo() {
                return QuestionVideo;
            }

            public Object getQuestionVideoId() {
                return QuestionVideoId;
            }

            public int getRecordTime() {
                return RecordTime;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getSameSymbol() {
                return SameSymbol;
            }

            /**
             * Returns whatever object was stored, with no conversion to a number.
             */
            public Object getScore() {
                return Score;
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

            public String getTypeName() {
                return TypeName;
            }

            public String getUnit() {
                return Unit;
            }

            /**
             * Returns Object; callers expecting a count must check for a Number and call intValue.
             */
            public Object getUnitNum() {
                return UnitNum;
            }

            public Object getUpdateBy() {
                return UpdateBy;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setActivity(Object Activity) {
                this.Activity = Activity;
            }

            public void setAnswer(Object Answer) {
                this.Answer = Answer;
            }

            public void setArticleId(int ArticleId) {
                this.ArticleId = ArticleId;
            }

            public void setBigQuestionId(int BigQuestionId) {
                this.BigQuestionId = BigQuestionId;
            }

            public void setCheckDesc(Object CheckDesc) {
                this.CheckDesc = CheckDesc;
            }

            public void setCognition(Object Cognition) {
                this.Cognition = Cognition;
            }

            public void setComment(Object Comment) {
                this.Comment = Comment;
            }

            public void setContentDescription(Object ContentDescription) {
                this.ContentDescription = ContentDescription;
            }

            public void setCreateBy(Object CreateBy) {
                this.CreateBy = CreateBy;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDeleteBy(Object DeleteBy) {
                this.DeleteBy = DeleteBy;
            }

            public void setDeleteTime(Object DeleteTime) {
                this.DeleteTime = DeleteTime;
            }

            public void setDifficultyLevel(Object DifficultyLevel) {
                this.DifficultyLevel = DifficultyLevel;
            }

            public void setDirectionId(Object DirectionId) {
                this.DirectionId = DirectionId;
            }

            public void setErrorAnalysis(Object ErrorAnalysis) {
                this.ErrorAnalysis = ErrorAnalysis;
            }

            public void setExamAsk(Object ExamAsk) {
                this.ExamAsk = ExamAsk;
            }

            public void setFromid(Object Fromid) {
                this.Fromid = Fromid;
            }

            public void setGrade(Object Grade) {
                this.Grade = Grade;
            }

            public void setHint(Object Hint) {
                this.Hint = Hint;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setInstruction(Object Instruction) {
                this.Instruction = Instruction;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }

            public void setKeywords(Object Keywords) {
                this.Keywords = Keywords;
            }

            public void setKnowledgePoint(Object KnowledgePoint) {
                this.KnowledgePoint = KnowledgePoint;
            }

            public void setLanguageSkills(Object LanguageSkills) {
                this.LanguageSkills = LanguageSkills;
            }

            public void setLevelabc(Object Levelabc) {
                this.Levelabc = Levelabc;
            }

            public void setMainFunction(Object MainFunction) {
                this.MainFunction = MainFunction;
            }

            public void setMainTopic(Object MainTopic) {
                this.MainTopic = MainTopic;
            }

            public void setMatchTimes(Object MatchTimes) {
                this.MatchTimes = MatchTimes;
            }

            public void setMaxScore(int MaxScore) {
                this.MaxScore = MaxScore;
            }

            public void setNumber(Object Number) {
                this.Number = Number;
            }

            public void setOptionAnswer(Object OptionAnswer) {
                this.OptionAnswer = OptionAnswer;
            }

            public void setPrepareTime(Object PrepareTime) {
                this.PrepareTime = PrepareTime;
            }

            public void setQuestionAudio(Object QuestionAudio) {
                this.QuestionAudio = QuestionAudio;
            }

            public void setQuestionAudioId(Object QuestionAudioId) {
                this.QuestionAudioId = QuestionAudioId;
            }

            public void setQuestionContent(String QuestionContent) {
                this.QuestionContent = QuestionContent;
            }

            public void setQuestionContentId(Object QuestionContentId) {
                this.QuestionContentId = QuestionContentId;
            }

            public void setQuestionContentType(Object QuestionContentType) {
                this.QuestionContentType = QuestionContentType;
            }

            public void setQuestionImage(String QuestionImage) {
                this.QuestionImage = QuestionImage;
            }

            public void setQuestionImageId(Object QuestionImageId) {
                this.QuestionImageId = QuestionImageId;
            }

            public void setQuestionImagetypeFour(Object QuestionImagetypeFour) {
                this.QuestionImagetypeFour = QuestionImagetypeFour;
            }

            public void setQuestionOrder(Object QuestionOrder) {
                this.QuestionOrder = QuestionOrder;
            }

            public void setQuestionSource(Object QuestionSource) {
                this.QuestionSource = QuestionSource;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public void setQuestionVideo(String QuestionVideo) {
                this.QuestionVideo = QuestionVideo;
            }

            public void setQuestionVideoId(Object QuestionVideoId) {
                this.QuestionVideoId = QuestionVideoId;
            }

            public void setRecordTime(int RecordTime) {
                this.RecordTime = RecordTime;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setSameSymbol(Object SameSymbol) {
                this.SameSymbol = SameSymbol;
            }

            public void setScore(Object Score) {
                this.Score = Score;
            }

            public void setSkill(Object Skill) {
                this.Skill = Skill;
            }

            public void setSolveMethod(Object SolveMethod) {
                this.SolveMethod = SolveMethod;
            }

            public void setSpecificFunction(Object SpecificFunction) {
                this.SpecificFunction = SpecificFunction;
            }

            public void setStrategy(Object Strategy) {
                this.Strategy = Strategy;
            }

            public void setSubTopic(Object SubTopic) {
                this.SubTopic = SubTopic;
            }

            public void setTextGenre(Object TextGenre) {
                this.TextGenre = TextGenre;
            }

            public void setTopic(Object Topic) {
                this.Topic = Topic;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            /**
             * Accepts any Object, so a String, a Number or null all pass unchecked and decide what
             * later casts on getUnitNum will meet.
             */
            public void setUnitNum(Object UnitNum) {
                this.UnitNum = UnitNum;
            }

            public void setUpdateBy(Object UpdateBy) {
                this.UpdateBy = UpdateBy;
            }

            /**
             * UpdateTime takes an Object while CreateTime in the same class is a String, so the
             * two time fields cannot be handled the same way without a type check.
             */
            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}
