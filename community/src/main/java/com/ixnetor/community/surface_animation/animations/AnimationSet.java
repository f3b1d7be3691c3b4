/*
 * Drives child animations from its own runAnimation, bypassing the base frame counter: together
 * mode steps each unfinished child per call, while sequential mode steps only the first one. The
 * most recent play call sets the mode for all children.
 */
package com.ixnetor.community.surface_animation.animations;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnimationSet extends Animation {
	
	private List<Animation> animationList = new CopyOnWriteArrayList<Animation>();
	
	private boolean sequencial;

	public AnimationSet() {
		super(null);
	}
	
	public void playTogether(Animation ...animations) {
		Collections.addAll(animationList, animations);
		sequencial = false;
	}
	
	public void playSequencial(Animation ...animations) {
		Collections.addAll(animationList, animations);
		sequencial = true;
	}

	@Override
	protected void animation() {
		if (isAnimationEnd()) {
			return;
		}
		for (int i = 0,count=animationList.size(); i < count; i++) {
			Animation animation = animationList.get(i);
			if (!animation.isAnimationEnd()) {
				animation.runAnimation();
				if(animation.isAnimationEnd()){
					// The list is copy-on-write, so removing during the loop is allowed; i and
					// count step back so the next child is not skipped.
					animationList.remove(animation);
					--i;
					--count;
				}
				if(sequencial){
					break;
				}
			}
		}
	}

	public  void runAnimation() {
		animation();
		if (isAnimationEnd() && listener != null) {
			listener.onAnimationEnd(this);
		}
	}
	
	/**
	 * An empty set, including one whose children have all been removed, counts as ended.
	 */
	public boolean isAnimationEnd() {
		if(!animationList.isEmpty()){
			for(Animation a : animationList){
				if(!a.isAnimationEnd()){
					return false;
				}
			}
		}
		return true;
	}
	
	public void  clear(){
		animationList.clear();
	}

}
