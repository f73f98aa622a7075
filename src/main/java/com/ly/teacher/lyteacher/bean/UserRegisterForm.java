/*
 * Registration form holding two password strings, a real name, a phone, a verify code and int
 * channel and user type values.
 */
package com.ly.teacher.lyteacher.bean;

public class UserRegisterForm {
    private String PassWord;
    private String PassWord2;
    private String RealName;
    private String phone;
    private String verify;
    /**
     * RegChannel and UserType default to 0 until their setters run.
     */
    private int RegChannel;
    private int UserType;

    public String getPhone() {
        return phone;
    }

    /**
     * Accessor names use PswWord while the field is PassWord, so a mapper working through
     * accessors sees pswWord and one working on fields sees PassWord.
     */
    public String getPswWord() {
        return PassWord;
    }

    /**
     * Same split as above: the accessor says PswWord2 while the field is PassWord2.
     */
    public String getPswWord2() {
        return PassWord2;
    }

    public String getRealName() {
        return RealName;
    }

    public int getRegChannel() {
        return RegChannel;
    }

    public int getUserType() {
        return UserType;
    }

    public String getVerify() {
        return verify;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPswWord(String passWord) {
        this.PassWord = passWord;
    }

    public void setPswWord2(String passWord2) {
        this.PassWord2 = passWord2;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
    }

    public void setRegChannel(int regChannel) {
        this.RegChannel = regChannel;
    }

    public void setUserType(int userType) {
        this.UserType = userType;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
