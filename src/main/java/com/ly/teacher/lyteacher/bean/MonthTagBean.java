package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class MonthTagBean {


    /**
     * Code : 10000
     * Message : SUCCESS
     */

    public int Code;
    public String Message;
    public List<DataBean> Data;

    /**
     * Up to four levels, each with a name, id and type. Levels 3 and 4 are null in the sample, so
     * they are typed Object.
     */
    public static class DataBean {
        /**
         * Id : 38
         * Level1 : 12
         * Level2 : 1
         * Level3 : null
         * Level4 : null
         * Level1Id : f0848854150000000009008d2dafcdb
         * Level2Id : ff808081666a402401666a4074b60007
         * Level3Id : null
         * Level4Id : null
         * Month : 2
         * Level1Type : 10
         * Level2Type : 11
         * Level3Type : 11
         * Level4Type : 12
         * IsDelete : 0
         * CreateBy : null
         * UpdateTime : null
         * UpdateBy : null
         * DeleteTime : null
         * DeleteBy : null
         * Remark : null
         */

        public int Id;
        /**
         * A String, while the sample sends the number 12.
         */
        public String Level1;
        public String Level2;
        public Object Level3;
        public Object Level4;
        public String Level1Id;
        public String Level2Id;
        public Object Level3Id;
        public Object Level4Id;
        public int Month;
        public int Level1Type;
        public int Level2Type;// 课本类型
        public int Level3Type;
        public int Level4Type; // 教材类型
        public int IsDelete;
        public String CreateTime;
        public Object CreateBy;
        public Object UpdateTime;
        public Object UpdateBy;
        public Object DeleteTime;
        public Object DeleteBy;
        public Object Remark;
        /**
         * Not in the sample. It stays 0 when the key is missing.
         */
        public int CatalogId;
    }
}
