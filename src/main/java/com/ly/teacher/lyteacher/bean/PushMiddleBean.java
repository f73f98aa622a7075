/*
 * Bundles assignment details: the teacher, resource container ids, school, end time, score type
 * and chosen students, with each StudentListBean pairing a student with a class. gradeName and
 * teachingName are not set by the constructor and stay null until assigned.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class PushMiddleBean {

    /**
     * teacherId : 16007
     * resourceContainerId :
     * containerId : 1000018
     * studentList : [{"studentId":10988,"studentName":"哈哈","classId":10102,"className":"一年级一班"}]
     * SchoolId : 2
     * gradeName : 一年级
     * ScoreType : 0
     */

    public int teacherId;
    public String teacherName;
    /**
     * resourceContainerId is a String while containerId is an int; the sample above shows it
     * empty.
     */
    public String resourceContainerId;
    public int containerId;
    public String SchoolId;
    public String SchoolName;
    public String EndTime;
    public String gradeName;
    public int ScoreType;
    public List<StudentListBean> studentList;
    public String teachingName;

    public static class StudentListBean {
        /**
         * studentId : 10988
         * studentName : 哈哈
         * classId : 10102
         * className : 一年级一班
         */

        public int studentId;
        public String studentName;
        public int classId;
        public String className;

        public StudentListBean(int studentId, String studentName, int classId, String className) {
            this.studentId = studentId;
            this.studentName = studentName;
            this.classId = classId;
            this.className = className;
        }
    }

    /**
     * Parameter order differs from field order: the student list comes fifth, the school id and
     * name follow it, and scoreType comes last. The list reference is stored, not copied.
     */
    public PushMiddleBean(int teacherId, String teacherName, String resourceContainerId, int containerId, List<StudentListBean> studentList, String schoolId, String schoolName, String endTime, int scoreType) {
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.resourceContainerId = resourceContainerId;
        this.containerId = containerId;
        this.studentList = studentList;
        SchoolId = schoolId;
        SchoolName = schoolName;
        EndTime = endTime;
        ScoreType = scoreType;
    }
}
