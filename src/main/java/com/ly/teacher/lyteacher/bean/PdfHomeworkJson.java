/*
 * Gathers one submitted picture-book exercise record: answer video path, book title, begin, end
 * and submit times, user, school, video and exercise types, and a list of sub-question entries.
 * Its fields are private and are set only by the constructor, and this class has no getters.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class PdfHomeworkJson {

    private String answerVideoPath;
    private String bookTitle;
    private String beginTime;
    private String endTime;
    private String userId;
    private String userName;
    private int pictureBookExerciseId;
    private int pictureBookId;
    private int schoolId;
    private String submitTime;
    private int videoType;
    private String loginName;
    private String schoolName;//学校名称
    private int exerciseType;
    private List<ExerciseSubQuestionExamListBean> exerciseSubQuestionExamList;

    /**
     * The argument order differs from the field order: userId and userName come after submitTime,
     * so positional calls must follow this signature. The list reference is stored as passed, not
     * copied.
     */
    public PdfHomeworkJson(String answerVideoPath, String bookTitle, String beginTime, String endTime, int pictureBookExerciseId, int pictureBookId, int schoolId, String submitTime, String userId, String userName, int videoType, String loginName, String schoolName, int exerciseType, List<ExerciseSubQuestionExamListBean> exerciseSubQuestionExamList) {
        this.answerVideoPath = answerVideoPath;
        this.bookTitle = bookTitle;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.pictureBookExerciseId = pictureBookExerciseId;
        this.pictureBookId = pictureBookId;
        this.schoolId = schoolId;
        this.submitTime = submitTime;
        this.userId = userId;
        this.userName = userName;
        this.videoType = videoType;
        this.loginName = loginName;
        this.schoolName = schoolName;
        this.exerciseType = exerciseType;
        this.exerciseSubQuestionExamList = exerciseSubQuestionExamList;
    }
}
