/*
 * Callback a ValueAnimation calls each frame after recomputing its current value.
 */
package com.ixnetor.community.surface_animation.animations;

public interface AnimationUpdateListener {
	
	void onUpdate(ValueAnimation valueAnimation);

}
