/*
 * Holds a numeric code, a message and a list of comment records, all as public fields with no
 * accessors or checks.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class DiyCommentBean {

    public int Code;
    public String Message;
    public List<DataBean> Data;

    /**
     * Each record mixes ints, strings and Object-typed fields; isPlay defaults to false until
     * assigned.
     */
    public static class DataBean {

        public int CommentUserId;
        public String CommentUserName;
        public Object CreateBy;
        public String CreateTime;
        public Object DeleteBy;
        public Object DeleteTime;
        public int HomeworkId;
        public int Id;
        public int IsDelete;
        public Object Remark;
        public Object UpdateBy;
        public Object UpdateTime;
        public String Url;
        public int UserId;
        public String UserName;
        public boolean isPlay;
    }
}
