/*
 * Holds one result envelope: a code string, a message string and one DataBean with homework
 * details and two per-class lists. The class-check entries nest further lists, one of error groups
 * and one of per-student score rows. The score rows use the nested bean type from StudentRankBean.
 * Every type is a plain getter/setter holder with no logic, validation or ordering between calls.
 * Unset numbers read as 0 and unset references as null.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Top-level container. Nothing checks Code or Message before Data is read, so callers must make
 * sure Data is non-null themselves.
 */
public class StudentWriteRankBean  {

    /**
     * Kept as a String, not a number, so any comparison against a status value has to be a string
     * comparison.
     */
    private String Code;
    /**
     * A single object, not a list. Everything below it hangs off this one DataBean.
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
     * Homework-level details plus two class lists. The plain fields are independent of each other,
     * and nothing here derives one from another.
     */
    public static class DataBean {
        /**
         * Public, with no getter or setter, unlike every other field in this bean. Code must read
         * and write it directly, and accessor-based tooling will not see it.
         */
        public int ScaleId;
        /**
         * Int fields default to 0 when never set, so 0 cannot be told apart from "missing".
         */
        private int Id;
        private int Resourceid;
        private String WritingTitle;
        /**
         * Both times are raw strings, and nothing here parses them or checks that BeginTime comes
         * before EndTime.
         */
        private String BeginTime;
        private String EndTime;
        private int TeacherId;
        private int Status;
        private String HomeworkTitle;
        private String HomeworkType;
        /**
         * An int, with no range enforced here. Any percentage or bound is up to the producer.
         */
        private int CompleteRate;
        private String HomeworkImgurl;
        /**
         * These three are typed as Object, so they can hold any value or null. A reader must check
         * the runtime type before casting, or a ClassCastException follows.
         */
        private Object QuestionTypeList;
        private Object QuestionDetailList;
        private Object QuestionTotalList;
        /**
         * Lists stay null until set. Iterate only after a null check.
         */
        private List<ScoreClasslistBean> ScoreClasslist;
        private List<HomeworkCheckClasslistBean> HomeworkCheckClasslist;

        public int getId() {
            return Id;
        }

        public int getResourceid() {
            return Resourceid;
        }

        public String getWritingTitle() {
            return WritingTitle;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public int getStatus() {
            return Status;
        }

        public String getHomeworkTitle() {
            return HomeworkTitle;
        }

        public String getHomeworkType() {
            return HomeworkType;
        }

        public int getCompleteRate() {
            return CompleteRate;
        }

        public String getHomeworkImgurl() {
            return HomeworkImgurl;
        }

        public Object getQuestionTypeList() {
            return QuestionTypeList;
        }

        public Object getQuestionDetailList() {
            return QuestionDetailList;
        }

        public Object getQuestionTotalList() {
            return QuestionTotalList;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * show up in this bean.
         */
        public List<ScoreClasslistBean> getScoreClasslist() {
            return ScoreClasslist;
        }

        public List<HomeworkCheckClasslistBean> getHomeworkCheckClasslist() {
            return HomeworkCheckClasslist;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setResourceid(int Resourceid) {
            this.Resourceid = Resourceid;
        }

        public void setWritingTitle(String WritingTitle) {
            this.WritingTitle = WritingTitle;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setHomeworkTitle(String HomeworkTitle) {
            this.HomeworkTitle = HomeworkTitle;
        }

        public void setHomeworkType(String HomeworkType) {
            this.HomeworkType = HomeworkType;
        }

        public void setCompleteRate(int CompleteRate) {
            this.CompleteRate = CompleteRate;
        }

        public void setHomeworkImgurl(String HomeworkImgurl) {
            this.HomeworkImgurl = HomeworkImgurl;
        }

        public void setQuestionTypeList(Object QuestionTypeList) {
            this.QuestionTypeList = QuestionTypeList;
        }

        public void setQuestionDetailList(Object QuestionDetailList) {
            this.QuestionDetailList = QuestionDetailList;
        }

        public void setQuestionTotalList(Object QuestionTotalList) {
            this.QuestionTotalList = QuestionTotalList;
        }

        /**
         * Stores the caller's list reference directly, so later edits to that list by the caller
         * also change this bean.
         */
        public void setScoreClasslist(List<ScoreClasslistBean> ScoreClasslist) {
            this.ScoreClasslist = ScoreClasslist;
        }

        public void setHomeworkCheckClasslist(List<HomeworkCheckClasslistBean> HomeworkCheckClasslist) {
            this.HomeworkCheckClasslist = HomeworkCheckClasslist;
        }

        /**
         * Identifies one class by class, grade and semester ids and names. It carries no scores
         * despite its place as a score list entry.
         */
        public static class ScoreClasslistBean {

            private int ClassId;
            private String ClassName;
            private int GradeId;
            private String GradeName;
            private int SemesterId;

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

            public int getSemesterId() {
                return SemesterId;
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

            public void setSemesterId(int SemesterId) {
                this.SemesterId = SemesterId;
            }
        }

        /**
         * Submission counts and writing results for one class. The four counts are separate
         * fields: nothing here keeps AllCount equal to the sum of the other three.
         */
        public static class HomeworkCheckClasslistBean {

            private int ClassId;
            private String ClassName;
            private int GradeId;
            private String GradeName;
            /**
             * For example, AllCount 40 with OnTimeCount 30, OverdueCount 5 and NotSubmitCount 4 is
             * stored as given, even though these add up to only 39.
             */
            private int AllCount;
            private int OnTimeCount;
            private int OverdueCount;
            private int NotSubmitCount;
            /**
             * Typed as Object, unlike the typed list below, so its contents need a runtime type
             * check before use.
             */
            private Object StudentClassScoreTotolList;
            /**
             * Each element groups the students who share one error.
             */
            private List<WritingErrorBean> WritingError;
            /**
             * Elements are StudentRankBean's StudentClassScoreTotolListBean, so code reading this
             * list uses that class's accessors and must import or qualify it.
             */
            private List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> WritingStudentClassScoreList;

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

            public int getAllCount() {
                return AllCount;
            }

            public int getOnTimeCount() {
                return OnTimeCount;
            }

            public int getOverdueCount() {
                return OverdueCount;
            }

            public int getNotSubmitCount() {
                return NotSubmitCount;
            }

            public Object getStudentClassScoreTotolList() {
                return StudentClassScoreTotolList;
            }

            public List<WritingErrorBean> getWritingError() {
                return WritingError;
            }

            /**
             * Hands back the stored list by reference. Its element type matches the field above.
             */
            public List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> getWritingStudentClassScoreList() {
                return WritingStudentClassScoreList;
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

            public void setAllCount(int AllCount) {
                this.AllCount = AllCount;
            }

            public void setOnTimeCount(int OnTimeCount) {
                this.OnTimeCount = OnTimeCount;
            }

            public void setOverdueCount(int OverdueCount) {
                this.OverdueCount = OverdueCount;
            }

            public void setNotSubmitCount(int NotSubmitCount) {
                this.NotSubmitCount = NotSubmitCount;
            }

            public void setStudentClassScoreTotolList(Object StudentClassScoreTotolList) {
                this.StudentClassScoreTotolList = StudentClassScoreTotolList;
            }

            public void setWritingError(List<WritingErrorBean> WritingError) {
                this.WritingError = WritingError;
            }

            public void setWritingStudentClassScoreList(List<StudentRankBean.DataBean.HomeworkCheckClasslistBean.StudentClassScoreTotolListBean> WritingStudentClassScoreList) {
                this.WritingStudentClassScoreList = WritingStudentClassScoreList;
            }


            /**
             * One error entry: the error text, a count and the list of students with that error.
             */
            public static class WritingErrorBean {

                private String Error;
                /**
                 * Stored apart from Students, so it need not equal Students.size(). For example, a
                 * count of 3 with two names is kept as is, and a display should pick one source on
                 * purpose.
                 */
                private int StudentsCount;
                /**
                 * Plain strings. Nothing here tells whether they are names or ids, so check the
                 * producer before treating them as either.
                 */
                private List<String> Students;

                public String getError() {
                    return Error;
                }

                public int getStudentsCount() {
                    return StudentsCount;
                }

                public List<String> getStudents() {
                    return Students;
                }

                public void setError(String Error) {
                    this.Error = Error;
                }

                public void setStudentsCount(int StudentsCount) {
                    this.StudentsCount = StudentsCount;
                }

                public void setStudents(List<String> Students) {
                    this.Students = Students;
                }
            }

            /**
             * One student's score row for a writing homework: ids, names, total and part scores,
             * and practice counters.
             */
            public static class WritingStudentClassScoreListBean {


                private int Id;
                private int UserId;
                private String UserName;
                private String RealName;
                private String StudentNo;
                private int HomeworkId;
                /**
                 * A double, while MaxScore is an int. A ratio such as 42.5 / 50 gives 0.85 only
                 * because the double operand makes the division floating-point.
                 */
                private double HomeworkScore;
                private int ScoreLevel;
                /**
                 * Status and OffTopic are strings, not flags or enums, so checks on them are
                 * string comparisons.
                 */
                private String Status;
                private int QuestionWrongCount;
                private String OffTopic;
                private int MaxScore;
                private int ClassId;
                /**
                 * StructScore is an int while the content and language scores are doubles. Adding
                 * all three (for example 10 + 12.5 + 8.0) yields a double, 30.5.
                 */
                private int StructScore;//结构分
                private double ContentScore;//内容分
                private double LanguageScore;//语言分
                private int PracticeTimes;
                private int DraftCount;
                private String UpdateTime;
                public int getId() {
                    return Id;
                }

                public int getUserId() {
                    return UserId;
                }

                public String getUserName() {
                    return UserName;
                }

                public String getRealName() {
                    return RealName;
                }

                public String getStudentNo() {
                    return StudentNo;
                }

                public int getHomeworkId() {
                    return HomeworkId;
                }

                public double getHomeworkScore() {
                    return HomeworkScore;
                }

                public int getScoreLevel() {
                    return ScoreLevel;
                }

                public String getStatus() {
                    return Status;
                }

                public int getQuestionWrongCount() {
                    return QuestionWrongCount;
                }

                public String getOffTopic() {
                    return OffTopic;
                }

                public int getMaxScore() {
                    return MaxScore;
                }

                public int getClassId() {
                    return ClassId;
                }

                public int getStructScore() {
                    return StructScore;
                }

                public double getContentScore() {
                    return ContentScore;
                }

                public double getLanguageScore() {
                    return LanguageScore;
                }

                public int getPracticeTimes() {
                    return PracticeTimes;
                }

                public int getDraftCount() {
                    return DraftCount;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                /**
                 * These setters use lowercase parameters and assign without "this". That works
                 * only because the parameter and field names differ in case, so renaming a
                 * parameter to match its field would turn the assignment into a self-assignment.
                 */
                public void setId(int id) {
                    Id = id;
                }

                public void setUserId(int userId) {
                    UserId = userId;
                }

                public void setUserName(String userName) {
                    UserName = userName;
                }

                public void setRealName(String realName) {
                    RealName = realName;
                }

                public void setStudentNo(String studentNo) {
                    StudentNo = studentNo;
                }

                public void setHomeworkId(int homeworkId) {
                    HomeworkId = homeworkId;
                }

                public void setHomeworkScore(double homeworkScore) {
                    HomeworkScore = homeworkScore;
                }

                public void setScoreLevel(int scoreLevel) {
                    ScoreLevel = scoreLevel;
                }

                public void setStatus(String status) {
                    Status = status;
                }

                public void setQuestionWrongCount(int questionWrongCount) {
                    QuestionWrongCount = questionWrongCount;
                }

                public void setOffTopic(String offTopic) {
                    OffTopic = offTopic;
                }

                public void setMaxScore(int maxScore) {
                    MaxScore = maxScore;
                }

                public void setClassId(int classId) {
                    ClassId = classId;
                }

                public void setStructScore(int structScore) {
                    StructScore = structScore;
                }

                public void setContentScore(double contentScore) {
                    ContentScore = contentScore;
                }

                public void setLanguageScore(double languageScore) {
                    LanguageScore = languageScore;
                }

                public void setPracticeTimes(int practiceTimes) {
                    PracticeTimes = practiceTimes;
                }

                public void setDraftCount(int draftCount) {
                    DraftCount = draftCount;
                }

                public void setUpdateTime(String updateTime) {
                    UpdateTime = updateTime;
                }
            }


        }
    }
}
