/*
 * Models a response whose result is a tree of tags three types deep: ResultBean holds
 * NextLevelsBean entries, which hold NextLevelsBeanX entries. Each level keeps an id string, name,
 * level number, type, containerCount, readOnly and tagType. The three nested types are
 * Serializable, so one subtree can be written with Java serialization; the outer MiddleTagBean is
 * not Serializable.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class MiddleTagBean {


    /**
     * code : 1000001
     * result : [{"id":"6e97f19df12000000000e7985c11f86","name":"北师大","level":1,"type":11,"containerCount":0,"readOnly":true,"tagType":0,"nextLevels":[{"id":"7e0fa8e87f3000015d2497395af4496d","name":"六上北京师范大学","level":2,"type":11,"containerCount":0,"readOnly":true,"tagType":0,"nextLevels":[{"id":"4","name":"第一单元","level":3,"type":11,"containerCount":1,"readOnly":true,"tagType":0,"nextLevels":[{"id":"5","name":"first class","level":4,"type":13,"containerCount":0,"readOnly":true,"tagType":0}]}]}]},{"id":"6e97f19df12000000002208651f51da","name":"人教A版","level":1,"type":11,"containerCount":0,"readOnly":true,"tagType":0,"nextLevels":[{"id":"7f2f05b8450002040504760e3c6678f1","name":"六年级上册数学(人教A版)","level":2,"type":11,"containerCount":1,"readOnly":false,"tagType":0,"nextLevels":[]}]}]
     */

    public int code;
    public String responseTime;
    public List<ResultBean> result;

    public static class ResultBean implements Serializable {
        /**
         * id : 6e97f19df12000000000e7985c11f86
         * name : 北师大
         * level : 1
         * type : 11
         * containerCount : 0
         * readOnly : true
         * tagType : 0
         * nextLevels : [{"id":"7e0fa8e87f3000015d2497395af4496d","name":"六上北京师范大学","level":2,"type":11,"containerCount":0,"readOnly":true,"tagType":0,"nextLevels":[{"id":"4","name":"第一单元","level":3,"type":11,"containerCount":1,"readOnly":true,"tagType":0,"nextLevels":[{"id":"5","name":"first class","level":4,"type":13,"containerCount":0,"readOnly":true,"tagType":0}]}]}]
         */

        public String id;
        public String name;
        public int level;
        public int type;
        /**
         * An int count stored per level as received; nothing here sums child counts into a parent.
         */
        public int containerCount;
        public boolean readOnly;
        public int tagType;
        /**
         * Holds the second level. Serializing a ResultBean succeeds only if the runtime list class
         * is itself Serializable.
         */
        public List<NextLevelsBean> nextLevels;

        public static class NextLevelsBean implements Serializable {
            /**
             * id : 7e0fa8e87f3000015d2497395af4496d
             * name : 六上北京师范大学
             * level : 2
             * type : 11
             * containerCount : 0
             * readOnly : true
             * tagType : 0
             * nextLevels : [{"id":"4","name":"第一单元","level":3,"type":11,"containerCount":1,"readOnly":true,"tagType":0,"nextLevels":[{"id":"5","name":"first class","level":4,"type":13,"containerCount":0,"readOnly":true,"tagType":0}]}]
             */
            public boolean isSelect;
            public String id;
            public String name;
            public int level;
            public int type;
            public int containerCount;
            public boolean readOnly;
            public int tagType;
            public List<NextLevelsBeanX> nextLevels;

            /**
             * The deepest typed level has no nextLevels field, so a fourth level in the payload,
             * as in the sample, is not kept when parsed into these types.
             */
            public static class NextLevelsBeanX implements Serializable{
                /**
                 * id : 4
                 * name : 第一单元
                 * level : 3
                 * type : 11
                 * containerCount : 1
                 * readOnly : true
                 * tagType : 0
                 * nextLevels : [{"id":"5","name":"first class","level":4,"type":13,"containerCount":0,"readOnly":true,"tagType":0}]
                 */

                public String id;
                public String name;
                public int level;
                public int type;
                public int containerCount;
                public boolean readOnly;
                public int tagType;
            }
        }
    }
}
