/*
 * Paging query fixed at construction: user, class and sort type are final, while page index, page
 * size and login type are private with no setters, so no method in the class changes them
 * afterwards.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class GetCheckListBeanJson {
	private int LoginType;
	private int PageIndex;
	private int PageSize;
	private final int ClassId;
	private final int SortType;
	private final int userId;

	public GetCheckListBeanJson(int userId, int classId, int sortType, int pageIndex, int pageSize, int loginType) {
		this.userId = userId;
		ClassId = classId;
		SortType = sortType;
		PageIndex = pageIndex;
		PageSize = pageSize;
		LoginType = loginType;
	}
}
