/*
 * Wraps a scrollable child view and turns a finished vertical drag into a refresh callback.
 * dispatchTouchEvent sees every touch on its way down: it saves the press position, and on release
 * a drag of more than 100 pixels down while the child is at its top calls onPullDownToRefresh,
 * while a drag of more than 100 up at its bottom calls onPullUpToRefresh. The refreshing flag
 * blocks further callbacks until the owner calls onRefreshComplete, and nothing fires unless the
 * mode is BOTH.
 */
package com.zhongsou.priritor.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class PullToRefreshBase<T extends View> extends LinearLayout {
	private final T refreshableView;
	private Mode mode;
	/**
	 * Must be set before a drag can fire in BOTH mode, since the callback is invoked on it
	 * directly.
	 */
	private OnRefreshListener2<T> listener;
	/**
	 * True from a fired callback until onRefreshComplete; it keeps a second drag from starting an
	 * overlapping refresh.
	 */
	private boolean refreshing;
	private float downY;

	public enum Mode { BOTH }

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		this.refreshableView = refreshableView;
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Moves are ignored, and only the press and release positions count.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && mode == Mode.BOTH && !refreshing) {
			float distance = event.getY() - downY;
			// Example: a press at y 300 and a release at y 500 give 200, which is over 100.
			// canScrollVertically(-1) being false means the child cannot scroll further up.
			if (distance > 100 && !refreshableView.canScrollVertically(-1)) {
				refreshing = true;
				listener.onPullDownToRefresh(this);
			} else if (distance < -100 && !refreshableView.canScrollVertically(1)) {
				refreshing = true;
				listener.onPullUpToRefresh(this);
			}
		}
		// Touches are always passed on, so the child still scrolls and receives clicks.
		return super.dispatchTouchEvent(event);
	}
}
