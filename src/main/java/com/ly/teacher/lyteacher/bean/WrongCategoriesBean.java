/*
 * Holds a response whose Data is a list of entries, each with an Id, a CategoryName and an
 * IsChoose flag that defaults to false.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WrongCategoriesBean {
    public int Code;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {
        public int Id;
        public String CategoryName;
        public boolean IsChoose;
    }
}
