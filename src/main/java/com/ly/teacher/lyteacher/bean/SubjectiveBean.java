/*
 * Maps a response as public fields with no accessors: an int status code, a message, and a list of
 * entries, each holding an Id and its answer strings.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * 主观题解析
 */
public class SubjectiveBean {
    public int Code;//1000
    public String Message;//成功
    public List<DataBean> Data;

    public static class DataBean {
        public List<String> Answers;
        public int Id;
    }
}
