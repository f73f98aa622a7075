/*
 * Filled through setters only. UserId is sent as text, so a numeric id must be converted before
 * setUserId; unset fields stay null.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * Body of the bind-phone request.
 */
public class BindPhoneBeanJson {

    private String Token;
    private String UserId;
    private String Phone;
    private String Verify;

    public void setToken(String token) {
        Token = token;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setVerify(String verify) {
        Verify = verify;
    }
}
