/*
 * Request naming the homework and the student for a redo, plus the teacher's id and name; the
 * constructor sets all four public fields.
 */
package com.ly.teacher.lyteacher.bean;

public class RedoExamRequestBean {
    public int homeworkId;
    public int teacherId;
    public int studentId;
    public String teacherName;

    public RedoExamRequestBean(int homeworkId, int teacherId, int studentId, String teacherName) {
        this.homeworkId = homeworkId;
        this.teacherId = teacherId;
        this.studentId = studentId;
        this.teacherName = teacherName;
    }
}
