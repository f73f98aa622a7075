/*
 * Models the type 25 student reply: a status code and a result whose data list has one entry per
 * student. Each entry holds the student's name, submission state, error-submit flag and
 * wrong-answer count.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Students of a type 25 homework: whether each submitted, and their wrong-answer count.
 */
public class Type25StudentBean {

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

        public static class DataBean {
            private String studentName;
            /**
             * 1 when the student has submitted.
             */
            private int studentCompleted;
            private boolean errSubmit;
            private int errCount;

            public String getStudentName() {
                return studentName;
            }

            /**
             * Returns the raw int, so callers test it against 1 instead of treating it as a
             * boolean.
             */
            public int getStudentCompleted() {
                return studentCompleted;
            }

            public boolean isErrSubmit() {
                return errSubmit;
            }

            public int getErrCount() {
                return errCount;
            }
        }
    }
}
