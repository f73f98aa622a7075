/*
 * Getter and setter holder for five string ids: ArticleId, StageId, LevelId, UnitId and VerId.
 * Only the default constructor exists, so each field is null until its setter runs.
 */
package com.ly.teacher.lyteacher.bean;

public class RecordBean {
    private String ArticleId;
    private String StageId;
    private String LevelId;
    private String UnitId;
    private String VerId;

    public String getArticleId() {
        return ArticleId;
    }

    public String getLevelId() {
        return LevelId;
    }

    public String getStageId() {
        return StageId;
    }

    public String getUnitId() {
        return UnitId;
    }

    public String getVerId() {
        return VerId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public void setStageId(String stageId) {
        StageId = stageId;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public void setVerId(String verId) {
        VerId = verId;
    }
}
