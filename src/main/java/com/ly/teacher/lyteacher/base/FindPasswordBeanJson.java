package com.ly.teacher.lyteacher.base;

/**
<<<<<<< HEAD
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
=======
 * Request body for resetting a password by phone, sent as JSON with these field names.
 */
public class FindPasswordBeanJson {

    private String Phone;
    private String PassWord;
    private String Verify;
    private String Token;
>>>>>>> main

    public void setPhone(String phone) {
        Phone = phone;
    }

<<<<<<< HEAD
=======
    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

>>>>>>> main
    public void setVerify(String verify) {
        Verify = verify;
    }

<<<<<<< HEAD
    public void setPassWord(String passWord) {
        PassWord = passWord;
=======
    public void setToken(String token) {
        Token = token;
>>>>>>> main
    }
}
