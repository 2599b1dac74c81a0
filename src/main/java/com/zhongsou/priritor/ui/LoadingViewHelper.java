/*
 * Shows or hides a loading view and mirrors that state in the public isLoading flag; the same view
 * also acts as a tap-to-refresh target.
 */
package com.zhongsou.priritor.ui;

import android.content.Context;
import android.view.View;

public class LoadingViewHelper {
	public boolean isLoading;
	private final View loadingView;

	public interface RefreshClickListener {
		void clickRefresh();
	}

	public LoadingViewHelper(Context context, View loadingView) {
		this.loadingView = loadingView;
	}

	public void setRefreshClickListener(RefreshClickListener listener) {
		// A tap anywhere on the loading view calls clickRefresh; calling this again replaces the
		// earlier listener.
		loadingView.setOnClickListener(v -> listener.clickRefresh());
	}

	public void showLoading() {
		isLoading = true;
		loadingView.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		isLoading = false;
		// GONE rather than INVISIBLE, so the hidden view takes no layout space.
		loadingView.setVisibility(View.GONE);
	}
}
