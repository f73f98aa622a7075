/*
 * Login request carrying a name, a password, an int login type and a version string, all set only
 * by the constructor.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class LoginJson {

	public LoginJson(String loginName, String passWord, int loginType, String version) {
		this.LoginName = loginName;
		PassWord = passWord;
		LoginType = loginType;
		Version = version;
	}

	private String LoginName;
	private String PassWord;
	private int LoginType;
	private String Version;

}
