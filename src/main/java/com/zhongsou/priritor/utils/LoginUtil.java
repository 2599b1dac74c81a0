/*
 * Counts a user as logged in when a non-empty user id is stored in preferences.
 */
package com.zhongsou.priritor.utils;

public class LoginUtil {
	public static boolean isLoggedIn() {
		return !StringUtil.isEmpty(UserManager.getInstance().getUserId());
	}
}
