/*
 * Response whose string Code and Message wrap a list of Serializable unit rows, each with a string
 * id, a name and a choose flag.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class UnitListBean {

    public String Message;
    public String Code;
    public List<DataBean> Data;

    public static class DataBean implements Serializable {

        public String Id;
        public String Name;
        public boolean IsChoose;
    }
}
