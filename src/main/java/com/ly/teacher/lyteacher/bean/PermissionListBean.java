/*
 * Holds an int code, a response time and result entries that each wrap one String code, set only
 * through the constructor.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class PermissionListBean {

    public int code;
    public String responseTime;
    public List<ResultBean> result;

    public static class ResultBean{
        public ResultBean(String code) {
            this.code = code;
        }

        public String code;
    }
}
