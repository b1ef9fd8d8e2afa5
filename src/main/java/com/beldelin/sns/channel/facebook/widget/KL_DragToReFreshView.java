package com.beldelin.sns.channel.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that asks its listener for the next page when it is dragged up past its last row. It asks once,
 * until taskFinished(), and only while refresh is open; the foot view shows that more can be loaded.
 */
public class KL_DragToReFreshView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/** How far, in pixels, a drag must go up past the last row. */
	private static final int DRAG_DISTANCE = 40;

	private OnRefreshListener onRefreshListener;
	private boolean refreshOpen = true;
	private boolean refreshing = false;
	private float downY;
	private final View footView;

	public KL_DragToReFreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footView = new ProgressBar(context);
		addFooterView(footView, null, false);
	}

	public void setOnBottomDragRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && refreshOpen && !refreshing
				&& onRefreshListener != null && downY - ev.getY() > DRAG_DISTANCE
				&& getLastVisiblePosition() >= getCount() - 1) {
			refreshing = true;
			onRefreshListener.onRefresh();
		}
		return super.onTouchEvent(ev);
	}

	/** The page asked for has been handled: a later drag may ask again. */
	public void taskFinished() {
		refreshing = false;
	}

	public void openRefresh() {
		refreshOpen = true;
	}

	public void closeRefresh() {
		refreshOpen = false;
	}

	public void showHeadAndFootView() {
		footView.setVisibility(View.VISIBLE);
	}

	public void hideHeadAndFootView() {
		footView.setVisibility(View.GONE);
	}
}
