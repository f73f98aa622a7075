/*
 * Models the literary-form dictionary reply: a code, a message, and a result whose data list holds
 * key/value pairs. All fields are public and read directly.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Reply of the writing literary-form dictionary lookup.
 */
public class WritingLiteraryFormBean {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {
            public String dictKey;
            public String dictValue;
        }
    }
}
