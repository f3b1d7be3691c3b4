/*
 * Animates a bare float with no target object, exposing it through getCurrent and reporting each
 * frame to the update listener.
 */
package com.ixnetor.community.surface_animation.animations;

public class ValueAnimation extends Animation {
	
	private float from,step,to,current;
	private AnimationUpdateListener animationUpdateListener;

	public ValueAnimation(float from,float to) {
		super(null);
		this.from = from;
		this.to = to;
		// current starts at from, so getCurrent has a value before the first frame.
		this.current = from;
	}
	
	@Override
	public void setFrames(int frames) {
		super.setFrames(frames);
		step = (to-from)/frames;
	}
	
	public void setAnimationUpdateListener(AnimationUpdateListener animationUpdateListener) {
		this.animationUpdateListener = animationUpdateListener;
	}
	
	public float getCurrent(){
		return current;
	}

	@Override
	protected void animation() {
		// Recomputed from the endpoints each frame instead of accumulated; with from 0, to 10 and
		// 11 frames, index 5 gives 5.
		current = from + (to-from)*getInterpolotorFraction();
		if(animationUpdateListener != null){
			animationUpdateListener.onUpdate(this);
		}
	}

}
