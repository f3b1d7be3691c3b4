/*
 * Base for gift effects drawn on a surface view found inside the given content view. show stores
 * the bar bounds and hands off to the subclass hook, which builds animations from the helpers
 * here. Ending goes through hide or cancel. cancel stops any stored animator, clears and hides the
 * surface, releases loaded sources and notifies the completion listener.
 */
package com.ixnetor.community.surface_animation.animations;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.surface_animation.R;
import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.ISourceLoader;
import com.ixnetor.community.surface_animation.base.WorldSurfaceView;
import com.ixtevo.utils.ScreenUtils;

public abstract class GiftAnimation implements IGiftAnimation {

	private OnAnimationCompleteListener onAnimationCompleteListener;

	private boolean isPlaying;
	private Rect userBarRect;

	private ISourceLoader loader;
	/**WorldSurfaceView*/
	protected WorldSurfaceView worldSurfaceView;
	/**显示此容器区域的Activity,相当于Surfaceview的容器区域*/
	protected Context activity;
	protected int canvasWidth;
	protected int canvasHeight;
	/** 当前的 Animator */
	private Animator curAnimator;

	// =================================================

	public GiftAnimation(ViewGroup contentView, ISourceLoader loader) {
		this.activity = contentView.getContext();
		this.loader = loader;
		worldSurfaceView = contentView.findViewById(R.id.world_surface_view);
		// The context must be an Activity, since both size lookups cast it.
		canvasWidth = ScreenUtils.getContentViewWidth((Activity) activity);
		canvasHeight = ScreenUtils.getContentViewHeight((Activity) contentView.getContext());
		LogUtils.debug("gift animation rect -->>" + userBarRect);
	}

	// =================================================

	protected abstract void onUserBarShown();

	// =================================================

	protected Rect getUserBarBounds() {
		return userBarRect;
	}

	@Override
	public void show(Rect userBarBounds) {
		isPlaying = true;
		this.userBarRect = userBarBounds;
		// The bounds are stored before the hook runs, so getUserBarBounds returns them inside it.
		onUserBarShown();
	}

	protected void hide() {
		// View.post runs cancel on the UI thread, so callers on other threads can end the
		// animation.
		worldSurfaceView.post(new Runnable() {
			@Override
			public void run() {
				cancel();
			}
		});
	}

	protected int getFrames(int mills) {
		// Converts milliseconds to frames at a fixed 48 per second rather than the surface view's
		// fps; 500 ms gives 24 frames.
		return (int) (mills / 1000f * 48);
	}

	@Override
	public void setOnAnimationCompleteListener(OnAnimationCompleteListener listener) {
		this.onAnimationCompleteListener = listener;
	}

	// =================================================

	@Override
	@TargetApi(11)
	public void cancel() {
		if (curAnimator != null) {
			curAnimator.cancel();
			curAnimator = null;
		}
		worldSurfaceView.clear();
		worldSurfaceView.setVisibility(View.GONE);
		isPlaying = false;
		loader.releaseAllSource();
		// The listener is notified on every cancel, including one reached through hide.
		if (onAnimationCompleteListener != null) {
			onAnimationCompleteListener.onComplete();
		}
	}
	// =================================================

	protected TranslateAnimation getCommonBottomToCenterAnimation(DObject target) {
		// Moves the target up by its own height from its start point, keeping x fixed.
		return new TranslateAnimation(target, target.getStartX(), target.getStartY(), target.getStartX(), target.getStartY() - target.getHeight());
	}

	protected TranslateAnimation getCommonLeftToCenterAnimation(DObject target) {
		// Slides horizontally to center: a 200-wide object on a 1080-wide canvas ends at x 440.
		return new TranslateAnimation(target, target.getStartX(), target.getStartY(), (canvasWidth - target.getWidth()) / 2, target.getStartY());
	}

	/**
	 * 通用的消失动画
	 * 
	 * @param target
	 * @return
	 */
	protected Animation getCommonDisappearAnimation(DObject target) {
		ScaleAnimation sa = new ScaleAnimation(target, 1f, 0f);
		AlphaAnimation aa = new AlphaAnimation(target, 255, 0);
		AnimationSet as = new AnimationSet();

		// Both children get 24 frames, so the shrink and the fade finish on the same call.
		sa.setFrames(24);
		aa.setFrames(24);
		as.playTogether(sa, aa);

		return as;
	}

	// =================================================

	public interface OnAnimationCompleteListener {
		void onComplete();
	}
}
