/*
 * Holds one sub-question entry, with record fields read through accessors and public fields used
 * directly. The record fields are face image URL, question id, article id, content type id, a
 * Times value, a sort position and a unit label. The public fields are title, Requirement, Answer,
 * LanguageMode and QType; none of them appears in the sample, and they stay null or 0 until set.
 * Like SubjectBean, it keeps numeric ids such as QId and ArticleId as Strings.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;

public class SubquestionBean implements Serializable{
    /**
     * FaceImgUrl : null
     * QId : 843
     * ArticleId : 2506
     * ConTypeId : 2
     * Times : 1510797798352
     * UnSort : 4
     * Unit : 学习活动(learn about)
     */

    private String FaceImgUrl;
    private String QId;
    private String ArticleId;
    private int ConTypeId;
    /**
     * A long is required: the sample value 1510797798352 exceeds the int maximum of 2147483647.
     */
    private long Times;
    private int UnSort;
    private String Unit;
    /**
     * The public fields from here on have no accessors and no sample keys, so they stay null or 0
     * unless they are set directly.
     */
    public String title;
    public String Requirement;
    public String Answer;
    public String LanguageMode;//模仿运用的题型介绍
    public int QType;//11这种是复选框

    public String getFaceImgUrl() {
        return FaceImgUrl;
    }

    public void setFaceImgUrl(String FaceImgUrl) {
        this.FaceImgUrl = FaceImgUrl;
    }

    public String getQId() {
        return QId;
    }

    public void setQId(String QId) {
        this.QId = QId;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String ArticleId) {
        this.ArticleId = ArticleId;
    }

    public int getConTypeId() {
        return ConTypeId;
    }

    public void setConTypeId(int ConTypeId) {
        this.ConTypeId = ConTypeId;
    }

    public long getTimes() {
        return Times;
    }

    public void setTimes(long Times) {
        this.Times = Times;
    }

    public int getUnSort() {
        return UnSort;
    }

    public void setUnSort(int UnSort) {
        this.UnSort = UnSort;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }
}
