/*
 * Immutable request describing one item. Its strings are the token, name, QTimes, task, question
 * and article ids, cover image URL and unit. Its ints are the user id and the three codes
 * ConTypeId, UnSort and QType.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class ShoppingSingleBeanJson {
	private final String Token;
	private final   int UserId;
	private final  String Name;
	private final  String QTimes;
	private final String TaskId;
	private final String QId;
	private final String ArticleId;
	private final String FaceImgUrl;
	private final String Unit;
	private final int ConTypeId;
	private final int UnSort;
	private final int QType;

	/**
	 * The twelve arguments follow the field order exactly; many adjacent String parameters mean a
	 * swapped pair still compiles, so keep call sites in this order.
	 */
	public ShoppingSingleBeanJson(String token, int userId, String name, String QTimes, String taskId, String QId, String articleId, String faceImgUrl, String unit, int conTypeId, int unSort, int QType) {
		Token = token;
		UserId = userId;
		Name = name;
		this.QTimes = QTimes;
		TaskId = taskId;
		this.QId = QId;
		ArticleId = articleId;
		FaceImgUrl = faceImgUrl;
		Unit = unit;
		ConTypeId = conTypeId;
		UnSort = unSort;
		this.QType = QType;
	}
}
