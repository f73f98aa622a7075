/*
 * One task in an assignment: a string task id plus the SubjectBean questions chosen for it, both
 * reached only through accessors.
 */
package com.ly.teacher.lyteacher.jsonbean;

import com.ly.teacher.lyteacher.bean.SubjectBean;

import java.util.List;

public class AssignTaskBean {
	private List<SubjectBean> QIds;
	private String TaskId;

	public List<SubjectBean> getQIds() {
		return QIds;
	}

	public String getTaskId() {
		return TaskId;
	}

	public void setQIds(List<SubjectBean> QIds) {
		this.QIds = QIds;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}
}
