/*
 * Reports whether a call comes less than 500 ms after the previous one. Every call resets the
 * shared timestamp: calls at 1000 ms and 1400 ms return false, then true.
 */
package com.zhongsou.priritor.utils;

public class ClickUtil {
	private static long lastClickTime;

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		boolean fast = time - lastClickTime < 500;
		lastClickTime = time;
		return fast;
	}
}
