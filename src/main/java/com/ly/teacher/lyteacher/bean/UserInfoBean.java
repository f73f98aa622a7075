package com.ly.teacher.lyteacher.bean;

/**
 * User info handed to UserInfoView.
 */
public class UserInfoBean {
    public String Code;
    public String Message;
}
