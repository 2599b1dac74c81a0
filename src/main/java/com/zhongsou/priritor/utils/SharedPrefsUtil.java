/*
 * Gives static access to one private preferences file named dougou. init must run first, which
 * BaseFragment.onAttach does, because every read and write goes through the static store. Writes
 * use apply, so the value is readable at once and reaches disk in the background. toJson turns any
 * object into JSON text that can be stored as a string.
 */
package com.zhongsou.priritor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharedPrefsUtil {
	private static SharedPreferences prefs;

	public static void init(Context context) {
		// Calling it again just points the store at the same named file.
		prefs = context.getSharedPreferences("dougou", Context.MODE_PRIVATE);
	}

	public static SharedPrefsUtil getInstance() {
		// The returned instance carries no state, because every member is static.
		return new SharedPrefsUtil();
	}

	public static long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public static void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}

	public static void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public static String toJson(Object obj) {
		return new Gson().toJson(obj);
	}
}
