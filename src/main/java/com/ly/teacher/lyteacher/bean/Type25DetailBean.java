package com.ly.teacher.lyteacher.bean;

/**
 * Details of a type 25 answer record: its business id.
 */
public class Type25DetailBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
