/*
 * Lists conversations as DataBean entries reached through getResult().getData(). Each entry
 * carries the other party's user id and name and a systemSend flag. None of the fields has a
 * setter, so they keep the parsed values.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Conversations of the user: one entry per other party, or the system (systemSend 1).
 */
public class MsgListBean {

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
            private int relationUserId;
            /**
             * relationPic is an int, unlike the String picture fields of the other replies.
             */
            private int relationPic;
            private String relationName;
            private int systemSend;

            public int getRelationUserId() {
                return relationUserId;
            }

            public int getRelationPic() {
                return relationPic;
            }

            public String getRelationName() {
                return relationName;
            }

            public int getSystemSend() {
                return systemSend;
            }
        }
    }
}
