/*
 * Rotates the target object from fromDegree to toDegree about a fixed pivot, one interpolated step
 * per frame.
 */
package com.ixnetor.community.surface_animation.animations;

import com.ixnetor.community.surface_animation.base.DObject;

public class RotateAnimation extends Animation {

	private float fromDegree;
	private float toDegree;
	private int pivotX;
	private int pivotY;

	public RotateAnimation(DObject object, float fromDegree, float toDegree, int pivotX, int pivotY) {
		super(object);
		this.fromDegree = fromDegree;
		this.toDegree = toDegree;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	@Override
	protected void animation() {
		// From 0 to 360 over 12 frames, index 3 gives 360 * 3/11, about 98.2 degrees.
		object.setRotate(fromDegree + (toDegree - fromDegree) * getInterpolotorFraction());
		object.setRotatePivotX(pivotX);
		object.setRotatePivotY(pivotY);
	}

}
