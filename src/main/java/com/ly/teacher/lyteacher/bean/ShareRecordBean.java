package com.ly.teacher.lyteacher.bean;

/**
 * Reply to saving a share record: the id of the record, which the shared link carries.
 */
public class ShareRecordBean {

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
