/*
 * Fades the target object's alpha between two integer values, one interpolated step per frame.
 */
package com.ixnetor.community.surface_animation.animations;

import com.ixnetor.community.surface_animation.base.DObject;

public class AlphaAnimation extends Animation {

	private int fromAlpha;
	private int toAlpha;

	public AlphaAnimation(DObject object, int fromAlpha, int toAlpha) {
		super(object);
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}

	@Override
	protected void animation() {
		// With fromAlpha 255, toAlpha 0 and fraction 0.5, this sets 255 + (int)(-127.5) = 128.
		object.setAlpha(fromAlpha + (int) ((toAlpha - fromAlpha) * getInterpolotorFraction()));
	}

}
