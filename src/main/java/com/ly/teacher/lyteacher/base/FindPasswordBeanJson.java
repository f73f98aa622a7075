package com.ly.teacher.lyteacher.base;

/**
 * Body of the reset-password request.
 */
public class FindPasswordBeanJson {

    private String Token;
    private String Phone;
    private String Verify;
    private String PassWord;

    public void setToken(String token) {
        Token = token;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setVerify(String verify) {
        Verify = verify;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
}
