/*
 * Models a response whose result is a list of ResultBean entries, each describing one exam
 * resource with its counts, scores, state flags and per-class scores. Each ClassScoresBean holds
 * one class's totals and a list of ClassScoreLevelsBean entries, one per score level, with a
 * student count and a rate. All fields are public and there is no logic. Values stay as received,
 * and nothing here checks that counts or rates add up.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class MiddleListBean {

    /**
     * code : 1000001
     */

    public int code;
    public String responseTime;
    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * id : 38
         * containerId : 4
         * examIndex : 1
         * resourceId : 1
         * resourceName : 冲刺
         * examinationType : 1
         * containerName : 步步升高级
         * containerType : 2
         * examType : 1
         * totalScore : 1200
         * timeTotal : 100
         * createUserid : 1
         * modifyUserid : 1
         * dataState : 01
         * knowledgePointCount : 2
         * subQuestionCount : 12
         * pushStatus : 0
         * finalScore : 70.0
         * sequence : 2
         * openUp : false
         * classScores : [{"id":35,"resourceId":1,"containerId":4,"schoolId":1,"gradeName":"六年级","classId":1,"className":"六(1)","classScoreLevels":[{"id":84,"hasScoreStuCount":2,"levelRateString":"50.0","levelRate":0.5,"rankScoreType":"高高级"},{"id":85,"hasScoreStuCount":1,"levelRateString":"25.0","levelRate":0.25,"rankScoreType":"大神级"},{"id":86,"hasScoreStuCount":1,"levelRateString":"25.0","levelRate":0.25,"rankScoreType":"高级"}],"totalScore":1200,"pushed":1,"studentTotal":4},{"id":36,"resourceId":1,"containerId":4,"schoolId":1,"gradeName":"三年级","classId":2,"className":"三(2)","classScoreLevels":[{"id":87,"hasScoreStuCount":1,"levelRateString":"10.0","levelRate":0.1,"rankScoreType":"高高级"},{"id":88,"hasScoreStuCount":1,"levelRateString":"10.0","levelRate":0.1,"rankScoreType":"大神级"},{"id":89,"hasScoreStuCount":2,"levelRateString":"20.0","levelRate":0.2,"rankScoreType":"高级"}],"totalScore":1200,"pushed":0,"studentTotal":6}]
         */

        public int id;
        public int containerId;
        public int examIndex;
        public int resourceId;
        public String resourceName;
        public int examinationType;
        public String containerName;
        public int containerType;
        public int examType;
        /**
         * totalScore and finalScore are doubles, so decimal scores such as 70.0 keep their
         * fraction; timeTotal and the counts below are ints.
         */
        public double totalScore;
        public int timeTotal;
        public int createUserid;
        public String createUsername;
        /**
         * createTime and modifyTime are Strings, not numbers, and are not parsed here.
         */
        public String createTime;
        public int modifyUserid;
        public String modifyUsername;
        public String modifyTime;
        public String dataState;
        public int knowledgePointCount;
        public int subQuestionCount;
        /**
         * pushStatus is an int here, while ClassScoresBean has a separate field named pushed; the
         * two values are independent.
         */
        public int pushStatus;
        public double finalScore;
        public int sequence;
        public boolean openUp;
        public List<ClassScoresBean> classScores;

        public static class ClassScoresBean {
            /**
             * id : 35
             * resourceId : 1
             * containerId : 4
             * schoolId : 1
             * gradeName : 六年级
             * classId : 1
             * className : 六(1)
             * classScoreLevels : [{"id":84,"hasScoreStuCount":2,"levelRateString":"50.0","levelRate":0.5,"rankScoreType":"高高级"},{"id":85,"hasScoreStuCount":1,"levelRateString":"25.0","levelRate":0.25,"rankScoreType":"大神级"},{"id":86,"hasScoreStuCount":1,"levelRateString":"25.0","levelRate":0.25,"rankScoreType":"高级"}]
             * totalScore : 1200
             * pushed : 1
             * studentTotal : 4
             */

            public int id;
            public int resourceId;
            public int containerId;
            public int schoolId;
            public String gradeName;
            public int classId;
            public String className;
            public double totalScore;
            public int pushed;
            /**
             * Stored as received; nothing here checks it against the sum of hasScoreStuCount over
             * classScoreLevels.
             */
            public int studentTotal;
            public List<ClassScoreLevelsBean> classScoreLevels;

            public static class ClassScoreLevelsBean {
                /**
                 * id : 84
                 * hasScoreStuCount : 2
                 * levelRateString : 50.0
                 * levelRate : 0.5
                 * rankScoreType : 高高级
                 */

                public int id;
                public int hasScoreStuCount;
                /**
                 * levelRate and levelRateString are separate fields with no link here; in the
                 * sample, 0.5 sits beside the text "50.0". Changing one does not update the other.
                 */
                public String levelRateString;
                public double levelRate;
                public String rankScoreType;
            }
        }
    }
}
