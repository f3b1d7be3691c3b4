/*
 * Moves the target object in a straight line from (fromX, fromY) to (toX, toY), one interpolated
 * step per frame.
 */
package com.ixnetor.community.surface_animation.animations;

import com.ixnetor.community.surface_animation.base.DObject;

public class TranslateAnimation extends Animation {
	
	private float fromX;
	private float fromY;
	private float toX;
	private float toY;

	public TranslateAnimation(DObject object,float fromX,float fromY,float toX,float toY) {
		super(object);
		this.object = object;
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	@Override
	protected void animation() {
		// At fraction 0.5, going from (0, 100) to (200, 0) places the object at (100, 50).
		object.setX(fromX + (toX - fromX)*getInterpolotorFraction());
		object.setY(fromY + (toY - fromY)*getInterpolotorFraction());
	}

}
