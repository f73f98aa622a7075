/*
 * Models a list response made of a status code, a response time string and a list of ResultBean
 * entries. Each entry holds resource, container, scoring and bookkeeping fields, plus per-class
 * score summaries in ClassScoresBean, which in turn carry score bands in ClassScoreLevelsBean. The
 * types only store and return values: no method computes, validates or converts anything, so any
 * meaning of codes or states lives in the code that reads them. Every level implements
 * Serializable, so a whole object tree can go through Java serialization as long as the lists
 * placed in it are serializable too.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper. Fields that are never set keep Java defaults, so code is 0 and responseTime
 * and result stay null until assigned.
 */
public class TeacherListBean implements Serializable {

    /**
     * This class attaches no meaning to any status value, so callers must compare it themselves.
     */
    private int code;
    /**
     * Kept as a raw string and never parsed into a date or time here.
     */
    private String responseTime;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getResponseTime() {
        return responseTime;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean. It is null
     * if nothing was set, so check it before iterating.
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
     * Stores the given reference as is. A List implementation that is not serializable would make
     * serializing this bean fail.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry in the result list. Its public fields (examinationType, gradeName, pushStatus,
     * openUp) have no accessors and are read and written directly, while the private fields go
     * through the getters and setters below.
     */
    public static class ResultBean implements Serializable {
        /**
         * classScores : []
         * containerId : 204
         * containerName : 英语
         * containerType : 2
         * dataState : A
         * examIndex : 1
         * examType : 6
         * finalScore : 5
         * id : 211
         * isFree : false
         * knowledgePointCount : 1
         * resourceId : 6391747
         * resourceName : 安全小卫士
         * sequence : 0
         * subQuestionCount : 1
         * timeTotal : 5
         * totalScore : 5.0
         */

        /**
         * 活动类型，1：快反练习，2：试卷练习，3：闯关检测，4：错题练习，5：作业练习，6：小测试
         */
        public int examinationType;//考试活动类型

        /**
         * 年级名称
         */
        public String gradeName;

        /**
         * 试卷的异常状态
         * 1.为正常可显示
         * 2.试卷长度为0
         * 3.试卷题号有相同 题目id有相同
         */
        public int pushStatus;

        /**
         * Plain flag with no accessor. It defaults to false when never assigned, and nothing in
         * this class reads or sets it.
         */
        public boolean openUp;

        private int containerId;
        private String containerName;

        /**
         * Stored as a bare int code, and this class holds no mapping of its values.
         */
        private int containerType;

        /**
         * Create and modify times are strings, not dates, so any ordering or formatting has to be
         * done by the caller after parsing them.
         */
        private String createTime;
        private int createUserid;
        private String createUsername;

        /**
         * A free string. Compare it with equals, not ==, because equal text can sit in separate
         * String objects.
         */
        private String dataState;
        private int examIndex;
        private int examType;
        /**
         * finalScore is an int and totalScore a float, so only totalScore can carry a fractional
         * part such as 4.5. Arithmetic that mixes the two promotes to float.
         */
        private int finalScore;
        private int id;
        /**
         * Because the field is named isFree, its getter is isIsFree and its setter is setIsFree.
         * Bean introspection maps that pair to a property called isFree.
         */
        private boolean isFree;
        private int knowledgePointCount;
        private String modifyTime;
        private int modifyUserid;

        private String modifyUsername;
        private int resourceId;
        private String resourceName;
        private int sequence;
        private int subQuestionCount;
        private int timeTotal;
        private float totalScore;

        /**
         * Per-class breakdown for this entry. It is null until setClassScores is called, and the
         * getter returns the same list reference.
         */
        private List<ClassScoresBean> classScores;

        public List<ClassScoresBean> getClassScores() {
            return classScores;
        }

        public int getContainerId() {
            return containerId;
        }

        public String getContainerName() {
            return containerName;
        }

        public int getContainerType() {
            return containerType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserid() {
            return createUserid;
        }

        public String getCreateUsername() {
            return createUsername;
        }

        public String getDataState() {
            return dataState;
        }

        public int getExamIndex() {
            return examIndex;
        }

        public int getExamType() {
            return examType;
        }

        public int getFinalScore() {
            return finalScore;
        }

        public int getId() {
            return id;
        }

        public int getKnowledgePointCount() {
            return knowledgePointCount;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public int getModifyUserid() {
            return modifyUserid;
        }

        public String getModifyUsername() {
            return modifyUsername;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public int getSequence() {
            return sequence;
        }

        public int getSubQuestionCount() {
            return subQuestionCount;
        }

        public int getTimeTotal() {
            return timeTotal;
        }

        public float getTotalScore() {
            return totalScore;
        }

        /**
         * The doubled "is" prefix comes from the field name isFree, so renaming either one changes
         * the derived bean property name.
         */
        public boolean isIsFree() {
            return isFree;
        }

        public void setClassScores(List<ClassScoresBean> classScores) {
            this.classScores = classScores;
        }

        public void setContainerId(int containerId) {
            this.containerId = containerId;
        }

        public void setContainerName(String containerName) {
            this.containerName = containerName;
        }

        public void setContainerType(int containerType) {
            this.containerType = containerType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserid(int createUserid) {
            this.createUserid = createUserid;
        }

        public void setCreateUsername(String createUsername) {
            this.createUsername = createUsername;
        }

        public void setDataState(String dataState) {
            this.dataState = dataState;
        }

        public void setExamIndex(int examIndex) {
            this.examIndex = examIndex;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public void setFinalScore(int finalScore) {
            this.finalScore = finalScore;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        public void setKnowledgePointCount(int knowledgePointCount) {
            this.knowledgePointCount = knowledgePointCount;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUserid(int modifyUserid) {
            this.modifyUserid = modifyUserid;
        }

        public void setModifyUsername(String modifyUsername) {
            this.modifyUsername = modifyUsername;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setSubQuestionCount(int subQuestionCount) {
            this.subQuestionCount = subQuestionCount;
        }

        public void setTimeTotal(int timeTotal) {
            this.timeTotal = timeTotal;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }

        /**
         * Score summary for one class. Its classScoreLevels list splits that class's results into
         * bands, one ClassScoreLevelsBean per band.
         */
        public static class ClassScoresBean implements Serializable {

            /**
             * 有分数学生数量
             */
            private int hasScoreStuCount;

            /**
             * id :
             * classId : 11111111111
             * containerId : 1111
             * gradeName : XXXXX的年级
             * rankScore : 2
             * rankScoreType : 3
             * resourceId : 1111111111111921
             * schoolId : 11111111111111111111111111
             * totalScore :
             * dataState : A
             * studentTotal : 10
             * avgScore : 40
             * classScoreLevels : [{"levelRate":10,"rankScoreType":"3","id":1,"levelRateString":"0-60","hasScoreStuCount":11},{"levelRate":40,"rankScoreType":"3","id":1,"levelRateString":"60-70","hasScoreStuCount":15},{"levelRate":60,"rankScoreType":"3","id":1,"levelRateString":"70-79","hasScoreStuCount":17}]
             */

            private int id;
            private int classId;
            private String className;
            private int containerId;
            private String gradeName;
            /**
             * rankScore is a double while rankScoreType is a String. The type is therefore
             * compared as text, as in "3".equals(getRankScoreType()), not as a number.
             */
            private double rankScore;
            private String rankScoreType;
            private int resourceId;
            private int schoolId;
            /**
             * totalScore and avgScore are doubles here, unlike ResultBean.totalScore, which is a
             * float. Copying from these into that one needs an explicit cast.
             */
            private double totalScore;
            private String dataState;
            private String createTime;
            private int createUserid;
            private String modifyTime;
            private int modifyUserid;
            /**
             * studentTotal and the per-band hasScoreStuCount are independent ints. Nothing here
             * checks that the band counts add up to the total.
             */
            private int studentTotal;
            private double avgScore;
            /**
             * The getter returns this list directly, and it is null when unset.
             */
            private List<ClassScoreLevelsBean> classScoreLevels;

            /**
             * 是否推送。0：未推送，1：已推送（仅在群组通过该字段标识已推送还是未推送）
             */
            public int pushed;

            public int getHasScoreStuCount() {
                return hasScoreStuCount;
            }

            public void setHasScoreStuCount(int hasScoreStuCount) {
                this.hasScoreStuCount = hasScoreStuCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getContainerId() {
                return containerId;
            }

            public void setContainerId(int containerId) {
                this.containerId = containerId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public double getRankScore() {
                return rankScore;
            }

            public void setRankScore(double rankScore) {
                this.rankScore = rankScore;
            }

            public String getRankScoreType() {
                return rankScoreType;
            }

            public void setRankScoreType(String rankScoreType) {
                this.rankScoreType = rankScoreType;
            }

            public int getResourceId() {
                return resourceId;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public double getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(double totalScore) {
                this.totalScore = totalScore;
            }

            public String getDataState() {
                return dataState;
            }

            public void setDataState(String dataState) {
                this.dataState = dataState;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCreateUserid() {
                return createUserid;
            }

            public void setCreateUserid(int createUserid) {
                this.createUserid = createUserid;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public int getModifyUserid() {
                return modifyUserid;
            }

            public void setModifyUserid(int modifyUserid) {
                this.modifyUserid = modifyUserid;
            }

            public int getStudentTotal() {
                return studentTotal;
            }

            public void setStudentTotal(int studentTotal) {
                this.studentTotal = studentTotal;
            }

            public double getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(double avgScore) {
                this.avgScore = avgScore;
            }

            public List<ClassScoreLevelsBean> getClassScoreLevels() {
                return classScoreLevels;
            }

            public void setClassScoreLevels(List<ClassScoreLevelsBean> classScoreLevels) {
                this.classScoreLevels = classScoreLevels;
            }

            /**
             * One score band. levelRate is an int, while levelRateString keeps the band's label as
             * text, for example "0-60". The two are stored separately and never derived from each
             * other.
             */
            public static class ClassScoreLevelsBean implements Serializable {
                /**
                 * levelRate : 10
                 * rankScoreType : 3
                 * id : 1
                 * levelRateString : 0-60
                 * hasScoreStuCount : 11
                 */

                private int levelRate;
                /**
                 * Kept as a String, matching ClassScoresBean.rankScoreType, so the two can be
                 * compared with equals.
                 */
                private String rankScoreType;
                private int id;
                /**
                 * 有分数学生数量
                 */
                private int hasScoreStuCount;
                /**
                 * The label is only stored. Nothing parses it into bounds, so any range logic must
                 * split the text itself.
                 */
                private String levelRateString;

                public int getHasScoreStuCount() {
                    return hasScoreStuCount;
                }

                public void setHasScoreStuCount(int hasScoreStuCount) {
                    this.hasScoreStuCount = hasScoreStuCount;
                }

                public int getLevelRate() {
                    return levelRate;
                }

                public void setLevelRate(int levelRate) {
                    this.levelRate = levelRate;
                }

                public String getRankScoreType() {
                    return rankScoreType;
                }

                public void setRankScoreType(String rankScoreType) {
                    this.rankScoreType = rankScoreType;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getLevelRateString() {
                    return levelRateString;
                }

                public void setLevelRateString(String levelRateString) {
                    this.levelRateString = levelRateString;
                }
            }
        }
    }
}
