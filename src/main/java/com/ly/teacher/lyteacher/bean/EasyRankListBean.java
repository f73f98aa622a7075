/*
 * Maps a paged list response: status fields at the top, and a ResultBean that carries page
 * counters and a list of DataBean rows, one per student exam attempt with timing, score and
 * location fields. Every field is public and there are no accessors or logic, so the object is
 * filled and read field by field.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class EasyRankListBean {
    /**
     * code : 200
     * message : 操作成功!
     * sign : SUCCESS
     */

    public ResultBean result;
    public int code;
    public String message;
    public String sign;
    public String responseTime;

    /**
     * Page counters are kept exactly as received; nothing here ties data.size() to pageSize or
     * checks hasNextPage against pageIndex and totalPages.
     */
    public static class ResultBean {
        /**
         * pageIndex : 1
         * pageSize : 10
         * totalCount : 4
         * totalPages : 1
         * hasNextPage : false
         * hasPreviousPage : false
         * extension : {}
         */

        public int pageIndex;
        public int pageSize;
        public int totalCount;
        public int totalPages;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public ExtensionBean extension;
        public List<DataBean> data;

        public static class DataBean {
            public int id;
            public String wxOpenId;
            public int onlineExamId;//试卷id
            public int studentId;//学生id
            public String studentName;
            public int classId;//班级id
            public String className;
            public String beginTime;
            public String endTime;
            public String submitTime;
            public int examStatus;
            public int finalScore;
            public int subjectiveCount;
            public int reviewCount;
            public String scoredTime;
            public int duration;
            public int audioListenDuration;//听力时长
            public String ipAddress;
            public String ipCityName;
        }

        public static class ExtensionBean {
        }
    }
}
