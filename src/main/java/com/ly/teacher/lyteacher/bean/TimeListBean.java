/*
 * Models a paged dictionary response: a status code, a response time and a ResultBean with page
 * counters and a list of DataBean rows. Each row is a key/value dictionary entry with a type, a
 * type name, extension fields and an id. The classes only store values, and the paging numbers are
 * kept as given and never recomputed or checked against the list. None of these types implements
 * Serializable, so Java serialization of them throws NotSerializableException, unlike
 * TeacherListBean.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Wrapper whose code is 0 and whose references are null until set. Here result is a single object,
 * not a list.
 */
public class TimeListBean {


    /**
     * code : 1
     * result : {"data":[{"dictKey":"英语","dictType":"subject","dictTypeName":"科目","dictValue":"30001","extField1":"1","id":1},{"dictKey":"语文","dictType":"subject","dictTypeName":"科目","dictValue":"30002","extField1":"1","id":2},{"dictKey":"生物","dictType":"subject","dictTypeName":"科目","dictValue":"30003","extField1":"1","id":3},{"dictKey":"历史","dictType":"subject","dictTypeName":"科目","dictValue":"30004","extField1":"1","id":4},{"dictKey":"化学","dictType":"subject","dictTypeName":"科目","dictValue":"30005","extField1":"1","id":5},{"dictKey":"文科综合","dictType":"subject","dictTypeName":"科目","dictValue":"30009","extField1":"1","id":6},{"dictKey":"朗读朗诵","dictType":"subject","dictTypeName":"科目","dictValue":"30010","extField1":"1","id":7},{"dictKey":"课外阅读","dictType":"subject","dictTypeName":"科目","dictValue":"30011","extField1":"1","id":8},{"dictKey":"数学","dictType":"subject","dictTypeName":"科目","dictValue":"30012","extField1":"1","id":9},{"dictKey":"政治","dictType":"subject","dictTypeName":"科目","dictValue":"30013","extField1":"1","id":10},{"dictKey":"物理","dictType":"subject","dictTypeName":"科目","dictValue":"30014","extField1":"1","id":11},{"dictKey":"地理 ","dictType":"subject","dictTypeName":"科目","dictValue":"30015","extField1":"1","id":12},{"dictKey":"理科综合","dictType":"subject","dictTypeName":"科目","dictValue":"30008","extField1":"1","id":14}],"totalCount":13,"totalPages":1,"pageIndex":1,"pageSize":20,"hasPreviousPage":false,"hasNextPage":false}
     */

    private int code;
    /**
     * The rows sit inside this object under data, so callers reach them through
     * getResult().getData(), checking each step for null.
     */
    private ResultBean result;
    private String responseTime;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Paging envelope whose totalCount, totalPages, pageIndex and pageSize are independent ints.
     * With the sample values, 13 rows at pageSize 20 fit on one page, but this class never checks
     * that totalPages matches totalCount divided by pageSize rounded up.
     */
    public static class ResultBean {
        /**
         * data : [{"dictKey":"英语","dictType":"subject","dictTypeName":"科目","dictValue":"30001","extField1":"1","id":1},{"dictKey":"语文","dictType":"subject","dictTypeName":"科目","dictValue":"30002","extField1":"1","id":2},{"dictKey":"生物","dictType":"subject","dictTypeName":"科目","dictValue":"30003","extField1":"1","id":3},{"dictKey":"历史","dictType":"subject","dictTypeName":"科目","dictValue":"30004","extField1":"1","id":4},{"dictKey":"化学","dictType":"subject","dictTypeName":"科目","dictValue":"30005","extField1":"1","id":5},{"dictKey":"文科综合","dictType":"subject","dictTypeName":"科目","dictValue":"30009","extField1":"1","id":6},{"dictKey":"朗读朗诵","dictType":"subject","dictTypeName":"科目","dictValue":"30010","extField1":"1","id":7},{"dictKey":"课外阅读","dictType":"subject","dictTypeName":"科目","dictValue":"30011","extField1":"1","id":8},{"dictKey":"数学","dictType":"subject","dictTypeName":"科目","dictValue":"30012","extField1":"1","id":9},{"dictKey":"政治","dictType":"subject","dictTypeName":"科目","dictValue":"30013","extField1":"1","id":10},{"dictKey":"物理","dictType":"subject","dictTypeName":"科目","dictValue":"30014","extField1":"1","id":11},{"dictKey":"地理 ","dictType":"subject","dictTypeName":"科目","dictValue":"30015","extField1":"1","id":12},{"dictKey":"理科综合","dictType":"subject","dictTypeName":"科目","dictValue":"30008","extField1":"1","id":14}]
         * totalCount : 13
         * totalPages : 1
         * pageIndex : 1
         * pageSize : 20
         * hasPreviousPage : false
         * hasNextPage : false
         */

        private int totalCount;
        private int totalPages;
        private int pageIndex;
        private int pageSize;
        /**
         * Both flags are stored as given and never derived from pageIndex and totalPages. With
         * pageIndex 1 and totalPages 1, consistent values would both be false.
         */
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        /**
         * getData returns this same reference, and it is null until setData is called.
         */
        private List<DataBean> data;

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One dictionary row. dictValue is a String even when it holds digits, so lookups must
         * compare text with equals rather than compare numbers.
         */
        public static class DataBean {
            /**
             * dictKey : 英语
             * dictType : subject
             * dictTypeName : 科目
             * dictValue : 30001
             * extField1 : 1
             * id : 1
             */

            private String dictKey;
            private String dictType;
            private String dictTypeName;
            private String dictValue;
            private String extField1;
            /**
             * Only stored. Rows are neither ordered nor deduplicated by id in this class.
             */
            private int id;

            /**
             * 扩展属性2
             */
            public String extField2;

            /**
             * extField2 is public with no accessor, unlike extField1, which is private and reached
             * only through getExtField1 and setExtField1.
             */
            public String getDictKey() {
                return dictKey;
            }

            public String getDictType() {
                return dictType;
            }

            public String getDictTypeName() {
                return dictTypeName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getExtField1() {
                return extField1;
            }

            public int getId() {
                return id;
            }

            public void setDictKey(String dictKey) {
                this.dictKey = dictKey;
            }

            public void setDictType(String dictType) {
                this.dictType = dictType;
            }

            public void setDictTypeName(String dictTypeName) {
                this.dictTypeName = dictTypeName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            public void setExtField1(String extField1) {
                this.extField1 = extField1;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
