/*
 * Nested holder for a paged list of exam push entries: an outer status code and time, a ResultBean
 * carrying page position and totals, and DataBean rows that each hold their own push-record and
 * class-score lists. Every field is public with no accessors or checks, so numbers default to
 * zero, booleans to false, and strings and lists to null until assigned.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ExamPushListBean {

    public int code;
    public String responseTime;
    public ResultBean result;

    public static class ResultBean {

        /**
         * Paging flags and counts are stored as given; nothing here derives hasNextPage from
         * pageIndex and totalPages or keeps them consistent.
         */
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public int pageIndex;
        public int pageSize;
        public int totalCount;
        public int totalPages;
        public List<DataBean> data;

        public static class DataBean {

            public int containerId;
            public String containerName;
            public int containerType;
            public String createTime;
            public int examIndex;
            public int examType;
            public int examinationType;
            public double finalScore;
            public int id;
            public int pushStatus;
            public int resourceId;
            public String resourceName;
            public int sequence;
            public int timeTotal;
            public int subQuestionCount;
            public int knowledgePointCount;
            public float totalScore;
            public List<PushClassRecordsBean> pushClassRecords;
            public List<TeacherListBean.ResultBean.ClassScoresBean>  classScores;

            public static class PushClassRecordsBean {

                public String className;
                public String gradeName;
                public int id;
                public int classId;
                public String revokeTime;
                public int resourceContainerId;
                public int pushStudentCount;
                public boolean isSelf;
                public String teacherName;

            }
        }
    }
}
