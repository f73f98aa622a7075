/*
 * Builds an assignment request: exam id and title, teacher, time range, login type, and per-class
 * lists of the students the work is pushed to. The outer class and PushStudentsBean are filled
 * through constructors. PushHomeworksBean has only the default constructor, so its public fields
 * are assigned one by one.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class PushEasyBean {

    public int onlineExamId; //布置ID；
    public String examTitle; //大考试标题
    public int teacherId; //教师ID
    public String teacherName; //教师名称
    public String beginTime; //开始时间
    public String expireTime; //结束时间
    public int loginType; //身份
    public List<PushHomeworksBean> pushHomeworks; //布置作业

    /**
     * pushHomeworks is stored as the passed reference, so later changes to that list show up in
     * this bean.
     */
    public PushEasyBean(int onlineExamId, String examTitle, int teacherId, String teacherName, String beginTime, String expireTime, int loginType, List<PushHomeworksBean> pushHomeworks) {
        this.onlineExamId = onlineExamId;
        this.examTitle = examTitle;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.beginTime = beginTime;
        this.expireTime = expireTime;
        this.loginType = loginType;
        this.pushHomeworks = pushHomeworks;
    }

    public static class PushHomeworksBean {

        public int classId; //班级Id
        public String className; //班级名称
        public String gradeName; //年级名称
        public List<PushStudentsBean> pushStudents; //布置学生

        public static class PushStudentsBean {
            public int studentId; //学生Id
            public String studentName; //学生名称

            public PushStudentsBean(int studentId, String studentName) {
                this.studentId = studentId;
                this.studentName = studentName;
            }
        }
    }
}
