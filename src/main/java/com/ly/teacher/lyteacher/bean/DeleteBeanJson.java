/*
 * Holds a class id and a user id as ints, both 0 until set.
 */
package com.ly.teacher.lyteacher.bean;

public class DeleteBeanJson {

    private int ClassId;
    private int UserId;

    public int getClassId() {
        return ClassId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
