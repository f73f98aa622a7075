package com.ly.teacher.lyteacher.base;

/**
 * Request body for resetting a password by phone, sent as JSON with these field names.
 */
public class FindPasswordBeanJson {

    private String Phone;
    private String PassWord;
    private String Verify;
    private String Token;

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setVerify(String verify) {
        Verify = verify;
    }

    public void setToken(String token) {
        Token = token;
    }
}
