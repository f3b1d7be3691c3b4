/*
 * Applies nothing per frame; its frames and delay only take up time, for example in a sequential
 * set.
 */
package com.ixnetor.community.surface_animation.animations;

public class NopAnimation extends Animation {
	
	public NopAnimation() {
		super(null);
	}

	@Override
	protected void animation() {
		
	}

}
