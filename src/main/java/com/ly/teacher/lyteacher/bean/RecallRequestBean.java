/*
 * Carries four ints for the request: teacher, class, resource container and login type. The
 * constructor sets them, but they stay public and writable.
 */
package com.ly.teacher.lyteacher.bean;

/**
 * 描述:撤回作业
 */

public class RecallRequestBean {
    public int teacherId;
    public int classId;
    public int resourceContainerId;
    public int loginType;

    public RecallRequestBean(int teacherId, int classId, int resourceContainerId, int loginType) {
        this.teacherId = teacherId;
        this.classId = classId;
        this.resourceContainerId = resourceContainerId;
        this.loginType = loginType;
    }
}
