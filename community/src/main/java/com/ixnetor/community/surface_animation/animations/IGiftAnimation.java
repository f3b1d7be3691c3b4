package com.ixnetor.community.surface_animation.animations;

import android.graphics.Rect;

public interface IGiftAnimation {

	/**
	 * 显示动画
	 * @param rect 用来计算坐标的bar的区域
	 */
	void show(Rect rect);

	/**
	 * 取消动画
	 */
	void cancel();

	/**
	 * 设置动画监听器
	 * @param listener
	 */
	void setOnAnimationCompleteListener(GiftAnimation.OnAnimationCompleteListener listener);
	/**
	 * 是否为不需要Surfaceview的礼物
	 */
	boolean noSurfaceViewGift();

}
