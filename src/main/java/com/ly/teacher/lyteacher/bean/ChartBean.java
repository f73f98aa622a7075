/*
 * Holds a three-level result tree with no logic of its own. The outer object carries an int code,
 * a response time string and a list of ResultBean entries. Each ResultBean carries ids, counts, a
 * rate and a list of StudentExamsBean rows, and each row holds per-student ids, scores, times and
 * flags. Every accessor only reads or writes its own field, so nothing is computed, validated or
 * kept consistent between the levels. Unset fields keep Java defaults: null for strings and lists,
 * 0 for numbers and false for booleans.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ChartBean {

    /**
     * An int, so an unset code reads as 0. Several other beans in this package hold their code as
     * a String instead.
     */
    private int code;
    /**
     * Kept as raw text with no parsing or format check, so any string or null is accepted; the
     * same holds for every time field below.
     */
    private String responseTime;
    /**
     * Null until setResult is called, so callers that iterate it must handle null as well as an
     * empty list.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getResponseTime() {
        return responseTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every later reader of this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Accessors come before the fields here; the order has no effect, since each getter and setter
     * touches only the field of the matching name.
     */
    public static class ResultBean {
        public int getId() {
            return id;
        }

        public int getClassScoreId() {
            return classScoreId;
        }

        public int getStudentTotal() {
            return studentTotal;
        }

        public int getCreateUserid() {
            return createUserid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRankScoreType() {
            return rankScoreType;
        }

        /**
         * levelRate and levelRateString are stored separately and nothing here derives one from
         * the other, so a caller that sets one must also set the other to keep them in step.
         */
        public double getLevelRate() {
            return levelRate;
        }

        public String getLevelRateString() {
            return levelRateString;
        }

        /**
         * Independent of studentTotal and of the size of studentExams; nothing here checks that
         * this count stays at or below either of them.
         */
        public int getHasScoreStuCount() {
            return hasScoreStuCount;
        }

        public String getDataState() {
            return dataState;
        }

        /**
         * May be null, and its length is not tied to any count field on this object.
         */
        public List<StudentExamsBean> getStudentExams() {
            return studentExams;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setClassScoreId(int classScoreId) {
            this.classScoreId = classScoreId;
        }

        public void setStudentTotal(int studentTotal) {
            this.studentTotal = studentTotal;
        }

        public void setCreateUserid(int createUserid) {
            this.createUserid = createUserid;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRankScoreType(String rankScoreType) {
            this.rankScoreType = rankScoreType;
        }

        public void setLevelRate(double levelRate) {
            this.levelRate = levelRate;
        }

        public void setLevelRateString(String levelRateString) {
            this.levelRateString = levelRateString;
        }

        public void setHasScoreStuCount(int hasScoreStuCount) {
            this.hasScoreStuCount = hasScoreStuCount;
        }

        public void setDataState(String dataState) {
            this.dataState = dataState;
        }

        public void setStudentExams(List<StudentExamsBean> studentExams) {
            this.studentExams = studentExams;
        }

        /**
         * The ids are plain ints defaulting to 0, so an id of 0 cannot be told apart from one that
         * was never set.
         */
        private int id;
        private int classScoreId;
        private int studentTotal;
        private int createUserid;
        private String createTime;
        /**
         * StudentExamsBean has a field with the same name; the two copies are stored separately
         * and are never compared here.
         */
        private String rankScoreType;
        private double levelRate;
        private String levelRateString;
        private int hasScoreStuCount;
        private String dataState;
        private List<StudentExamsBean> studentExams;

        /**
         * The widest level of the tree: 34 fields, each with exactly one getter and one setter and
         * nothing else.
         */
        public static class StudentExamsBean {
            public int getId() {
                return id;
            }

            public int getClassId() {
                return classId;
            }

            public int getStudentId() {
                return studentId;
            }

            public int getExamIndex() {
                return examIndex;
            }

            public int getExamType() {
                return examType;
            }

            /**
             * Kept as a double while fullScore is a float, so any arithmetic that mixes the two is
             * carried out in double.
             */
            public double getFinalScore() {
                return finalScore;
            }

            public float getFullScore() {
                return fullScore;
            }

            public int getCreateUserid() {
                return createUserid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getModifyUserid() {
                return modifyUserid;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getDataState() {
                return dataState;
            }

            /**
             * duration, durationSecond and examDuration are three unrelated ints with no
             * conversion between them, so, for example, setting durationSecond to 90 leaves
             * duration unchanged.
             */
            public int getDuration() {
                return duration;
            }

            public int getDurationSecond() {
                return durationSecond;
            }

            /**
             * beginTime and endTime are unparsed strings, so ordering checks or elapsed-time
             * checks need parsing by the caller.
             */
            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            /**
             * Getter names repeat the is prefix because the fields themselves start with is. Under
             * the JavaBeans naming rule, isIsLast maps to a property called isLast.
             */
            public boolean isIsLast() {
                return isLast;
            }

            public int getResourcePackageId() {
                return resourcePackageId;
            }

            public boolean isIsScored() {
                return isScored;
            }

            public String getScoredTime() {
                return scoredTime;
            }

            public int getWrongAnswerCount() {
                return wrongAnswerCount;
            }

            /**
             * questionCount, examQuestionCount and wrongAnswerCount are separate values, and
             * nothing here bounds one by another.
             */
            public int getQuestionCount() {
                return questionCount;
            }

            public int getExamQuestionCount() {
                return examQuestionCount;
            }

            public boolean isIsSubmit() {
                return isSubmit;
            }

            public boolean isIsLastScored() {
                return isLastScored;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getRankScoreType() {
                return rankScoreType;
            }

            /**
             * Tied to rankScoreType by name only; no code here picks or adjusts rankScore based on
             * that type.
             */
            public double getRankScore() {
                return rankScore;
            }

            public String getStudentName() {
                return studentName;
            }

            public int getContainerId() {
                return containerId;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getExamDuration() {
                return examDuration;
            }

            /**
             * The element type is a wildcard, so callers get Object elements and must cast them,
             * and they cannot add anything but null through this reference.
             */
            public List<?> getStudentExamScore() {
                return studentExamScore;
            }

            public List<?> getStudentQuestionScore() {
                return studentQuestionScore;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public void setExamIndex(int examIndex) {
                this.examIndex = examIndex;
            }

            public void setExamType(int examType) {
                this.examType = examType;
            }

            public void setFinalScore(double finalScore) {
                this.finalScore = finalScore;
            }

            /**
             * Takes an int although the field and getFullScore use float. Java widens the argument
             * when it is stored, so, for example, 100 is stored and returned as 100.0f.
             */
            public void setFullScore(int fullScore) {
                this.fullScore = fullScore;
            }

            public void setCreateUserid(int createUserid) {
                this.createUserid = createUserid;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setModifyUserid(int modifyUserid) {
                this.modifyUserid = modifyUserid;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setDataState(String dataState) {
                this.dataState = dataState;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setDurationSecond(int durationSecond) {
                this.durationSecond = durationSecond;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Setter names follow the same pattern: setIsLast pairs with isIsLast, so both resolve
             * to the property isLast.
             */
            public void setIsLast(boolean isLast) {
                this.isLast = isLast;
            }

            public void setResourcePackageId(int resourcePackageId) {
                this.resourcePackageId = resourcePackageId;
            }

            public void setIsScored(boolean isScored) {
                this.isScored = isScored;
            }

            public void setScoredTime(String scoredTime) {
                this.scoredTime = scoredTime;
            }

            public void setWrongAnswerCount(int wrongAnswerCount) {
                this.wrongAnswerCount = wrongAnswerCount;
            }

            public void setQuestionCount(int questionCount) {
                this.questionCount = questionCount;
            }

            public void setExamQuestionCount(int examQuestionCount) {
                this.examQuestionCount = examQuestionCount;
            }

            public void setIsSubmit(boolean isSubmit) {
                this.isSubmit = isSubmit;
            }

            public void setIsLastScored(boolean isLastScored) {
                this.isLastScored = isLastScored;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setRankScoreType(String rankScoreType) {
                this.rankScoreType = rankScoreType;
            }

            public void setRankScore(double rankScore) {
                this.rankScore = rankScore;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setContainerId(int containerId) {
                this.containerId = containerId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setExamDuration(int examDuration) {
                this.examDuration = examDuration;
            }

            /**
             * Accepts a list of any element type; the wildcard field keeps no record of which type
             * was stored.
             */
            public void setStudentExamScore(List<?> studentExamScore) {
                this.studentExamScore = studentExamScore;
            }

            public void setStudentQuestionScore(List<?> studentQuestionScore) {
                this.studentQuestionScore = studentQuestionScore;
            }

            private int id;
            private int classId;
            private int studentId;
            private int examIndex;
            private int examType;
            private double finalScore;
            private float fullScore;
            private int createUserid;
            private String createTime;
            private int modifyUserid;
            private String modifyTime;
            private String dataState;
            private int duration;
            private int durationSecond;
            private String beginTime;
            private String endTime;
            private boolean isLast;
            private int resourcePackageId;
            private boolean isScored;
            private String scoredTime;
            private int wrongAnswerCount;
            private int questionCount;
            private int examQuestionCount;
            private boolean isSubmit;
            private boolean isLastScored;
            private String loginName;
            private String rankScoreType;
            private double rankScore;
            private String studentName;
            private int containerId;
            private int schoolId;
            private int examDuration;
            private List<?> studentExamScore;
            private List<?> studentQuestionScore;
        }
    }
}
