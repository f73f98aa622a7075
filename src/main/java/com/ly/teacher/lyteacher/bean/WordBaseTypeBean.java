/*
 * Response with code, message and a list of rows, each giving an id, a name, a category name and
 * id, and a sort value.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WordBaseTypeBean {

    public int Code;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {

        public int Id;
        public String Name;
        public String CategoryName;
        public int CategoryId;
        public int Sort;
    }
}
