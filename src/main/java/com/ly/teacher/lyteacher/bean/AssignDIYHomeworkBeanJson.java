/*
 * Collects the DIY assign body through setters only: the start and end times (BTime, ETime), the
 * students (CUsers), the questions (DIYList), the teacher and the title. There are no getters, so
 * the fields are read only by whatever serializes the object.
 */
package com.ly.teacher.lyteacher.bean;

import com.ly.teacher.lyteacher.jsonbean.AssignStudentBean;

import java.util.List;

/**
 * Body that assigns a DIY homework to the chosen students.
 */
public class AssignDIYHomeworkBeanJson {
    private String BTime;
    private List<AssignStudentBean> CUsers;
    private List<DIYForm> DIYList;
    private String ETime;
    /**
     * Unset fields keep Java defaults: FTimes and TeachId stay 0 and the strings stay null unless
     * their setters are called.
     */
    private long FTimes;
    private String LoginType;
    private int TeachId;
    private String Title;

    public void setBTime(String BTime) {
        this.BTime = BTime;
    }

    public void setCUsers(List<AssignStudentBean> CUsers) {
        this.CUsers = CUsers;
    }

    public void setDIYList(List<DIYForm> DIYList) {
        this.DIYList = DIYList;
    }

    public void setETime(String ETime) {
        this.ETime = ETime;
    }

    public void setFTimes(long FTimes) {
        this.FTimes = FTimes;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public void setTeachId(int teachId) {
        TeachId = teachId;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
