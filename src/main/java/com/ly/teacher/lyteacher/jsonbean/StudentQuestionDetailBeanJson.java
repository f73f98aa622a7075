/*
 * Request keyed by a homework id and a user id, both final and set once.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class StudentQuestionDetailBeanJson {

	private final int HomeworkId;
	private final int userId;

	public StudentQuestionDetailBeanJson(int HomeworkId, int userId) {
		this.HomeworkId = HomeworkId;
		this.userId = userId;
	}
}
