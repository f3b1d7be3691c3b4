/*
 * Header for a pull-to-refresh view that switches between a pull image, a looping refreshing
 * animation in mPullRefreshing and a success animation held by mHeaderText, driven by
 * LoadingLayout's state callbacks. Pulling shows the image, refreshing hides image and text and
 * starts the loop, and reset hides both; the pull, reset and success paths stop the loop.
 * refreshSuccess is public and is not one of the overrides, so callers trigger it directly.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * 下拉刷新动画
 */
public class CustomLoadingLayout extends LoadingLayout {

	/**
	 * Success animation taken from mHeaderText on the latest refreshSuccess call; it is started
	 * but never stopped here.
	 */
	private AnimationDrawable animationDrawable = null;
	/**
	 * Kept so stopRefreshingAnim stops the same animation playRefreshingAnim started; null until
	 * the first refresh.
	 */
	private AnimationDrawable refreshAnimationDrawable = null;


	public CustomLoadingLayout(Context context, final Mode mode, final Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.mipmap.release_refresh_00;
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {

	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {

	}

	@Override
	protected void pullToRefreshImpl() {
		mHeaderImage.setVisibility(View.VISIBLE);
		mHeaderText.setVisibility(View.INVISIBLE);
		stopRefreshingAnim();
	}

	@Override
	protected void refreshingImpl() {
		mHeaderText.setVisibility(View.INVISIBLE);
		mHeaderImage.setVisibility(View.INVISIBLE);
		playRefreshingAnim();
	}

	@Override
	protected void releaseToRefreshImpl() {
		// NO-OP

	}

	@Override
	protected void resetImpl() {
		mHeaderImage.setVisibility(View.INVISIBLE);
		mHeaderText.setVisibility(View.INVISIBLE);
		stopRefreshingAnim();
	}

	public void refreshSuccess(){
		mHeaderText.setVisibility(View.VISIBLE);
		mHeaderImage.setVisibility(View.INVISIBLE);
		// The cast throws ClassCastException if the drawable is some other type; a null drawable
		// passes the cast and is skipped by the check below.
		animationDrawable = (AnimationDrawable)mHeaderText.getDrawable();
		if(animationDrawable != null){
			animationDrawable.start();
		}
		stopRefreshingAnim();
	}

	private void playRefreshingAnim() {
		mPullRefreshing.setVisibility(View.VISIBLE);
		refreshAnimationDrawable = (AnimationDrawable) mPullRefreshing.getDrawable();
		if(null != refreshAnimationDrawable ){
			refreshAnimationDrawable.start();
		}
	}
    
    /**
     * Can run before any refresh: with refreshAnimationDrawable still null it only hides
     * mPullRefreshing.
     */
    private void stopRefreshingAnim() {
    	mPullRefreshing.setVisibility(View.INVISIBLE);
        if (refreshAnimationDrawable != null) {
        	refreshAnimationDrawable.stop();
        }
    }

}
