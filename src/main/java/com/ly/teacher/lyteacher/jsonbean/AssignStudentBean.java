/*
 * Pairs one class id with the integer user ids picked in that class; both are set and read only
 * through the accessors.
 */
package com.ly.teacher.lyteacher.jsonbean;

import java.util.List;

public class AssignStudentBean {
	private int ClassId;
	private List<Integer> Users;

	public int getClassId() {
		return ClassId;
	}

	public List<Integer> getUsers() {
		return Users;
	}

	public void setClassId(int classId) {
		ClassId = classId;
	}

	public void setUsers(List<Integer> users) {
		Users = users;
	}
}
