/*
 * Response with code, message and a DataBean holding an error question count and per-category
 * skill rows, each pairing a float rate with its display text.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class TotalSkillsBean {

    public int Code;
    public DataBean Data;
    public String Message;

    public static class DataBean {

        public int ErrorQuestionCount;
        public List<ClassSkillPredictionDataBean> ClassSkillPredictionData;

        public static class ClassSkillPredictionDataBean {

            public int SkillCategory;
            public String SkillCategoryName;
            public float CategoryRate;
            public String CategoryRateText;
        }
    }
}
