/*
 * Holds an int code, a response time and a list of module grants for a user. Each grant has begin
 * and expire times and a list of child grants that also carry a sequence, a canArranged value and
 * a parent module id.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class PermissionBean {

    public int code;
    public String responseTime;
    public List<ResultBean> result;

    public static class ResultBean {

        public String appEasyModuleName;
        public int userId;//用户Id
        public int id;
        public String beginTime;
        public String userName;//用户名称
        public int appEasyModuleCode;
        public String expireTime;
        public int appEasyModuleId;
        public List<UserEasyModuleChildsBean> userEasyModuleChilds;

        public static class UserEasyModuleChildsBean {

            public int sequence;
            public int canArranged;
            /**
             * appEasyModuleCode is a String on child grants but an int on the parent ResultBean.
             */
            public String appEasyModuleCode;
            public String appEasyModuleName;
            public int userId;
            public int id;
            public String beginTime;
            public String userName;
            public String expireTime;
            public int appEasyModuleId;
            public int appEasyModuleParentId;
        }
    }
}
