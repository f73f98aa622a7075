/*
 * Identifies a homework ranking query by homework id and class id, optionally with a user id.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class GetStudentRankBeanJson {
	private int HomeworkId;
	private int ClassId;
	private int UserId;

	public GetStudentRankBeanJson(int HomeworkId, int ClassId, int UserId) {
		this.HomeworkId = HomeworkId;
		this.ClassId = ClassId;
		this.UserId = UserId;
	}

	/**
	 * This form leaves UserId at 0.
	 */
	public GetStudentRankBeanJson( int HomeworkId, int ClassId) {
		this.ClassId = ClassId;
		this.HomeworkId = HomeworkId;
	}
}
