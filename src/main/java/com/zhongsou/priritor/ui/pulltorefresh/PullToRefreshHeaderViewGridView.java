/*
 * A pull-to-refresh container whose child is a two-column HeaderGridView built in the constructor.
 * setAdapter and setOnItemClickListener forward to that grid.
 */
package com.zhongsou.priritor.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class PullToRefreshHeaderViewGridView extends PullToRefreshBase<HeaderGridView> {
	public PullToRefreshHeaderViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs, new HeaderGridView(context));
		// The column count is set after the base constructor has already added the grid as a
		// child.
		getRefreshableView().setNumColumns(2);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}
}
