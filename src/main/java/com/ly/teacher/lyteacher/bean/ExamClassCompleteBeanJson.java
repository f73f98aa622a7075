/*
 * Request body for fetching an exam's completion report: the exam, class, user and mode values are
 * set in the constructor and can be changed later through the setters.
 */
package com.ly.teacher.lyteacher.bean;

public class ExamClassCompleteBeanJson {
    private int ExamId;
    private int ClassId;
    private int UserId;
    /**
     * Mode is passed through as given; no value range is enforced here.
     */
    private int Mode;

    public ExamClassCompleteBeanJson(int examId, int classId, int userId, int mode) {
        ExamId = examId;
        ClassId = classId;
        UserId = userId;
        Mode = mode;
    }

    public int getClassId() {
        return ClassId;
    }

    public int getExamId() {
        return ExamId;
    }

    public int getMode() {
        return Mode;
    }

    public int getUserId() {
        return UserId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public void setExamId(int ExamId) {
        this.ExamId = ExamId;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
