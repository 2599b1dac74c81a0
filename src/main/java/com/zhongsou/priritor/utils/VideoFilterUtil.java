/*
 * Lists the entry names in the app's filter assets folder, and gives an empty array when the
 * folder cannot be read.
 */
package com.zhongsou.priritor.utils;

import android.content.Context;

import java.io.IOException;

public class VideoFilterUtil {
	public static String[] getFilterList(Context context) {
		try {
			return context.getAssets().list("filter");
		} catch (IOException e) {
			return new String[0];
		}
	}
}
