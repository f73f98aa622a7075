package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Wrong-answer causes of a class with the share of each (0..1).
 */
public class CausalAnalysisBean {
    public int Code;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {
        public String CausalName;
        public float CausalRate;
    }
}
