/*
 * Paging query for a revoke list. The constructor sets all seven values, taking them in the order
 * user, class, sort type, page index, page size, status and login type.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class GetRevokeListBeanJson {
	private int PageIndex;
	private int PageSize;
	private int Status;
	private int LoginType;
	private final int UserId;
	private final int ClassId;
	private final int SortType;

	public GetRevokeListBeanJson(int userId, int classId, int sortType, int pageIndex, int pageSize, int status, int loginType) {
		UserId = userId;
		ClassId = classId;
		SortType = sortType;
		PageIndex = pageIndex;
		PageSize = pageSize;
		Status = status;
		LoginType = loginType;
	}
}
