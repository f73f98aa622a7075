/*
 * Response with code, message and a list of book rows with id, names, practice, sequence and
 * delete ints, and create and update audit strings.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WordBookTypeBean {

    public int Code;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {

        public int Id;
        public String BookName;
        public String TypeName;
        public int WordPractice;
        public int Sequence;
        public int IsDelete;
        public String CreateBy;
        public String CreateTime;
        public String UpdateBy;
    }
}
