/*
 * Slides title views up and bottom views down together in one AnimatorSet, and back again, using
 * translationY over 500 ms. hide records the offsets that a later show reverses. isShow is static,
 * so the shown or hidden state is shared by every instance.
 */
package com.ixnetor.community.helper;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class HomePageTitleBarNavigationBarHelper {

    private AnimatorSet mAnimatorSet;
    private int mDuration = 500;
    List<Animator> animatorList = new ArrayList();
    /**
     * Because this is static, a hide on one instance leaves show as the only effective call on any
     * other instance until it runs.
     */
    private static boolean isShow = true;
    private float mTitleBarHeight = 0;
    private float mNavigationBarHeight = 0;



    /**
     * The constructor arguments are not stored; the view lists are passed to hide and show on each
     * call instead.
     */
    public HomePageTitleBarNavigationBarHelper(List<View> titleList,List<View> bottomViewList) {
    }

    public boolean isShow(){
        return isShow;
    }

    public void hide(float height, float bottomHeight, List<View> titleViewList, List<View> bottomViewList){
        if(isShow==false){
            return ;
        }
        // Cancelling the running set first keeps a half-finished show from running alongside this
        // animation.
        if(mAnimatorSet!=null){
            mAnimatorSet.cancel();
        }
        mAnimatorSet = new AnimatorSet();
        isShow = false;
        mTitleBarHeight = height;
        mNavigationBarHeight = bottomHeight;
        animatorList.clear();
        for (View view : titleViewList) {
            // Each animation starts from a fixed 0 rather than the view's current translation;
            // e.g. height 120 moves titles from 0 to -120, and bottomHeight 100 moves bottom views
            // from 0 to 100.
            Animator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -mTitleBarHeight);
            animatorList.add(animator);
        }
        for (View view : bottomViewList) {
            Animator animator = ObjectAnimator.ofFloat(view, "translationY", 0, mNavigationBarHeight);
            animatorList.add(animator);
        }
        mAnimatorSet.playTogether(animatorList);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }

    public void show(List<View> titleViewList, List<View> bottomViewList){
        if(isShow==true){
            return ;
        }
        isShow = true;
        if(mAnimatorSet!=null){
            mAnimatorSet.cancel();
        }
        mAnimatorSet = new AnimatorSet();
        animatorList.clear();
        for (View view : titleViewList) {
            // Uses the heights saved by the last hide; isShow starts true, so show returns early
            // until hide has run at least once.
            Animator animator = ObjectAnimator.ofFloat(view, "translationY", -mTitleBarHeight, 0);
            animatorList.add(animator);
        }
        for (View view : bottomViewList) {
            Animator animator = ObjectAnimator.ofFloat(view, "translationY", mNavigationBarHeight, 0);
            animatorList.add(animator);
        }
        mAnimatorSet.playTogether(animatorList);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }

}
