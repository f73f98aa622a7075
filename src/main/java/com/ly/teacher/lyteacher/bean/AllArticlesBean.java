/*
 * Holds the book menu as a three-level tree: each ArticlesBean (a version) reaches its ListBeanX
 * levels through getList, and each level reaches its ListBean articles through its own getList.
 * Server fields have only getters. setLevelId is the one setter and tags an article with its
 * parent level after parsing, so code that needs the level from an article must set it first.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Book menu: versions (Articles), each with levels, each with its articles.
 */
public class AllArticlesBean {

    private String Code;
    private String Message;
    private List<ArticlesBean> Articles;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<ArticlesBean> getArticles() {
        return Articles;
    }

    /**
     * A version: its Id and Name are text, and getList returns its levels.
     */
    public static class ArticlesBean {
        private String Id;
        private String Name;
        private List<ListBeanX> List;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public java.util.List<ListBeanX> getList() {
            return List;
        }

        /**
         * A level: only its id and its articles are exposed through getters.
         */
        public static class ListBeanX {
            private String Id;
            private String Name;
            private java.util.List<ListBean> List;

            public String getId() {
                return Id;
            }

            public java.util.List<ListBean> getList() {
                return List;
            }

            public static class ListBean {
                private String Id;
                private String Name;
                private String Status;
                /**
                 * Type is a number while Status is text, so Status is compared with equals.
                 */
                private int Type;
                /**
                 * Not sent by the server; set to the id of the level the article sits under.
                 */
                private String LevelId;

                /**
                 * Takes the four server fields and leaves LevelId null until setLevelId is called.
                 */
                public ListBean(String id, String name, String status, int type) {
                    Id = id;
                    Name = name;
                    Status = status;
                    Type = type;
                }

                public String getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public String getStatus() {
                    return Status;
                }

                public int getType() {
                    return Type;
                }

                public String getLevelId() {
                    return LevelId;
                }

                public void setLevelId(String levelId) {
                    LevelId = levelId;
                }
            }
        }
    }
}
