/*
 * Holds a numeric code, a response time string and a list of result records as public fields.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class DoubleNewHwBean{

    public int code;
    public String responseTime;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public int resourceId;
        public String resourceName;
        public String gradeName;
        public int containerId;
        public String containerName;
        public int containerType;
        public int examinationType;
        public int examType;
        public int examIndex;
        public int reviewState;
        public int timeTotal;
        /**
         * totalScore and finalScore are doubles while most other numbers are ints; nothing here
         * relates the two scores.
         */
        public double totalScore;
        public int sequence;
        public String createTime;
        public int pushStatus;
        public int subQuestionCount;
        public double finalScore;
        public String dataState;
        public int knowledgePointCount;
    }
}
