/*
 * Maps the completion report for one exam: Code and Message, then a DataBean with the exam id, the
 * exam name and an ExamClasses list. Each ExamClassesBean gives one class's required and finished
 * counts, its scores and grade, and an ExamStudents list. Each ExamStudentsBean gives one
 * student's score and answer and error counts. All values are stored as delivered and none is
 * derived from the nested lists, so any other totals a screen shows must be computed by the
 * caller.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class ExamClassCompleteBean {

    /**
     * "Code":"表示",
     * "Data":{
     * "ExamId":"试卷id",
     * "ExamName":"试卷名称",
     * "ExamClasses":[
     * {"ClassId":"班级id",
     * "ClassName":"班级名称",
     * "AllCount":"需完成人数",
     * "FinishedCount":"已完成人数",
     * "TotalScore":"总体得分",
     * "FinishedScore":"完成班级平均分",
     * "ExamStudents":[{
     * "UserId":"学生id",
     * "Name":"学生姓名",
     * "Score":"得分",
     * "AnswerCount":"回答题目数",
     * "ErrorCount":"出错题目数"
     * }]
     * }
     * ]
     * },
     * "Message":"消息"
     */


    /**
     * Code : 表示
     * Data : {"ExamId":"试卷id","ExamName":"试卷名称","ExamClasses":[{"ClassId":"班级id","ClassName":"班级名称","AllCount":"需完成人数","FinishedCount":"已完成人数","TotalScore":"总体得分","FinishedScore":"完成班级平均分","ExamStudents":[{"UserId":"学生id","Name":"学生姓名","Score":"得分","AnswerCount":"回答题目数","ErrorCount":"出错题目数"}]}]}
     * Message : 消息
     */

    private String Code;
    private DataBean Data;
    private String Message;

    /**
     * Code is a String here, unlike the int Code of ExamByIdBean, so status checks compare text
     * rather than numbers.
     */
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

    public static class DataBean {
        /**
         * ExamId : 试卷id
         * ExamName : 试卷名称
         * ExamClasses : [{"ClassId":"班级id","ClassName":"班级名称","AllCount":"需完成人数","FinishedCount":"已完成人数","TotalScore":"总体得分","FinishedScore":"完成班级平均分","ExamStudents":[{"UserId":"学生id","Name":"学生姓名","Score":"得分","AnswerCount":"回答题目数","ErrorCount":"出错题目数"}]}]
         */

        private int ExamId;
        private String ExamName;
        /**
         * One entry per class; getExamClasses returns this list itself, so edits made through it
         * change the bean.
         */
        private List<ExamClassesBean> ExamClasses;

        public int getExamId() {
            return ExamId;
        }

        public String getExamName() {
            return ExamName;
        }

        public List<ExamClassesBean> getExamClasses() {
            return ExamClasses;
        }

        public void setExamId(int ExamId) {
            this.ExamId = ExamId;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public void setExamClasses(List<ExamClassesBean> ExamClasses) {
            this.ExamClasses = ExamClasses;
        }

        public static class ExamClassesBean {
            /**
             * ClassId : 班级id
             * ClassName : 班级名称
             * AllCount : 需完成人数
             * FinishedCount : 已完成人数
             * TotalScore : 总体得分
             * FinishedScore : 完成班级平均分
             * ExamStudents : [{"UserId":"学生id","Name":"学生姓名","Score":"得分","AnswerCount":"回答题目数","ErrorCount":"出错题目数"}]
             */

            private int ClassId;
            private String ClassName;
            /**
             * AllCount and FinishedCount are independent ints, and a completion rate must be
             * worked out by the reader. For example, 30 finished of 40 gives 30 / (double) 40 =
             * 0.75, and an AllCount of 0 must be handled before dividing.
             */
            private int AllCount;
            private int FinishedCount;
            /**
             * TotalScore is a float while FinishedScore, the average over finished students per
             * the sample, is a double; arithmetic that mixes them widens the float to double.
             */
            private float TotalScore;
            private double FinishedScore;
            /**
             * Nothing here ties the size of this list to AllCount or FinishedCount.
             */
            private List<ExamStudentsBean> ExamStudents;

            /**
             * GradeId and GradeName are absent from the sample above; on a new instance they
             * default to 0 and null.
             */
            private int GradeId;
            private String GradeName;

            public int getGradeId() {
                return GradeId;
            }

            public void setGradeId(int gradeId) {
                GradeId = gradeId;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String gradeName) {
                GradeName = gradeName;
            }

            public int getClassId() {
                return ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public int getAllCount() {
                return AllCount;
            }

            public int getFinishedCount() {
                return FinishedCount;
            }

            public float getTotalScore() {
                return TotalScore;
            }

            public double getFinishedScore() {
                return FinishedScore;
            }

            public List<ExamStudentsBean> getExamStudents() {
                return ExamStudents;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public void setAllCount(int AllCount) {
                this.AllCount = AllCount;
            }

            public void setFinishedCount(int FinishedCount) {
                this.FinishedCount = FinishedCount;
            }

            public void setTotalScore(float TotalScore) {
                this.TotalScore = TotalScore;
            }

            public void setFinishedScore(double FinishedScore) {
                this.FinishedScore = FinishedScore;
            }

            public void setExamStudents(List<ExamStudentsBean> ExamStudents) {
                this.ExamStudents = ExamStudents;
            }

            /**
             * Only this innermost type implements Serializable. The enclosing ExamClassesBean and
             * DataBean do not, so a single student entry can be written with Java serialization
             * but a whole class or exam cannot.
             */
            public static class ExamStudentsBean implements Serializable {
                /**
                 * UserId : 学生id
                 * Name : 学生姓名
                 * Score : 得分
                 * AnswerCount : 回答题目数
                 * ErrorCount : 出错题目数
                 */

                private int UserId;
                private String Name;
                /**
                 * Score is a float, so per-student values such as 80.5 and 90 are kept exactly and
                 * average to 85.25 when computed by a caller.
                 */
                private float Score;
                /**
                 * AnswerCount and ErrorCount are stored as received; nothing here derives one from
                 * the other.
                 */
                private int AnswerCount;
                private int ErrorCount;

                public int getUserId() {
                    return UserId;
                }

                public String getName() {
                    return Name;
                }

                public float getScore() {
                    return Score;
                }

                public int getAnswerCount() {
                    return AnswerCount;
                }

                public int getErrorCount() {
                    return ErrorCount;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setScore(float Score) {
                    this.Score = Score;
                }

                public void setAnswerCount(int AnswerCount) {
                    this.AnswerCount = AnswerCount;
                }

                public void setErrorCount(int ErrorCount) {
                    this.ErrorCount = ErrorCount;
                }
            }
        }
    }
}
