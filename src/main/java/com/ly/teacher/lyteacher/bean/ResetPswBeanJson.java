/*
 * Request bean with an int UserId and a string Sgin, each reached through a getter and setter;
 * only the default constructor exists.
 */
package com.ly.teacher.lyteacher.bean;

public class ResetPswBeanJson {

    /**
     * UserId : 10988
     * Sgin : YOUR_SIGN
     */

    private int UserId;
    private String Sgin;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getSgin() {
        return Sgin;
    }

    public void setSgin(String Sgin) {
        this.Sgin = Sgin;
    }
}
