/*
 * Holds the classes that joined a study plan: getResult().getData() gives one DataBean per class,
 * with an entry id, the class id and the class and grade names. There are only getters, so the
 * values are those of the parsed reply.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Classes that joined a study plan.
 */
public class JoinListBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Serializable: the list is passed to JoinPlanActivity as an intent extra.
         */
        public static class DataBean implements Serializable {
            /**
             * Serializable applies to every object reachable from an entry; these fields are ints
             * and Strings, which already serialize.
             */
            private int id;
            private int classId;
            private String className;
            private String gradeName;

            public int getId() {
                return id;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getGradeName() {
                return gradeName;
            }
        }
    }
}
