/*
 * Models a response whose Data is a three-level tree: DataBean, then NextLevelsBeanX, then
 * NextLevelsBean. Each level has a name, level, type, flags and a client-side isChoose flag that
 * starts false.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class LocationBean {

    /**
     * Code : 1000001
     * Data : [{"Id":"6e97f19df12000000000e7985c11f86","Level":1,"Name":"北师大","Type":11,"ReadOnly":true,"NextLevels":[{"Id":"7e0fa8e87f3000015d2497395af4496d","Level":2,"Name":"六上北京师范大学","Type":11,"ReadOnly":true,"NextLevels":[{"Id":4,"Level":3,"Name":"第一单元","Type":11,"ReadOnly":true,"NextLevels":[]}]}]}]
     * Message : 请求成功
     */
    public String Message;
    public int Code;
    public List<DataBean> Data;

    public static class DataBean {
        public String Id;
        public int Level;
        public String Name;
        public int Type;
        public boolean ReadOnly;
        public int TagType;
        public List<NextLevelsBeanX> NextLevels;
        public boolean isChoose;

        public static class NextLevelsBeanX {
            public String Id;
            public int Level;
            public String Name;
            public int Type;
            public boolean ReadOnly;
            public int TagType;
            public List<NextLevelsBean> NextLevels;
            public boolean isChoose;

            public static class NextLevelsBean {
                /**
                 * Id is an int at this third level but a String at the two levels above, so ids
                 * cannot be compared across levels without conversion.
                 */
                public int Id;
                public int Level;
                public String Name;
                public int Type;
                public boolean ReadOnly;
                public int TagType;
                /**
                 * Declared as List<?>, so anything below the third level is kept untyped.
                 */
                public List<?> NextLevels;
                public boolean isChoose;
            }
        }
    }

}
