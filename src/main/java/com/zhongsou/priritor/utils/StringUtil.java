/*
 * Counts null and anything whose toString is empty text as empty; whitespace-only text is not
 * empty.
 */
package com.zhongsou.priritor.utils;

public class StringUtil {
	public static boolean isEmpty(Object obj) {
		return obj == null || "".equals(obj.toString());
	}
}
