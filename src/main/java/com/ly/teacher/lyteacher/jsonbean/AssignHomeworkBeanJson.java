/*
 * Mutable holder for a homework assignment request. It carries a string article id, a title, begin
 * and end time strings, a long FTimes, a cover image URL, a login type, a teacher id and a token.
 * It also holds nested lists of target classes (AssignStudentBean) and tasks (AssignTaskBean).
 * Each private field is read and written only through its getter and setter pair. The two int
 * flags HomeworkReadType and IsPublishAnswer are public fields with no accessors.
 */
package com.ly.teacher.lyteacher.jsonbean;

import java.util.List;

public class AssignHomeworkBeanJson {
	private String ArticleId;
	private String BTime;
	/**
	 * Each entry pairs one class id with the user ids chosen in that class.
	 */
	private List<AssignStudentBean> CUsers;
	private String ETime;
	private long FTimes;
	private String FaceImgUrl;
	private String LoginType;
	/**
	 * Each entry holds a task id and the SubjectBean questions picked for it.
	 */
	private List<AssignTaskBean> QList;
	private int TeachId;
	private String Title;
	private String Token;

	/**
	 * Callers assign these directly; they stay 0 unless set.
	 */
	public int HomeworkReadType;
	public int IsPublishAnswer;

	public String getArticleId() {
		return ArticleId;
	}

	public String getBTime() {
		return BTime;
	}

	public List<AssignStudentBean> getCUsers() {
		return CUsers;
	}

	public String getETime() {
		return ETime;
	}

	public long getFTimes() {
		return FTimes;
	}

	public String getFaceImgUrl() {
		return FaceImgUrl;
	}

	public String getLoginType() {
		return LoginType;
	}

	public List<AssignTaskBean> getQList() {
		return QList;
	}

	public int getTeachId() {
		return TeachId;
	}

	public String getTitle() {
		return Title;
	}

	public String getToken() {
		return Token;
	}

	public void setArticleId(String articleId) {
		ArticleId = articleId;
	}

	public void setBTime(String BTime) {
		this.BTime = BTime;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show up here.
	 */
	public void setCUsers(List<AssignStudentBean> CUsers) {
		this.CUsers = CUsers;
	}

	public void setETime(String ETime) {
		this.ETime = ETime;
	}

	public void setFTimes(long FTimes) {
		this.FTimes = FTimes;
	}

	public void setFaceImgUrl(String faceImgUrl) {
		FaceImgUrl = faceImgUrl;
	}

	public void setLoginType(String loginType) {
		LoginType = loginType;
	}

	public void setQList(List<AssignTaskBean> QList) {
		this.QList = QList;
	}

	public void setTeachId(int teachId) {
		TeachId = teachId;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setToken(String token) {
		Token = token;
	}
}
