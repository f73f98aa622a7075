/*
 * Holds a numeric code, a response time string and a list of result records, all as public fields
 * with no accessors or checks.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class DoubleNewExamBean{

    public int code;
    public String responseTime;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public int unitId;
        public String name;
        public String cover;
        public String videoFilePath;
        public String scriptFilePath;
        public String studentNoteFilePath;
        public String teacherPlanFilePath;
        public int sequence;
        public String remark;
        public int semesterId;
        public int gradeId;
        public int duration;
        public String semesterName;
        public String unitName;
        /**
         * Fields come in pairs such as topic and topicValue, teachContent and teachContentValue,
         * grammarWord and grammarWordValue; each is a separate string and nothing keeps a pair
         * consistent.
         */
        public String topic;
        public String topicValue;
        public String teachContent;
        public String teachContentValue;
        public int copyRight;
        public int categoryId;
        public String categoryName;
        public int videoTeachMaterialId;
        public String videoTeachMaterialName;
        public String grammarWord;
        public String grammarWordValue;
        public int exerciseCount;
    }
}
