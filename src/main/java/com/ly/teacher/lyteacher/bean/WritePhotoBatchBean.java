/*
 * Holds a batch response. Its DataBean keeps the id, the batch number and the status each in two
 * fields whose names differ only in case, and each getter picks one of the pair.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;

public class WritePhotoBatchBean {
    public int Code;
    public String Message;
    public DataBean Data;

    public static class DataBean implements Serializable{
        /**
         * 服务端字段大小写不一，取非零的那个
         */

        public int Id;
        public int status;
        public int id;
        public int batchNo;
        public int BatchNo;
        public int Status;

        /**
         * For example, BatchNo 0 and batchNo 15 give 15, and BatchNo 3 gives 3 whatever batchNo
         * holds. When both are 0 the result is 0, so a stored 0 cannot be told apart from a
         * missing value.
         */
        public int getBatchNo() {
            return BatchNo == 0 ? batchNo : BatchNo;
        }

        public int getId() {
            return Id == 0 ? id : Id;
        }

        public int getStatus() {
            return Status == 0 ? status : Status;
        }
    }
}
