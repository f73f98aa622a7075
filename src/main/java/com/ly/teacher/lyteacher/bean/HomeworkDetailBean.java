/*
 * Holds a homework detail response as public fields with no accessors: an int Code, a Message, and
 * a DataBean. The DataBean holds the homework record, a question count and a class list typed as
 * ClassListBean.ClassesBean. Any code can read or overwrite these fields directly.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class HomeworkDetailBean {

    public int Code;
    public DataBean Data;
    public String Message;

    public static class DataBean {

        public HomeworkBean Homework;
        public int QuestionCount;
        public List<ClassListBean.ClassesBean> Classes;

        public static class HomeworkBean {

            public String HomeworkImgurl;
            public int FinishTime;
            public int Status;
            /**
             * CreateTime, BeginTime and EndTime are Strings, FinishTime is an int and UpdateTime
             * an Object, so the time values do not share one type.
             */
            public String CreateTime;
            /**
             * The Object-typed fields fix no type; readers must check for null and the runtime
             * type before use.
             */
            public Object CreateBy;
            public Object UpdateTime;
            public Object UpdateBy;
            public Object IsDelete;
            public Object DeleteBy;
            public Object DeleteTime;
            public int Id;
            public int Resourceid;
            public int TeacherId;
            public String HomeworkTitle;
            public Object HomeworkType;
            public Object ClassId;
            public String BeginTime;
            public String EndTime;
            public Object FromId;
            public int LoginType;
            public Object Remark;
            public int IsPublishAnswer;
        }

    }
}
