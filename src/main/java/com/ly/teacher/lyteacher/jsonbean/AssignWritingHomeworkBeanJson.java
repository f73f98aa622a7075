/*
 * Mutable holder for a writing assignment request. It carries an int article id, a scale id, a
 * title, begin and end time strings, a long FTimes, a cover image URL, a login type, a teacher id
 * and a token. It also holds target classes as AssignStudentBean entries and the writing prompts
 * as WritingItemBean entries. All fields are private with getter and setter pairs, and
 * WritingItemBean follows the same pattern for each prompt's id, language mode, requirement and
 * title.
 */
package com.ly.teacher.lyteacher.jsonbean;

import java.util.List;

public class AssignWritingHomeworkBeanJson {
	/**
	 * This is an int here, whereas AssignHomeworkBeanJson keeps ArticleId as a String.
	 */
	private int ArticleId;
	private String BTime;
	/**
	 * Each entry pairs one class id with the user ids chosen in it.
	 */
	private List<AssignStudentBean> CUsers;
	private String ETime;
	private long FTimes;
	private String FaceImgUrl;
	private String LoginType;
	private String Title;
	private int TeachId;
	private String Token;
	private int ScaleId;

	public int getScaleId() {
		return ScaleId;
	}

	public void setScaleId(int scaleId) {
		ScaleId = scaleId;
	}

	/**
	 * Holds the prompts to assign, one WritingItemBean each; it is declared after the ScaleId
	 * accessors but is serialised like any other field.
	 */
	private List<WritingItemBean> WritingList;

	public int getArticleId() {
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

	public int getTeachId() {
		return TeachId;
	}

	public String getTitle() {
		return Title;
	}

	public String getToken() {
		return Token;
	}

	public List<WritingItemBean> getWritingList() {
		return WritingList;
	}

	public void setArticleId(int articleId) {
		ArticleId = articleId;
	}

	public void setBTime(String BTime) {
		this.BTime = BTime;
	}

	/**
	 * Keeps the caller's list itself rather than a copy.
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

	public void setTeachId(int teachId) {
		TeachId = teachId;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setToken(String token) {
		Token = token;
	}

	/**
	 * Keeps the caller's list itself, so edits made to it after this call are seen here.
	 */
	public void setWritingList(List<WritingItemBean> writingList) {
		WritingList = writingList;
	}

	/**
	 * A single writing prompt; id and title are lower-case fields while LanguageMode and
	 * Requirement are capitalised, and each is reached only through its accessor.
	 */
	public static class WritingItemBean {
		private int id;
		private String LanguageMode;
		private String Requirement;
		private String title;

		public int getId() {
			return id;
		}

		public String getLanguageMode() {
			return LanguageMode;
		}

		public String getRequirement() {
			return Requirement;
		}

		public String getTitle() {
			return title;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setLanguageMode(String languageMode) {
			LanguageMode = languageMode;
		}

		public void setRequirement(String requirement) {
			Requirement = requirement;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
