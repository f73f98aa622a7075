/*
 * Holds a Code and a Message string and a DataBean whose eight fields are all strings, pairing ids
 * with names for Ver, Article and Level and adding StageId and UnitId, each behind a plain getter
 * and setter.
 */
package com.ly.teacher.lyteacher.bean;

public class GetArticleIndenTationBean {

    private String Code;
    private DataBean Data;
    private String Message;

    /**
     * Code is a String here, not an int, so a status check compares text, for example with equals,
     * rather than numbers.
     */
    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Every id here is a String, so code that needs numbers must parse the ids and deal with null
     * or non-numeric text itself; nothing here checks the values.
     */
    public static class DataBean {

        private String VerId;
        private String VerName;
        private String ArticleId;
        private String ArticleName;
        private String LevelId;
        private String LevelName;
        /**
         * StageId and UnitId have no matching name field, unlike VerId, ArticleId and LevelId.
         */
        private String StageId;
        private String UnitId;

        public String getVerId() {
            return VerId;
        }

        public void setVerId(String VerId) {
            this.VerId = VerId;
        }

        public String getVerName() {
            return VerName;
        }

        public void setVerName(String VerName) {
            this.VerName = VerName;
        }

        public String getArticleId() {
            return ArticleId;
        }

        public void setArticleId(String ArticleId) {
            this.ArticleId = ArticleId;
        }

        public String getArticleName() {
            return ArticleName;
        }

        public void setArticleName(String ArticleName) {
            this.ArticleName = ArticleName;
        }

        public String getLevelId() {
            return LevelId;
        }

        public void setLevelId(String LevelId) {
            this.LevelId = LevelId;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }

        public String getStageId() {
            return StageId;
        }

        public void setStageId(String StageId) {
            this.StageId = StageId;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }
    }
}
