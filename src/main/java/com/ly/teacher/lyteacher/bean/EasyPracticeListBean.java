/*
 * Holds a paged response: the result carries page numbers and flags plus a list of records, each
 * record listing its pushes, and each push listing its students. All fields are public with no
 * accessors, and none of these types implements Serializable.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class EasyPracticeListBean {
    public String responseTime;
    public ResultBean result;
    public String message;
    public String sign;
    public int code;

    /**
     * Page size, index, counts and the next and previous flags are stored as given; nothing here
     * computes one from another, so totalCount 45 with pageSize 20 would only suggest totalPages 3
     * without enforcing it.
     */
    public static class ResultBean {
        public int pageSize;
        public ExtensionBean extension;
        public int totalCount;
        public boolean hasPreviousPage;
        public int pageIndex;
        public int totalPages;
        public boolean hasNextPage;
        public List<DataBean> data;

        /**
         * ExtensionBean has no fields, so an instance holds nothing.
         */
        public static class ExtensionBean {
        }

        public static class DataBean {
            public String beginTime;
            public String estimatedStartingTime;
            public String publishTime;
            public int schoolId;
            public int studentExamCount;
            public String audioUrl;
            public String docUrl;
            public String endTime;
            public int audioDuration;
            public String setReviewTime;
            public int id;
            public int questionCount;
            public String schoolName;
            public int canReviewed;
            public float totalScore;
            public String teacherName;
            public String expireTime;
            public int teacherId;
            public String estimatedClosingTime;
            public int homeworkId;
            public String imageUrl;
            public String modifyTime;
            public String examTitle;
            public int examDuration;
            public float studentScore;
            public String pdfUrl;
            public String examDescription;
            public int publishStatus;
            /**
             * examStudentCount and the push's studentCount are plain ints, not derived from the
             * size of any list.
             */
            public int examStudentCount;
            public List<PushHomeworksBean> pushHomeworks;
            public int imageCount;

            public static class PushHomeworksBean {
                public String beginTime;
                public String expireTime;
                public int teacherId;
                public int onlineExamId;
                public String gradeName;
                public String className;
                public String pushMessage;
                public int classId;
                public int id;
                public int studentCount;
                /**
                 * Each push record nests its own student list; the student records repeat ids such
                 * as onlineExamId and classId and carry pushHomeworkId, with nothing here checking
                 * that they match the parent.
                 */
                public List<PushStudentsBean> pushStudents;
                public int gradeId;
                public String teacherName;

                public static class PushStudentsBean {
                    public String beginTime;
                    public String expireTime;
                    public int teacherId;
                    public int onlineExamId;
                    public String gradeName;
                    public String className;
                    public int pushHomeworkId;
                    public int classId;
                    public int latest;
                    public String studentName;
                    public int id;
                    public int gradeId;
                    public String teacherName;
                    public int studentId;
                }
            }
        }
    }
}
