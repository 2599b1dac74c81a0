/*
 * A plain GridView subclass that PullToRefreshHeaderViewGridView wraps as its scrollable child.
 */
package com.zhongsou.priritor.ui.pulltorefresh;

import android.content.Context;
import android.widget.GridView;

public class HeaderGridView extends GridView {
	public HeaderGridView(Context context) {
		super(context);
	}
}
