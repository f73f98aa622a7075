/*
 * Holds a return code, a response time and a result with a message and sccessCount.
 */
package com.ly.teacher.lyteacher.bean;

public class PushExamBean {

    public int code;//请求返回码
    public ResultBean result;
    public String responseTime;//返回时间

    public static class ResultBean {

        public String message;
        public int sccessCount;
    }
}
