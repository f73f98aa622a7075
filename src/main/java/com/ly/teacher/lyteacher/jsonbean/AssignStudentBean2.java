/*
 * Class entry for student selection: a class id, public grade and class names, and a list of
 * UsersBean entries, each holding a student id and name.
 */
package com.ly.teacher.lyteacher.jsonbean;

import java.util.List;

public class AssignStudentBean2 {
	private int ClassId;
	/**
	 * Public fields with no accessors, assigned directly by callers.
	 */
	public String GradeName, ClassName;

	public List<UsersBean> getUsers() {
		return Users;
	}
	private List<UsersBean> Users;

	public AssignStudentBean2() {

	}

	public int getClassId() {
		return ClassId;
	}

	public void setClassId(int classId) {
		ClassId = classId;
	}

	public void setUsers(List<UsersBean> users) {
		Users = users;
	}

	/**
	 * The constructor sets the student id and name, but both fields stay public and writable
	 * afterwards.
	 */
	public static class UsersBean {


		public UsersBean(int studentId, String studentName) {
			this.studentId = studentId;
			this.studentName = studentName;
		}

		public int studentId;
		public String studentName;
	}
}
