/*
 * Holds a title, description, begin and end date strings, answer settings, teacher fields and
 * three lists: question resources, answer resources and student relation rows.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class Type25Bean {

    public String title;
    public String description;
    public String beginDate;
    public String endDate;
    public int answerType;
    public boolean answerShow;
    public int teacherId;
    public int loginType;
    public String teacherName;
    /**
     * queCount, queMinNum and queMaxNum are strings, so any numeric use needs parsing and a check
     * for null or non-numeric text.
     */
    public String queCount;
    public String queMinNum;
    public String queMaxNum;
    public List<WisdomScoreResQuestionListBean> wisdomScoreResQuestionList;
    public List<WisdomScoreResAnswerListBean> wisdomScoreResAnswerList;
    public List<WisdomScoreRelationListBean> wisdomScoreRelationList;

    /**
     * This class and WisdomScoreResAnswerListBean have identical fields but are distinct types
     * with no shared parent.
     */
    public static class WisdomScoreResQuestionListBean {
        public int sequence;
        public int businessType;
        public int resType;
        public String url;
        public String resUrl;
    }

    public static class WisdomScoreResAnswerListBean {
        public int sequence;
        public int businessType;
        public int resType;
        public String url;
        public String resUrl;
    }

    public static class WisdomScoreRelationListBean {
        public int studentId;
        public String studentName;
        public int classId;
        public String className;
        public String gradeName;
        public int teacherId;
        public String teacherName;
    }
}
