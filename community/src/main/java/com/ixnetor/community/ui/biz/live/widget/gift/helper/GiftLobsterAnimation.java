/*
 * Plays a lobster gift on the surface view, driven by two callbacks: onAnimationEnd for surface
 * animations and onComplete for the lobster's frame sequences. The lobster slides in from the
 * left, then step 0 switches it to frame state 1. When the lobster reports 2, a 750ms pause runs
 * and then switches it to frame state 3. When it reports 4, a 1500ms pause runs, a disappear
 * animation plays and the effect hides. The state field runs 0, 2, 1, 4.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationListener;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.NopAnimation;
import com.ixnetor.community.surface_animation.animations.TranslateAnimation;
import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.ui.biz.live.widget.gift.object.Lobster;

public class GiftLobsterAnimation extends GiftAnimation implements AnimationListener, DObject.OnFramesCompleteListener {

	private Lobster lobster;
	private int state = 0;

	public GiftLobsterAnimation(ViewGroup activity) {
		super(activity, AnimationBitmapLurCache.getInstance());
	}

	@Override
	protected void onUserBarShown() {
		Rect rect = getUserBarBounds();
		lobster = new Lobster();
		// Starts half off the left edge; e.g. width 400 gives x -200.
		int startX = -lobster.getWidth() / 2;
		// Puts the lobster's bottom 40dp above the user bar's top.
		int startY = rect.top - lobster.getHeight() - DensityUtil.dip2px(YzApplication.context, 40);
		lobster.setStartX(startX);
		lobster.setStartY(startY);
		TranslateAnimation t = getCommonLeftToCenterAnimation(lobster);
		t.setFrames(getFrames(500));
		t.setListener(this);
		worldSurfaceView.addSprites(lobster);
		worldSurfaceView.setSurfaceAnimation(t);
		worldSurfaceView.start();
	}

	@Override
	public void onComplete(int state) {
		LogUtils.i("onComplete回调");
		if (state == 2) {
			// Detaches the listener so later frame completions queue no extra pauses.
			lobster.setOnFramesCompleteListener(null);
			NopAnimation n = new NopAnimation();
			n.setFrames(getFrames(750));
			n.setListener(this);
			worldSurfaceView.setSurfaceAnimation(n);

		} else if (state == 4) {
			lobster.setOnFramesCompleteListener(null);
			NopAnimation n = new NopAnimation();
			n.setFrames(getFrames(1500));
			n.setListener(this);
			worldSurfaceView.setSurfaceAnimation(n);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		switch (state) {
		case 0:
            // Step 0 switches the lobster to frame state 1; the next step waits for the lobster to
            // report 2.
            state = 2;
            lobster.setState(1);
            lobster.setOnFramesCompleteListener(this);
            break;
        case 1:
            state = 4;
            Animation anim = getCommonDisappearAnimation(lobster);
            anim.setListener(this);
            worldSurfaceView.setSurfaceAnimation(anim);
            break;
        case 2:
            state = 1;
            // The listener is reattached before the frame state changes, so its report of 4 is
            // caught.
            lobster.setOnFramesCompleteListener(this);
            lobster.setState(3);
            break;
		case 4:
			hide();
			break;
		}
	}

	@Override
	public boolean noSurfaceViewGift() {
		return false;
	}

}
