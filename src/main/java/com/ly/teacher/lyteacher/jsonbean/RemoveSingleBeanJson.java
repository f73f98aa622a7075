/*
 * Names one item by token and user id plus name, task id, question id and article id, all final
 * and set once by the constructor.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class RemoveSingleBeanJson {
	private final String Token;
	private final int UserId;
	private final String Name;
	private final String TaskId;
	private final String QId;
	private final String ArticleId;

	public RemoveSingleBeanJson(String token, int userId, String name, String taskId, String QId, String articleId) {

		Token = token;
		UserId = userId;
		Name = name;
		TaskId = taskId;
		this.QId = QId;
		ArticleId = articleId;

	}
}
