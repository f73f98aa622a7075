/*
 * A mutable holder filled through setters. The grade is kept both as display text (grade) and as a
 * number (gradeId), and each has its own setter, so both must be set together to match.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * A class the teacher added while registering: grade and class name.
 */
public class MyClassBean {

    private String className;
    private String grade;
    private int gradeId;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
