/*
 * Serializable holder that pairs a task id string with a list of SubquestionBean entries; Java
 * serialization of a TaskBean succeeds only if that list and its elements are serializable too.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable {
    List<SubquestionBean> QIds;
    private String TaskId;

    public List<SubquestionBean> getQIds() {
        return QIds;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setQIds(List<SubquestionBean> QIds) {
        this.QIds = QIds;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }
}
