/*
 * Holds a response whose Data is a list of DataBean entries, each pairing one DirectoryItemBean
 * with a list of ChildrenBean entries. All fields are public and there are no methods, so values
 * are read and written directly, numbers default to 0 and unset lists are null.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class WriteLevelsBean {

    public int Code;
    public int ExecutionTime;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {

        public DirectoryItemBean DirectoryItem;
        public List<ChildrenBean> Children;

        public static class DirectoryItemBean {

            public int CatalogId;
            public String CreateTime;
            public Object CreateUserid;
            public Object CreateUsername;
            public String DataState;
            public Object Description;
            public int Id;
            public int IsIndex;
            public Object ModifyTime;
            public Object ModifyUserid;
            public Object ModifyUsername;
            public String Name;
            public int ParentId;
            public int QuestionCount;
            public int SortNo;
        }

        /**
         * Only ChildrenBean implements Serializable. Its fields are primitives, Strings and
         * Objects, so Java serialization works only while the Object-typed fields hold
         * serializable values. IsChoose is the one field it has that DirectoryItemBean lacks.
         */
        public static class ChildrenBean implements Serializable{

            public int CatalogId;
            public String CreateTime;
            public Object CreateUserid;
            public String CreateUsername;
            public String DataState;
            public Object Description;
            public int Id;
            public boolean IsChoose;
            public int IsIndex;
            public Object ModifyTime;
            public Object ModifyUserid;
            public String ModifyUsername;
            public String Name;
            public int ParentId;
            public int QuestionCount;
            public int SortNo;
        }
    }
}
