/*
 * Holds an int code, a message and a payload of temporary access credentials, with a key id, key
 * secret, security token and expiration string, plus the assumed role's id and Arn and a request
 * id. Every field is public.
 */
package com.ly.teacher.lyteacher.bean;

public class OssBean {

    public int Code;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public CredentialsBean Credentials;
        public AssumedRoleUserBean AssumedRoleUser;
        public String RequestId;
        public static class CredentialsBean {

            public String AccessKeySecret;
            public String AccessKeyId;
            public String Expiration;
            public String SecurityToken;
        }

        public static class AssumedRoleUserBean {

            public String AssumedRoleId;
            public String Arn;
        }
    }
}
