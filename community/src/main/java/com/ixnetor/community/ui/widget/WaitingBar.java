/*
 * A three-dot waiting indicator in a horizontal row. The dots are shown one by one and then
 * cleared, driven by a Handler that posts a message to itself. Each message's what field holds the
 * step from 0 to 3. Attaching the view restarts the cycle at step 0, detaching clears pending
 * steps, and destroy drops the handler so the cycle cannot be restarted.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.R;

public class WaitingBar extends LinearLayout {
	// 圆点个数
	private static final int NUM = 3;
	private ImageView mOldDot;
	private UpdateHandler updateHandler;
	private Context context;

	public WaitingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public WaitingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public WaitingBar(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		this.setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		BitmapFactory.decodeResource(getResources(), R.mipmap.office_waitingbar_indicator);
		// Each dot is 2sp square, converted to pixels. The 5 left and right margins are raw pixels
		// and do not scale with density.
		LinearLayout.LayoutParams tLayoutParams = new LinearLayout.LayoutParams(DensityUtil.sp2px(context, 2), DensityUtil.sp2px(context, 2));
		tLayoutParams.leftMargin = 5;
		tLayoutParams.rightMargin = 5;

		// All three dots share one LayoutParams object. Only the first dot starts visible.
		for (int i = 0; i < NUM; i++) {
			ImageView vDot = new ImageView(context);
			vDot.setLayoutParams(tLayoutParams);
			if (i == 0) {
				vDot.setBackgroundResource(R.drawable.waiting_bg);
			} else {
				vDot.setBackgroundResource(R.drawable.waiting_bg);
				vDot.setVisibility(View.INVISIBLE);
			}
			addView(vDot);
		}
		mOldDot = (ImageView) getChildAt(0);
		updateHandler = new UpdateHandler();
		// The loop starts when the view is created, pauses while the view is detached and stops when destroy() is called.
		updateHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Pending steps are cleared before restarting, so repeated attaches never run two cycles
		// at once. After destroy the handler is null and nothing restarts.
		if (null != updateHandler) {
			updateHandler.removeCallbacksAndMessages(null);
			updateHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (null != updateHandler) {
			updateHandler.removeCallbacksAndMessages(null);
		}
		super.onDetachedFromWindow();
	}

	public void destroy() {
		if (null != updateHandler) {
			updateHandler.removeCallbacksAndMessages(null);
			updateHandler = null;
		}
	}

	class UpdateHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A full cycle is 0, 1, 2, then 3 and back to 0. Steps 0 to 2 each reveal one more
			// dot, and step 3 clears them all, giving one second of dots and a blank 300 ms.
			int tPosition = msg.what;
			if (tPosition == 0) {
				// Step 0 hides dots 1 and 2 in case a restart interrupted a partial cycle.
				getChildAt(1).setVisibility(View.INVISIBLE);
				getChildAt(2).setVisibility(View.INVISIBLE);
			}
			// 所有圆点都不显示
			if (tPosition == NUM) {
				getChildAt(0).setVisibility(View.INVISIBLE);
				getChildAt(1).setVisibility(View.INVISIBLE);
				getChildAt(2).setVisibility(View.INVISIBLE);
			} else {
				ImageView currentDot = (ImageView) getChildAt(tPosition);
				currentDot.setVisibility(View.VISIBLE);
			}
			tPosition++;
			if (tPosition == 4)
				tPosition = 0;
			// The next step is posted as the message's what value, 300 ms after this one.
			sendEmptyMessageDelayed(tPosition, 300);
		}
	};

}
