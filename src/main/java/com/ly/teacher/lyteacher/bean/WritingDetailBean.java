/*
 * Holds one writing-assignment result as plain data. An outer envelope carries a status code, a
 * message and a DataBean. The DataBean carries the student, class, assignment and score details,
 * plus two nested lists: one of per-dimension scale scores and one of drafts. Every getter returns
 * its field unchanged and every setter stores the argument as given, with no checks or copying, so
 * a list read from a getter is the same object the holder keeps. Unset fields keep Java defaults
 * (null, 0 or false), except the two draft positions, which start at -1.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WritingDetailBean {
    /**
     * Code is a String here, unlike the int Code in the other response holders in this package, so
     * callers compare it as text rather than as a number.
     */
    private String Code;
    /**
     * Null until set, so a chained read such as getData().getRank() needs Data to be set first.
     */
    private DataBean Data;
    private String Message;

    public String getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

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
     * Keeps each score and its maximum as separate fields, such as ContentScore with
     * ContentScoreTotal and LanguageScore with LanguageScoreTotal. Because the score side is
     * floating point, a share such as 7.5 out of 10 divides to 0.75 without a cast.
     */
    public static class DataBean {
        private int Rank;
        private int ScoreLevel;
        /**
         * Declared as Object, so its runtime type is whatever the setter was given, and callers
         * must check or cast before use. It is null when never set.
         */
        private Object QuestionTypeList;
        private String GradeName;
        private String ClassName;
        private String WritingRequirement;
        private String RealName;
        private int SubmitState;
        private int ScaleId;
        /**
         * The three time fields are plain strings, so no parsing or format check happens here, and
         * any ordering or comparison of times needs parsing by the caller.
         */
        private String SummitTime;
        private int StructScoreTotal;
        private int ContentScoreTotal;
        private String UserName;
        /**
         * Untyped like QuestionTypeList, and null unless set.
         */
        private Object SubQuestionScoreList;
        /**
         * StructScore is a float while ContentScore and LanguageScore are doubles, so a double
         * value must be narrowed by the caller before it is stored here, for example
         * setStructScore((float) 8.5).
         */
        private float StructScore;
        private int UserId;
        private int HomeworkId;
        /**
         * HomeworkScore is numeric while DisplayScore is text; the two are stored independently,
         * and nothing here keeps them in agreement.
         */
        private double HomeworkScore;
        private String DisplayScore;
        private int ClassesId;
        private String WorkhomeBeginTime;
        private String StudentNo;
        /**
         * Held as a String rather than a boolean, so its value is whatever text was set, or null.
         */
        private String OffTopic;
        private double ContentScore;
        private int GradeId;
        private String WorkhomeEndTime;
        /**
         * An int here but a double in ScaleScoreListBean, so assigning the nested value to this
         * field needs a cast that truncates, for example 9.5 becomes 9.
         */
        private int TotalScore;
        private int LanguageScoreTotal;
        private String WritingTitle;
        private double LanguageScore;
        /**
         * Null until set; the getter hands back this same list, so adding or removing through it
         * changes the held data.
         */
        private List<ScaleScoreListBean> ScaleScoreList;
        /**
         * Shares the same rules as ScaleScoreList: null until set, and the getter returns the held
         * list itself.
         */
        private List<DraftsBean> Drafts;

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public int getScoreLevel() {
            return ScoreLevel;
        }

        public void setScoreLevel(int ScoreLevel) {
            this.ScoreLevel = ScoreLevel;
        }

        public Object getQuestionTypeList() {
            return QuestionTypeList;
        }

        public void setQuestionTypeList(Object QuestionTypeList) {
            this.QuestionTypeList = QuestionTypeList;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getWritingRequirement() {
            return WritingRequirement;
        }

        public void setWritingRequirement(String WritingRequirement) {
            this.WritingRequirement = WritingRequirement;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public int getSubmitState() {
            return SubmitState;
        }

        public void setSubmitState(int SubmitState) {
            this.SubmitState = SubmitState;
        }

        public int getScaleId() {
            return ScaleId;
        }

        public void setScaleId(int ScaleId) {
            this.ScaleId = ScaleId;
        }

        public String getSummitTime() {
            return SummitTime;
        }

        public void setSummitTime(String SummitTime) {
            this.SummitTime = SummitTime;
        }

        public int getStructScoreTotal() {
            return StructScoreTotal;
        }

        public void setStructScoreTotal(int StructScoreTotal) {
            this.StructScoreTotal = StructScoreTotal;
        }

        public int getContentScoreTotal() {
            return ContentScoreTotal;
        }

        public void setContentScoreTotal(int ContentScoreTotal) {
            this.ContentScoreTotal = ContentScoreTotal;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public Object getSubQuestionScoreList() {
            return SubQuestionScoreList;
        }

        public void setSubQuestionScoreList(Object SubQuestionScoreList) {
            this.SubQuestionScoreList = SubQuestionScoreList;
        }

        public float getStructScore() {
            return StructScore;
        }

        public void setStructScore(float StructScore) {
            this.StructScore = StructScore;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getHomeworkId() {
            return HomeworkId;
        }

        public void setHomeworkId(int HomeworkId) {
            this.HomeworkId = HomeworkId;
        }

        public double getHomeworkScore() {
            return HomeworkScore;
        }

        public void setHomeworkScore(double HomeworkScore) {
            this.HomeworkScore = HomeworkScore;
        }

        public String getDisplayScore() {
            return DisplayScore;
        }

        public void setDisplayScore(String DisplayScore) {
            this.DisplayScore = DisplayScore;
        }

        public int getClassesId() {
            return ClassesId;
        }

        public void setClassesId(int ClassesId) {
            this.ClassesId = ClassesId;
        }

        public String getWorkhomeBeginTime() {
            return WorkhomeBeginTime;
        }

        public void setWorkhomeBeginTime(String WorkhomeBeginTime) {
            this.WorkhomeBeginTime = WorkhomeBeginTime;
        }

        public String getStudentNo() {
            return StudentNo;
        }

        public void setStudentNo(String StudentNo) {
            this.StudentNo = StudentNo;
        }

        public String getOffTopic() {
            return OffTopic;
        }

        public void setOffTopic(String OffTopic) {
            this.OffTopic = OffTopic;
        }

        public double getContentScore() {
            return ContentScore;
        }

        public void setContentScore(double ContentScore) {
            this.ContentScore = ContentScore;
        }

        public int getGradeId() {
            return GradeId;
        }

        public void setGradeId(int GradeId) {
            this.GradeId = GradeId;
        }

        public String getWorkhomeEndTime() {
            return WorkhomeEndTime;
        }

        public void setWorkhomeEndTime(String WorkhomeEndTime) {
            this.WorkhomeEndTime = WorkhomeEndTime;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

        public int getLanguageScoreTotal() {
            return LanguageScoreTotal;
        }

        public void setLanguageScoreTotal(int LanguageScoreTotal) {
            this.LanguageScoreTotal = LanguageScoreTotal;
        }

        public double getLanguageScore() {
            return LanguageScore;
        }

        public void setLanguageScore(double LanguageScore) {
            this.LanguageScore = LanguageScore;
        }

        public List<ScaleScoreListBean> getScaleScoreList() {
            return ScaleScoreList;
        }

        public void setScaleScoreList(List<ScaleScoreListBean> ScaleScoreList) {
            this.ScaleScoreList = ScaleScoreList;
        }

        public List<DraftsBean> getDrafts() {
            return Drafts;
        }

        public void setDrafts(List<DraftsBean> Drafts) {
            this.Drafts = Drafts;
        }

        public String getWritingTitle() {
            return WritingTitle;
        }

        public void setWritingTitle(String WritingTitle) {
            this.WritingTitle = WritingTitle;
        }

        /**
         * Holds one scoring dimension's figures, all doubles: Score, FirstScore, AvgScore and the
         * TotalScore maximum, tagged by Dimension text and an int ScaleDetailId. A ratio such as
         * Score / TotalScore divides as doubles, so a zero total gives Infinity or NaN rather than
         * an exception.
         */
        public static class ScaleScoreListBean {
            private double AvgScore;
            private double Score;
            private double FirstScore;
            private double TotalScore;
            private int ScaleDetailId;
            private String Dimension;

            public double getAvgScore() {
                return AvgScore;
            }

            public void setAvgScore(double AvgScore) {
                this.AvgScore = AvgScore;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public double getFirstScore() {
                return FirstScore;
            }

            public void setFirstScore(double FirstScore) {
                this.FirstScore = FirstScore;
            }

            public double getTotalScore() {
                return TotalScore;
            }

            public void setTotalScore(double TotalScore) {
                this.TotalScore = TotalScore;
            }

            public int getScaleDetailId() {
                return ScaleDetailId;
            }

            public void setScaleDetailId(int ScaleDetailId) {
                this.ScaleDetailId = ScaleDetailId;
            }

            public String getDimension() {
                return Dimension;
            }

            public void setDimension(String Dimension) {
                this.Dimension = Dimension;
            }
        }

        /**
         * Combines SubmitDate, Score and Id with four m-prefixed fields for a selection flag and
         * three positions, each changed only through its own setter.
         */
        public static class DraftsBean {
            private String SubmitDate;
            private double Score;
            private int Id;
            private boolean mSelect;
            private int mDraftPosition;
            /**
             * Both start at -1, unlike mDraftPosition, which starts at 0, so a caller can tell a
             * position that was never set from a real index 0.
             */
            private int mBeforPosition=-1;
            private int mCurrentPosition=-1;

            public String getSubmitDate() {
                return SubmitDate;
            }

            public void setSubmitDate(String SubmitDate) {
                this.SubmitDate = SubmitDate;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public boolean isSelect() {
                return mSelect;
            }

            public int getDraftPosition() {
                return mDraftPosition;
            }

            public void setSelect(boolean select) {
                mSelect = select;
            }

            public void setDraftPosition(int draftPosition) {
                mDraftPosition = draftPosition;
            }

            public int getBeforPosition() {
                return mBeforPosition;
            }

            public void setBeforPosition(int beforPosition) {
                mBeforPosition = beforPosition;
            }

            public int getCurrentPosition() {
                return mCurrentPosition;
            }

            public void setCurrentPosition(int currentPosition) {
                mCurrentPosition = currentPosition;
            }
        }
    }
}
