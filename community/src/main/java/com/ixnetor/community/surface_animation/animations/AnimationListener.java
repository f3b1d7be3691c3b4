/*
 * Callback an animation calls once it has finished its repeats.
 */
package com.ixnetor.community.surface_animation.animations;

/** 动画监听器 */
public interface AnimationListener {
	
	void onAnimationEnd(Animation animation);

}
