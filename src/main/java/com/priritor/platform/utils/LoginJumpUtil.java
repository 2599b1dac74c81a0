/*
 * Starts the login screen on top of the caller's context with a plain explicit intent that carries
 * no extras.
 */
package com.priritor.platform.utils;

import android.content.Context;
import android.content.Intent;

import com.priritor.platform.activity.LoginActivity;

public class LoginJumpUtil {
	public static void jumpToLogin(Context context, boolean fromPublish) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
