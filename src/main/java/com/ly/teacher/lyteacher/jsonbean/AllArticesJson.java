/*
 * Wraps a single token string, set once through the constructor; the class has no accessor for it.
 */
package com.ly.teacher.lyteacher.jsonbean;

public class AllArticesJson {
	private String Token;

	public AllArticesJson(String token) {Token = token;}

}
