package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Grades known to the server: maps a grade number (GradeNo) to the server's grade id.
 */
public class ChangeIdBean {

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
            private int gradeId;
            private int gradeNo;

            public int getGradeId() {
                return gradeId;
            }

            public int getGradeNo() {
                return gradeNo;
            }
        }
    }
}
