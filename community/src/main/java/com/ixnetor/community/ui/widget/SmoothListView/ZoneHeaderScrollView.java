/*
 * A vertical ScrollView that decides, gesture by gesture, whether to take touch events away from
 * its children. It takes a drag only if it moves at least 10 px, is at least as vertical as it is
 * horizontal, and the view is not locked. The lock is set by a touch listener installed in the
 * attribute constructor: it locks whenever the content sits exactly at the bottom, so further
 * vertical drags stay with the children. Scroll offset changes are passed on to an optional
 * OnScollChangedListener.
 */
package com.ixnetor.community.ui.widget.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.ixtevo.utils.LogUtils;

public class ZoneHeaderScrollView extends ScrollView {

	private OnScollChangedListener onScollChangedListener = null;
	/**
	 * Touch position of the last ACTION_DOWN. Later events are measured from this point for
	 * distance and direction.
	 */
	private float mDownPosX;
	private float mDownPosY;

	public ZoneHeaderScrollView(Context context) {
		super(context, null);
		mDownPosX = 0;
		mDownPosY = 0;
	}

	public ZoneHeaderScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDownPosX = 0;
		mDownPosY = 0;

		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Bottom test: with a 1500 px child in a 600 px view, the content is at its end
				// only when scrollY is 900; any other offset unlocks. Returning false lets normal
				// touch handling continue.
				if (getChildAt(0).getHeight() - getHeight() == getScrollY()) {
					//滚动至底部
					LogUtils.debug("------setOnTouchListener--------");
					setLock(true);
				} else {
					setLock(false);
				}
				return false;
			}
		});
	}

	public void setOnScollChangedListener(OnScollChangedListener onScollChangedListener) {
		this.onScollChangedListener = onScollChangedListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScollChangedListener != null) {
			onScollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	public interface OnScollChangedListener {

		public void onScrollChanged(ZoneHeaderScrollView scrollView, int l, int t, int oldl, int oldt);
	}

	/**
	 * 是否锁住，锁住后则不上下滚动了
	 * 
	 * @param isLock
	 */
	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

	private boolean isLock = false;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float curPosX = ev.getX();
		float curPosY = ev.getY();
		boolean intercept = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownPosX = curPosX;
			mDownPosY = curPosY;
			intercept = super.onInterceptTouchEvent(ev);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Moves under 10 px on both axes count as a tap and are never intercepted.
			if (Math.abs(curPosX - mDownPosX) < 10 && Math.abs(curPosY - mDownPosY) < 10) {
				break;
			} else if (Math.abs(curPosX - mDownPosX) <= Math.abs(curPosY - mDownPosY)) {
				// Ties go to vertical, so dx 12 and dy 30 is taken. super is still called so
				// ScrollView sees the move, but its result is ignored in favour of true.
				if (!isLock) {
					super.onInterceptTouchEvent(ev);
					intercept = true;
				}
			}
			break;
		default:
			intercept = super.onInterceptTouchEvent(ev);
			break;
		}

		return intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

}
