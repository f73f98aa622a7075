/*
 * Wraps a token with one Shopping object, both assigned only by the constructor.
 */
package com.ly.teacher.lyteacher.jsonbean;

import com.ly.teacher.lyteacher.bean.Shopping;

public class ShoppingBeanJson {
	public ShoppingBeanJson(String token, Shopping shopping) {
		Token = token;
		Shopping = shopping;
	}

	private Shopping  Shopping;
	private String Token;

}
