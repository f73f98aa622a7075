/*
 * Holds a response whose Data lists named entries, each with an IsChoose flag and a list of
 * Integer ids.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class WrongCausalAnalysisBean {
    public int Code;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {
        public String Name;
        public boolean IsChoose;
        /**
         * Holds boxed Integer values, so elements can be null and should be compared with equals
         * rather than ==.
         */
        public List<Integer> IdList;
    }
}
