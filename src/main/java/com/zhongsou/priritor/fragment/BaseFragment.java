/*
 * Base for screens that receive HTTP results. HttpRequest calls onHttpResponse or onHttpError on
 * the main thread, and subclasses override them.
 */
package com.zhongsou.priritor.fragment;

import android.app.Fragment;
import android.content.Context;

import com.zhongsou.priritor.ui.LoadingViewHelper;
import com.zhongsou.priritor.utils.SharedPrefsUtil;

import http.HttpRequest;

public class BaseFragment extends Fragment{
	protected Context context;
	protected LoadingViewHelper loadingHelper;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// Must run before any SharedPrefsUtil read or write, because its static store stays null
		// until init.
		SharedPrefsUtil.init(context);
	}

	public void onHttpResponse(HttpRequest request) {
	}

	public void onHttpError(HttpRequest request) {
	}
}
