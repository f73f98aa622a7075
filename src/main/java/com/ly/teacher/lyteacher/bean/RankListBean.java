/*
 * Models the rank-list reply: a status code and a list of students. Each student has an id, a name
 * and one score detail per attempt. Every field is private and is read only through its getter.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Students of a class with their score for each attempt of a mock exam.
 */
public class RankListBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int studentId;
        private String studentName;
        /**
         * One entry per attempt, kept in the order the reply lists them.
         */
        private List<ScoreLevelDetailsBean> scoreLevelDetails;

        public int getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public List<ScoreLevelDetailsBean> getScoreLevelDetails() {
            return scoreLevelDetails;
        }

        public static class ScoreLevelDetailsBean {
            private boolean isScored;
            /**
             * Score and full mark are shown as given, e.g. "8/10".
             */
            private String score;
            private String rankScoreType;
            private String scoreState;
            private int studentExamId;

            /**
             * The getter name prefixes "is" to a field that already starts with "is", which gives
             * isIsScored.
             */
            public boolean isIsScored() {
                return isScored;
            }

            public String getScore() {
                return score;
            }

            public String getRankScoreType() {
                return rankScoreType;
            }

            public String getScoreState() {
                return scoreState;
            }

            public int getStudentExamId() {
                return studentExamId;
            }
        }
    }
}
