/*
 * Holds one student's homework detail response in three levels: a String Code and Message, a
 * DataBean with the student's homework summary, and inside it a list of QuestionTypeListBean and a
 * list of SubQuestionScoreListBean. HomeworkId, UserId and ScoreLevel appear at every level, so
 * rows of either list can be related to the summary by comparing those values. Accessors only read
 * or write their fields, while DisplayScore and six sub-question fields are public and used
 * directly. No state is shared between instances and no call order is required.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class StudentQuestionDetailBean {

    private String Code;
    private DataBean Data;
    private String Message;

    public String getCode() {
        return Code;
    }

    /**
     * The parameter has the field's exact name, so this. is what sends the value to the field;
     * each setter in this file whose parameter repeats its field's name uses this. for the same
     * reason.
     */
    public void setCode(String Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Summary for one student and one homework: identity fields, HomeworkScore and TotalScore as
     * float, and an int ScoreLevel and SubmitState whose codes are not interpreted here.
     */
    public static class DataBean {

        /**
         * ClassName and GradeName are typed Object while ClassesId and GradeId are int, so the
         * names need a runtime type check before use and an unset id reads 0.
         */
        private Object ClassName;
        private int ClassesId;
        private int GradeId;
        private Object GradeName;
        private int HomeworkId;
        private float HomeworkScore;
        private String RealName;
        private int ScoreLevel;
        private String StudentNo;
        private int SubmitState;
        private float TotalScore;
        private int UserId;
        private String UserName;
        /**
         * Times here and in the nested beans (EndTime, UpdateTime, SubmitTime) are kept as String
         * and never parsed, so format checks and ordering fall to the caller.
         */
        private String WorkhomeEndTime;
        /**
         * Public with no accessors and a String rather than a number; it holds text as stored and
         * is not derived from HomeworkScore or TotalScore here.
         */
        public String DisplayScore;


        /**
         * Both lists stay null until set, and their getters return the stored list itself, so
         * adding to or removing from a returned list changes this bean.
         */
        private List<QuestionTypeListBean> QuestionTypeList;
        private List<SubQuestionScoreListBean> SubQuestionScoreList;


        public Object getClassName() {
            return ClassName;
        }

        public void setClassName(Object ClassName) {
            this.ClassName = ClassName;
        }

        public int getClassesId() {
            return ClassesId;
        }

        public void setClassesId(int ClassesId) {
            this.ClassesId = ClassesId;
        }

        public int getGradeId() {
            return GradeId;
        }

        public void setGradeId(int GradeId) {
            this.GradeId = GradeId;
        }

        public Object getGradeName() {
            return GradeName;
        }

        public void setGradeName(Object GradeName) {
            this.GradeName = GradeName;
        }

        public int getHomeworkId() {
            return HomeworkId;
        }

        public void setHomeworkId(int HomeworkId) {
            this.HomeworkId = HomeworkId;
        }

        /**
         * A float keeps a score like 93.5 exactly, but fractions such as 0.1 are only approximate,
         * so compare scores with a tolerance rather than ==.
         */
        public float getHomeworkScore() {
            return HomeworkScore;
        }

        public void setHomeworkScore(float HomeworkScore) {
            this.HomeworkScore = HomeworkScore;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        /**
         * ScoreLevel is an int here and again in each list entry; the class keeps no link between
         * them, so each copy is set separately.
         */
        public int getScoreLevel() {
            return ScoreLevel;
        }

        public void setScoreLevel(int ScoreLevel) {
            this.ScoreLevel = ScoreLevel;
        }

        public String getStudentNo() {
            return StudentNo;
        }

        public void setStudentNo(String StudentNo) {
            this.StudentNo = StudentNo;
        }

        public int getSubmitState() {
            return SubmitState;
        }

        public void setSubmitState(int SubmitState) {
            this.SubmitState = SubmitState;
        }

        public float getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(float TotalScore) {
            this.TotalScore = TotalScore;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getWorkhomeEndTime() {
            return WorkhomeEndTime;
        }

        public void setWorkhomeEndTime(String WorkhomeEndTime) {
            this.WorkhomeEndTime = WorkhomeEndTime;
        }

        public List<QuestionTypeListBean> getQuestionTypeList() {
            return QuestionTypeList;
        }

        public void setQuestionTypeList(List<QuestionTypeListBean> QuestionTypeList) {
            this.QuestionTypeList = QuestionTypeList;
        }

        public List<SubQuestionScoreListBean> getSubQuestionScoreList() {
            return SubQuestionScoreList;
        }

        public void setSubQuestionScoreList(List<SubQuestionScoreListBean> SubQuestionScoreList) {
            this.SubQuestionScoreList = SubQuestionScoreList;
        }

        /**
         * One question-type entry: QuestionType with its names, TrainingContent, UnitNum, and a
         * score pair where TypeScore is double but TypeMaxscore is int, so 7.5 out of 10 fits but
         * a maximum of 7.5 cannot.
         */
        public static class QuestionTypeListBean {

            private String EndTime;
            private int FromId;
            private int HomeworkId;
            /**
             * QuestionType is stored as an int next to two String names, QuestionTypeName and
             * TypeName, and the class never checks that they agree.
             */
            private int QuestionType;
            private String QuestionTypeName;
            private int ScoreLevel;
            private String TrainingContent;
            private int TypeMaxscore;
            private String TypeName;
            private double TypeScore;
            private int UnitNum;
            private String UpdateTime;
            private int UserId;

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public int getFromid() {
                return FromId;
            }

            public void setFromid(int fromid) {
            }

            public int getHomeworkId() {
                return HomeworkId;
            }

            public void setHomeworkId(int HomeworkId) {
                this.HomeworkId = HomeworkId;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public String getQuestionTypeName() {
                return QuestionTypeName;
            }

            public void setQuestionTypeName(String QuestionTypeName) {
                this.QuestionTypeName = QuestionTypeName;
            }

            public int getScoreLevel() {
                return ScoreLevel;
            }

            public void setScoreLevel(int ScoreLevel) {
                this.ScoreLevel = ScoreLevel;
            }

            public String getTrainingContent() {
                return TrainingContent;
            }

            public void setTrainingContent(String TrainingContent) {
                this.TrainingContent = TrainingContent;
            }

            public int getTypeMaxscore() {
                return TypeMaxscore;
            }

            public void setTypeMaxscore(int TypeMaxscore) {
                this.TypeMaxscore = TypeMaxscore;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            /**
             * Comparing TypeScore with TypeMaxscore widens the int to double, so 7.5 against 10
             * compares as 7.5 < 10.0.
             */
            public double getTypeScore() {
                return TypeScore;
            }

            public void setTypeScore(double TypeScore) {
                this.TypeScore = TypeScore;
            }

            public int getUnitNum() {
                return UnitNum;
            }

            public void setUnitNum(int UnitNum) {
                this.UnitNum = UnitNum;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }
        }

        /**
         * One sub-question row holding the question's content, options and audio, the answer's
         * content and audio, ids such as BigQuestionId, SubQuestionId and QuestionTypeId, and
         * scores where HomeworkScore is float but TotalScore is int, so a total of 2.5 cannot be
         * stored.
         */
        public static class SubQuestionScoreListBean {

            private String AnswerAudio;
            private String AnswerContent;
            private int BigQuestionId;
            private String BodyContent;
            private int HomeworkId;
            private float HomeworkScore;
            /**
             * Named fromid in lower case, unlike the capitalized fields around it; getFromid and
             * setFromid near the end of the class read and write it.
             */
            private int fromid;
            private String OptionAnswer;
            private String QuestionAudio;
            private String QuestionContent;
            private int QuestionOrder;
            private int QuestionType;
            private int QuestionTypeId;
            private int ScoreLevel;
            private int SubQuestionId;
            private String SubmitTime;
            private String Title;
            private int TotalScore;
            private String TypeName;
            private int UserId;
            /**
             * Private with the boolean accessor pair isCollapsed and setCollapsed; it starts
             * false, so a new row reports not collapsed until setCollapsed(true) is called.
             */
            private boolean isCollapsed;
            /**
             * These six fields are public with no accessors and are read or written directly; the
             * three score fields are float, so 92.5 is kept with its fraction.
             */
            public String QuestionAnswer;//正确答案
            public String QuestionImage;
            public String TeacherComment;//老师评语
            public float AccuracyScore;//准确性
            public float FluencyScore;//流利度
            public float IntegrityScore;
            /**
             * The getter shares the field's name, which Java allows because methods and fields
             * live in separate namespaces.
             */
            public boolean isCollapsed() {
                return isCollapsed;
            }

            /**
             * The parameter collapsed differs from the field isCollapsed, so the bare assignment
             * reaches the field without this.
             */
            public void setCollapsed(boolean collapsed) {
                isCollapsed = collapsed;
            }



            public String getAnswerAudio() {
                return AnswerAudio;
            }

            public void setAnswerAudio(String AnswerAudio) {
                this.AnswerAudio = AnswerAudio;
            }

            public String getAnswerContent() {
                return AnswerContent;
            }

            public void setAnswerContent(String AnswerContent) {
                this.AnswerContent = AnswerContent;
            }


            public int getBigQuestionId() {
                return BigQuestionId;
            }

            public void setBigQuestionId(int BigQuestionId) {
                this.BigQuestionId = BigQuestionId;
            }

            public String getBodyContent() {
                return BodyContent;
            }

            public void setBodyContent(String BodyContent) {
                this.BodyContent = BodyContent;
            }

            public int getHomeworkId() {
                return HomeworkId;
            }

            public void setHomeworkId(int HomeworkId) {
                this.HomeworkId = HomeworkId;
            }

            public float getHomeworkScore() {
                return HomeworkScore;
            }

            public void setHomeworkScore(float HomeworkScore) {
                this.HomeworkScore = HomeworkScore;
            }

            public String getOptionAnswer() {
                return OptionAnswer;
            }

            public void setOptionAnswer(String OptionAnswer) {
                this.OptionAnswer = OptionAnswer;
            }

            public String getQuestionAudio() {
                return QuestionAudio;
            }

            public void setQuestionAudio(String QuestionAudio) {
                this.QuestionAudio = QuestionAudio;
            }

            public String getQuestionContent() {
                return QuestionContent;
            }

            public void setQuestionContent(String QuestionContent) {
                this.QuestionContent = QuestionContent;
            }

            /**
             * An int order value; sorting rows by it is left to the caller, since the list keeps
             * whatever order it was given in.
             */
            public int getQuestionOrder() {
                return QuestionOrder;
            }

            public void setQuestionOrder(int QuestionOrder) {
                this.QuestionOrder = QuestionOrder;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public int getQuestionTypeId() {
                return QuestionTypeId;
            }

            public void setQuestionTypeId(int QuestionTypeId) {
                this.QuestionTypeId = QuestionTypeId;
            }

            public int getScoreLevel() {
                return ScoreLevel;
            }

            public void setScoreLevel(int ScoreLevel) {
                this.ScoreLevel = ScoreLevel;
            }

            public int getSubQuestionId() {
                return SubQuestionId;
            }

            public void setSubQuestionId(int SubQuestionId) {
                this.SubQuestionId = SubQuestionId;
            }

            public String getSubmitTime() {
                return SubmitTime;
            }

            public void setSubmitTime(String SubmitTime) {
                this.SubmitTime = SubmitTime;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Returns an int, so this per-row total holds whole points only, unlike the float
             * HomeworkScore beside it.
             */
            public int getTotalScore() {
                return TotalScore;
            }

            public void setTotalScore(int TotalScore) {
                this.TotalScore = TotalScore;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getFromid() {
                return fromid;
            }

            public void setFromid(int fromid) {
                this.fromid = fromid;
            }
        }
    }
}
