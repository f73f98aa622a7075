/*
 * Request pairing a token with a user id, both final and set once.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class RemoveAllBeanJson {
	private final String  Token;
	private final int UserId;

	public RemoveAllBeanJson(String token, int userId) {
		Token = token;
		UserId = userId;
	}


}
