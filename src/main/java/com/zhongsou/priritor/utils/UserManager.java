/*
 * Single shared access point for the user id, stored in preferences under USER_ID. An unset id
 * reads as empty text, which LoginUtil treats as logged out.
 */
package com.zhongsou.priritor.utils;

public class UserManager {
	private static final UserManager instance = new UserManager();

	public static UserManager getInstance() {
		return instance;
	}

	public String getUserId() {
		return SharedPrefsUtil.getString("USER_ID", "");
	}

	public void setUserId(String userId) {
		SharedPrefsUtil.putString("USER_ID", userId);
	}
}
