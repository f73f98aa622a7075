/*
 * Models the study-plan list reply: a status code and a result that wraps the list of plans. Each
 * plan carries its text and date fields, a state, a join flag, nested lists of items and grades,
 * and a join summary. Plans and grades order themselves through compareTo, so sorting either list
 * needs no comparator.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Study plans offered to the teacher.
 */
public class PlanListBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Serializable with all its nested beans: handed to the plan screens as an intent extra.
         */
        public static class DataBean implements Serializable, Comparable<DataBean> {
            private int id;
            private String planName;
            private String planDescription;
            private String beginDate;
            private String endDate;
            /**
             * 2 when the plan has ended.
             */
            private int planState;
            /**
             * The getter for this boolean is named isHasJoin.
             */
            private boolean hasJoin;
            private List<StudyPlanDetailsBean> studyPlanDetails;
            private List<StudyPlanGradesBean> studyPlanGrades;
            /**
             * Public and read directly, unlike the private fields above, which are read through
             * getters.
             */
            public PlanJoinSummaryBean planJoinSummary;

            public int getId() {
                return id;
            }

            public String getPlanName() {
                return planName;
            }

            public String getPlanDescription() {
                return planDescription;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getPlanState() {
                return planState;
            }

            public boolean isHasJoin() {
                return hasJoin;
            }

            public List<StudyPlanDetailsBean> getStudyPlanDetails() {
                return studyPlanDetails;
            }

            public List<StudyPlanGradesBean> getStudyPlanGrades() {
                return studyPlanGrades;
            }

            /** By planState (0, 1, then 2 = ended); the server's BeginDate order stays within a state. */
            @Override
            public int compareTo(DataBean o) {
                // Plans with equal states compare as 0, so a stable sort such as Collections.sort
                // keeps their incoming order. For example, states [2, 0, 1, 0] sort to [0, 0, 1,
                // 2], and the two 0 plans stay in their original order.
                return Integer.compare(planState, o.planState);
            }

            /**
             * Serializable like its enclosing plan, so the summary travels with it when the plan
             * is passed along.
             */
            public static class PlanJoinSummaryBean implements Serializable {
                public int planCount;
                public int pushPlanCount;
            }

            /**
             * One item of the plan: planType 1 is a picture book, 2 a PDF homework.
             */
            public static class StudyPlanDetailsBean implements Serializable {
                private int planType;
                private int studyBusinessId;
                private String studyBusinessTitle;
                private String pushTimeStr;
                /**
                 * Public and read directly; it has no getter.
                 */
                public String pictureBookCover;

                public int getPlanType() {
                    return planType;
                }

                public int getStudyBusinessId() {
                    return studyBusinessId;
                }

                public String getStudyBusinessTitle() {
                    return studyBusinessTitle;
                }

                public String getPushTimeStr() {
                    return pushTimeStr;
                }
            }

            /**
             * Serializable like its enclosing plan, so the grade list survives being handed over
             * together with the plan.
             */
            public static class StudyPlanGradesBean implements Serializable, Comparable<StudyPlanGradesBean> {
                private int gradeId;
                private String gradeName;

                /** By grade id, so the names list in grade order. */
                @Override
                public int compareTo(StudyPlanGradesBean o) {
                    // Integer.compare gives the sign without subtracting two ids. Grades with ids
                    // 3, 1, 2 sort as 1, 2, 3.
                    return Integer.compare(gradeId, o.gradeId);
                }

                public String getGradeName() {
                    return gradeName;
                }
            }
        }
    }
}
