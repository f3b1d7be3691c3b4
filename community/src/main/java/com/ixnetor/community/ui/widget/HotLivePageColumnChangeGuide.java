/*
 * Shows a full-screen guide overlay that points at an anchor view. setAnchor records the anchor's
 * position, adds the overlay to the activity view with id live_page_root, and starts the arrow
 * animation. onLayout then places a button and a circle over that spot, and any touch down removes
 * the overlay. setAnchor must be called before the first layout, because onLayout reads mLocation
 * and mAnchor.
 */
package com.ixnetor.community.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtevo.utils.ScreenUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

/**
 * FileName:HotLivePageColumnChangeGuide
 * Des:热门直播页切换版块的引导蒙版
 */
public class HotLivePageColumnChangeGuide extends RelativeLayout {

	private YzImageView mColumnBtn;
	private YzImageView mArrow;
	private YzImageView mCircleIcon;
	private View mAnchor;
	private ViewGroup mRoot;
	private int[] mLocation;


	public HotLivePageColumnChangeGuide(Context context) {
		this(context, null);
	}

	public HotLivePageColumnChangeGuide(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.view_hotlive_column_change_guide, this, true);
		mColumnBtn = inflate.findViewById(R.id.column_change_btn);
		mArrow = inflate.findViewById(R.id.icon_arrow);
		mCircleIcon = inflate.findViewById(R.id.icon_circle);
	}


	public void setAnchor(View anchor, Activity activity) {
		this.mAnchor = anchor;
		// Screen coordinates minus the status bar height put the anchor in the coordinates of a
		// root that starts just below the status bar; for example, y 300 with a 75 px bar gives
		// 225.
		mLocation = new int[2];
		mAnchor.getLocationOnScreen(mLocation);
		mLocation[1] -= ScreenUtils.getStatusHeight(activity);
		mRoot = activity.getWindow().getDecorView().findViewById(R.id.live_page_root);
		mRoot.addView(this);
		initAnimator();
	}

	private void initAnimator() {
		// The keyframes 0, 50, 0, 50, 0 spread over 4000 ms move the arrow 50 px down and right
		// and back again twice, with four equal keyframe steps.
		Animator animatorY = ObjectAnimator.ofFloat(mArrow, "translationY", 0, 50, 0, 50, 0);
		Animator animatorX = ObjectAnimator.ofFloat(mArrow, "translationX", 0, 50, 0, 50, 0);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animatorX, animatorY);
		animatorSet.setDuration(4000);
		animatorSet.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				dismiss();
				break;
		}
		// Returning true for every event keeps touches from reaching the views under the overlay.
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The button is placed exactly over the anchor, using the anchor's measured size.
		mColumnBtn.layout(mLocation[0], mLocation[1],
						  mLocation[0] + mAnchor.getMeasuredWidth(),
						  mLocation[1] + mAnchor.getMeasuredHeight());
		// The circle is centered on the anchor's center; for example, an 80x40 anchor at (100,225)
		// has its center at (140,245), so a 60x60 circle spans 110 to 170 and 215 to 275.
		int height = mLocation[1] + mAnchor.getMeasuredHeight() / 2;
		int width = mLocation[0] + mAnchor.getMeasuredWidth() / 2;
		mCircleIcon.layout(width - mCircleIcon.getMeasuredWidth() / 2, height - mCircleIcon.getMeasuredHeight() / 2,
						   width + mCircleIcon.getMeasuredWidth() / 2, height + mCircleIcon.getMeasuredHeight() / 2);
	}

	private void dismiss() {
		// mRoot is null only before setAnchor; removing the view takes the overlay off the screen.
		if (mRoot != null) {
			mRoot.removeView(this);
		}
	}
}
