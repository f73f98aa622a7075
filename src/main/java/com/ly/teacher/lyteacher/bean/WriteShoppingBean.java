/*
 * Holds a response whose Data contains a list of CatalogsBean summaries, a list of QuestionsBean
 * entries and the totals TotalCount and TotalTimes. Each QuestionsBean carries a nested list of
 * SubQuestionListBean entries. Fields are public and there is no logic, so the totals are stored
 * values rather than sums computed from the lists.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WriteShoppingBean {

    public int Code;
    public String Message;
    public DataBean Data;

    public static class DataBean {
        public List<CatalogsBean> Catalogs;
        public List<QuestionsBean> Questions;
        public int TotalCount;
        public int TotalTimes;

        public static class QuestionsBean {

            public int BigQuestionId;
            public int ContainerId;
            public int Count;
            public Object Name;
            public String QuestionTitle;
            public int QuestionTypeId;
            public int ResourcePackageId;
            /**
             * Score is a float at both question levels, so summing many entries accumulates float
             * rounding.
             */
            public float Score;
            public int Sort;
            public int SubQuestionId;
            public int Times;
            public List<SubQuestionListBean> SubQuestionList;

            public static class SubQuestionListBean {

                public int BigQuestionId;
                public int ContainerId;
                public int Count;
                public Object Name;
                public Object QuestionTitle;
                public int QuestionTypeId;
                public int ResourcePackageId;
                public float Score;
                public int Sort;
                public int SubQuestionId;
                /**
                 * At this depth SubQuestionList is an untyped Object, so the typed nesting stops
                 * here; a reader has to cast the value to go any deeper.
                 */
                public Object SubQuestionList;
                public int Times;
            }
        }

        public static class CatalogsBean {

            public int Count;
            public String Name;
            public int QuestionTypeId;
            public int Sort;
            public int Times;
        }
    }
}
