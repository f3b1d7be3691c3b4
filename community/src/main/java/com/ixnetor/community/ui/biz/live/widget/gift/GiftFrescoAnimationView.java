/*
 * Shows a Fresco drawee for a gift animation whose laid-out box never shrinks in height. The
 * layout override records the measured size and reuses it whenever a later measurement is shorter.
 * Touches are never consumed, so they pass through to the views behind it.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.content.Context;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * {@link SimpleDraweeView} that keeps its largest laid-out size and ignores touch events.
 */

public class GiftFrescoAnimationView extends SimpleDraweeView {

	/**
	 * Size recorded at the last layout that was accepted. It is 0 until the first layout.
	 */
	private int orgWidth = 0;
	private int orgHeight = 0;

	public GiftFrescoAnimationView(Context context) {
		super(context);
	}

	public GiftFrescoAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GiftFrescoAnimationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GiftFrescoAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public GiftFrescoAnimationView(Context context, GenericDraweeHierarchy hierarchy) {
		super(context,hierarchy);
	}

	@Override
	public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
		int nowWidth = getMeasuredWidth();
		int nowHeight = getMeasuredHeight();
		if (orgWidth > 0 && orgHeight > 0) {
			// For example, after a 200x100 layout a later measurement of 200x60 is laid out as l
			// to l+200 and t to t+100, ignoring r and b.
			if (nowHeight < orgHeight) {// 高度变小时保持原来的尺寸
				super.layout(l, t, l + orgWidth, t + orgHeight);
			} else {
				super.layout(l, t, r, b);
				// Any height that is not smaller replaces the record, even when the width shrinks.
				orgWidth = nowWidth;
				orgHeight = nowHeight;
			}
		} else {
			super.layout(l, t, r, b);
			orgWidth = nowWidth;
			orgHeight = nowHeight;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves every touch unhandled, so the parent and the views below still
		// receive it.
		return false;
	}
}
