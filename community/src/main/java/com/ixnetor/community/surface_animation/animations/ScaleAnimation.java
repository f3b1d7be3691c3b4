/*
 * Scales the target object's x and y factors between start and end values along the interpolated
 * fraction.
 */
package com.ixnetor.community.surface_animation.animations;

import com.ixnetor.community.surface_animation.base.DObject;

public class ScaleAnimation extends Animation {
	
	private float fromScaleX,fromScaleY,toScaleX,toScaleY;
	
	public ScaleAnimation(DObject object, float fromScaleX, float fromScaleY, float toScaleX, float toScaleY) {
		super(object);
		this.fromScaleX = fromScaleX;
		this.fromScaleY = fromScaleY;
		this.toScaleX = toScaleX;
		this.toScaleY = toScaleY;
	}
	
	/**
	 * Uniform form: the same factor is used for both axes.
	 */
	public ScaleAnimation(DObject object,float fromScale,float toScale){
		this(object, fromScale, fromScale, toScale, toScale);
	}

	@Override
	protected void animation() {
		// The fraction is fetched once per axis, but it depends only on frameIdx and direction, so
		// both calls return the same value.
		object.setScaleX(fromScaleX+(toScaleX-fromScaleX)*getInterpolotorFraction());
		object.setScaleY(fromScaleY+(toScaleY-fromScaleY)*getInterpolotorFraction());
	}

}
