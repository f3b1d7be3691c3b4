/*
 * Steps the target object's frame index from fromFrame toward toFrame along the interpolated
 * fraction.
 */
package com.ixnetor.community.surface_animation.animations;

import com.ixnetor.community.surface_animation.base.DObject;

public class FrameAnimation extends Animation {
	
	private int fromFrame;
	private int toFrame;

	public FrameAnimation(DObject object, int fromFrame, int toFrame) {
		super(object);
		this.fromFrame = fromFrame;
		this.toFrame = toFrame;
	}

	@Override
	protected void animation() {
		// The result is truncated, so going from 0 to 5 over 12 frames reaches 5 only on the last
		// frame.
		object.setFrames((int) (fromFrame + ((toFrame - fromFrame) * getInterpolotorFraction())));
	}

}
