/*
 * Reply whose Shopping object holds a string UserId and a list of items. Each item has a name,
 * count, times and task list, and each task has a TaskId with QIds entries.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * 加入购物车后请求参数的Bean实体
 */

public class ShoppingBean {

    /**
     * Shopping : {"UserId":"10988","List":[]}
     * Code : 100
     * Message : 保存成功！
     */

    public ShoppingData Shopping;
    public String Code;
    public String Message;

    public static class ShoppingData {
        /**
         * UserId : 10988
         * List : []
         */

        public String UserId;
        public List<ShoppingListItem> List;

        public static class ShoppingListItem {
            public String Name;
            public int Count;
            public int Times;
            public List<TaskItem> List;

            public static class TaskItem {
                public String TaskId;
                public List<QIdItem> QIds;

                /**
                 * Sort and FromId are boxed Integer, so they can be null when not filled, while
                 * the int fields default to 0.
                 */
                public static class QIdItem {
                    public Integer Sort;
                    public Integer FromId;
                    public int UnSort;
                    public int QId;
                    public String Unit;
                    public int QType;
                    public String FaceImgUrl;
                    public int Times;
                    public int ArticleId;
                    public int ConTypeId;
                }
            }
        }
    }
}
