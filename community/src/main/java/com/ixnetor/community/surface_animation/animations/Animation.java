/*
 * Base class for frame-stepped animations: a caller invokes runAnimation once per frame, which
 * first uses up the delay, then lets the subclass apply its value through animation() and advances
 * frameIdx. Subclasses map frameIdx to a 0..1 fraction through getInterpolotorFraction. After each
 * round the index wraps to zero, repeat mode 3 flips direction, and the round count drives
 * isAnimationEnd and the listener.
 */
package com.ixnetor.community.surface_animation.animations;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.WorldSurfaceView;

public abstract class Animation {

	/** 延迟 */
	private int delay;
	/** 动画监听器 */
	protected AnimationListener listener;

	protected DObject object;

	private int fps = 24;
	private int spf = (int) ((1.0f / fps) * 1000);
	/** 帧数 */
	protected int frames = 12;
	/** 动画方向,默认正向 */
	protected boolean direction = true;
	/** 重复模式，3 表示每轮结束后反向 */
	protected int repeatMode = 3;
	/** 重复次数 */
	protected int repeatCount = 0;
	/** 当前帧 */
	protected int frameIdx;
	/** 当前重复次数 */
	protected int curRepeatCount;
	/** 插值器 */
	protected Interpolator interpolator;

	/**
	 * fps and spf are taken from the surface view, replacing the field defaults.
	 */
	public Animation(DObject object) {
		this.object = object;
		fps = WorldSurfaceView.getFps();
		spf = WorldSurfaceView.getSpf();
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	public void setFrames(int frames) {
		this.frames = frames;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

	public void setRepeatMode(int repeatMode) {
		this.repeatMode = repeatMode;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	/**
	 * Each call counts one frame; with repeatCount 0 and 12 frames, the twelfth non-delay call
	 * makes curRepeatCount 1 and fires onAnimationEnd.
	 */
	public void runAnimation() {
		if (delay > 0) {
			delay--;
			return;
		}
		animation();
		frameIdx++;
		if (repeatCount != -1 && frameIdx == frames) {
			curRepeatCount++;
			if (curRepeatCount == repeatCount + 1 && listener != null) {
				listener.onAnimationEnd(this);
			}
		}
		if (frameIdx >= frames) {
			frameIdx = 0;
			if (repeatMode == 3) {
				direction = !direction;
			}
		}
	}

	public boolean isAnimationEnd() {
		if (repeatCount == -1) {
			return false;
		}
		return curRepeatCount > repeatCount;
	}

	protected abstract void animation();

	protected float getInterpolotorFraction() {
		if (interpolator == null) {
			interpolator = new LinearInterpolator();
		}
		// Index 0 gives 0 and index frames-1 gives 1, so with 12 frames the eleventh index lands
		// exactly on the target.
		float fraction = frameIdx / (float) (frames - 1);
		return direction ? interpolator.getInterpolation(fraction) : 1 - interpolator.getInterpolation(fraction);
	}

}
