/*
 * Maps a response listing skill categories: each DataBean pairs a numeric SkillCategory with its
 * display name, and the sample numbers the four categories 0 to 3.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class ErrorAnalyseBean {
    /**
     * Message : 操作成功
     * Data : [{"SkillCategory":0,"SkillCategoryName":"听力"},{"SkillCategory":1,"SkillCategoryName":"口语"},{"SkillCategory":2,"SkillCategoryName":"阅读"},{"SkillCategory":3,"SkillCategoryName":"写作"}]
     * Code : 200
     */

    public String Message;
    public int Code;
    public List<DataBean> Data;

    public static class DataBean {
        /**
         * SkillCategory : 0
         * SkillCategoryName : 听力
         */

        public int SkillCategory;
        public String SkillCategoryName;
    }
}
