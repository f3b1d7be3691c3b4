/*
 * Plays a send animation of eighteen dots, each a VolumePointView running startBeizerAnimation
 * from a point near a start view to a point under an end view. startAnimation builds two arcs of
 * nine dots each. createVolumePointView starts the first arc at the start view's left edge with
 * negative x offsets. createVolumePointView3 starts the second arc beyond its right edge with
 * positive offsets. Each dot is added to the window's decor view and clears itself when its own
 * animation ends. Only anim10 also notifies the OnSendMsgAnimationListener. Both views must be
 * laid out, since positions come from getLocationInWindow and the measured sizes.
 */
package com.ixnetor.community.ui.biz.chat;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.ui.biz.chat.widget.VolumePointView;
import com.ixnetor.community.ui.biz.chat.widget.VolumePointView.OnAnimationListener;

public class BeizerAnimationHelper {
	private View mStartViewOne;
	private Activity mActivity;
	private View mEndView;
	private OnSendMsgAnimationListener mOnSendMsgAnimationListener;
	
	public BeizerAnimationHelper(View startViewOne,View endView,Activity activity,OnSendMsgAnimationListener mOnSendMsgAnimationListener){
		this.mActivity=activity;
		this.mStartViewOne = startViewOne;
		this.mEndView=endView;
		this.mOnSendMsgAnimationListener=mOnSendMsgAnimationListener;
	}
	
	/**
	 * Each dot is kept in a field so its anonymous listener, which runs when the animation ends,
	 * can reach that dot and clear it.
	 */
	VolumePointView anim1;
	VolumePointView anim2;
	VolumePointView anim3;
	VolumePointView anim4;
	VolumePointView anim5;
	VolumePointView anim6;
	VolumePointView anim7;
	VolumePointView anim8;
	VolumePointView anim9;
	VolumePointView anim10;
	VolumePointView anim11;
	VolumePointView anim12;
	VolumePointView anim13;
	VolumePointView anim14;
	VolumePointView anim15;
	VolumePointView anim16;
	VolumePointView anim17;
	VolumePointView anim18;
	public void startAnimation(){
		// The arguments are size, start delay, start x and y offsets, end x and y offsets, and an
		// extra end x shift. In this arc the delays fall from 210 to 0 while the x offsets go from
		// -10 to -185. So anim9, the farthest left, starts first and the dots nearer the view
		// follow. Sizes peak at 6 and y offsets dip to -6 in the middle dot, which gives the row
		// its arched shape.
		anim1 = createVolumePointView(3, 210, -10, 0, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim1.clearAnimation(anim1);
			}
		});
		anim2 = createVolumePointView(4, 190, -25, -2, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim2.clearAnimation(anim2);
			}
		});
		anim3 = createVolumePointView(4, 170, -40, -3, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim3.clearAnimation(anim3);
			}
		});
		anim4 = createVolumePointView(5, 150, -58, -4, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim4.clearAnimation(anim4);
			}
		});
		anim5 = createVolumePointView(6, 120, -87, -6, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim5.clearAnimation(anim5);
			}
		});
		anim6 = createVolumePointView(5, 90, -110, -4, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim6.clearAnimation(anim6);
			}
		});
		anim7 = createVolumePointView(4, 60, -135, -3, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim7.clearAnimation(anim7);
			}
		});
		anim8 = createVolumePointView(4, 30, -160, -1, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim8.clearAnimation(anim8);
			}
		});
		anim9 = createVolumePointView(3, 0, -185, 0, 0, 0, 0, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim9.clearAnimation(anim9);
			}
		});
		
		
		
		
		// The second arc mirrors the first to the right with the same delays. Every dot gets a
		// move_right of 40, so it ends 40 px right of where the first arc's dots end.
		anim10 = createVolumePointView3(3, 210, 0, 0, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim10.clearAnimation(anim10);
				// The listener passed to the constructor must be non-null, or this call throws
				// when anim10 finishes.
				mOnSendMsgAnimationListener.animationEnd();
			}
		});
		anim11 = createVolumePointView3(3, 190, 17, -2, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim11.clearAnimation(anim11);
			}
		});
		anim12 = createVolumePointView3(4, 170, 34, -3, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim12.clearAnimation(anim12);
			}
		});
		anim13 = createVolumePointView3(4, 150, 55, -4, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim13.clearAnimation(anim13);
			}
		});
		anim14 = createVolumePointView3(5, 120, 80, -6, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim14.clearAnimation(anim14);
			}
		});
		anim15 = createVolumePointView3(6, 90, 105, -7, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim15.clearAnimation(anim15);
			}
		});
		anim16 = createVolumePointView3(4, 60, 135, -3, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim16.clearAnimation(anim16);
			}
		});
		anim17 = createVolumePointView3(4, 30, 160, -1, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim17.clearAnimation(anim17);
			}
		});
		anim18 = createVolumePointView3(3, 0, 185, 0, 0, 0, 40, mStartViewOne, new OnAnimationListener() {
			@Override
			public void animationEnd() {
				anim18.clearAnimation(anim18);
			}
		});
	}

	/**
	 * The start point is the start view's left edge, 4 px below its vertical centre, plus startX
	 * and startY. For example, a view at (20,100) with height 40 gives (20+startX, 124+startY).
	 */
	private VolumePointView createVolumePointView(int viewSize,int delayStart,int startX,int startY ,int endX,int endY,final int move_right,View startView,OnAnimationListener mOnAnimationListener) {
		VolumePointView volumePointView = new VolumePointView(mActivity, viewSize, delayStart, mOnAnimationListener);
		int[] position = new int[2];
		startView.getLocationInWindow(position);
		int moveHeight=4+startView.getMeasuredHeight()/2;
		volumePointView.setStartPosition(new Point(position[0]+startX, position[1]+moveHeight+startY));
		
		//创建圆点添加到DecorView里,这样可以始终在界面的最上面显示
		ViewGroup rootView= (ViewGroup) mActivity.getWindow().getDecorView();
		rootView.addView(volumePointView);
		
		int[] position2 = new int[2];
		mEndView.getLocationInWindow(position2); // 获取终点视图的坐标
		// The end point is the end view's bottom-left corner plus endX, endY and move_right. For
		// example, an end view at (50,300) with height 60 gives (50,360) here, since this arc
		// passes zeros, and (90,360) for the second arc.
		volumePointView.setEndPosition(new Point(position2[0]+endX+move_right, position2[1] + mEndView.getMeasuredHeight()+endY));
		
		volumePointView.startBeizerAnimation();// 开始执行动画
		return volumePointView;
	}
	/**
	 * Identical to createVolumePointView except that the start x is moved past the start view's
	 * right edge by its width plus 4. For example, x=20 and width 100 give 124 plus startX.
	 */
	private VolumePointView createVolumePointView3(int viewSize,int delayStart,int startX,int startY ,int endX,int endY,final int move_right,View startView,OnAnimationListener mOnAnimationListener) {
		VolumePointView volumePointView = new VolumePointView(mActivity, viewSize, delayStart, mOnAnimationListener);
		int[] position = new int[2];
		startView.getLocationInWindow(position);
		int moveHeight=4+startView.getMeasuredHeight()/2;
		int moveWidth=startView.getMeasuredWidth()+4;
		volumePointView.setStartPosition(new Point(position[0]+moveWidth+startX, position[1]+moveHeight+startY));
		
		//创建圆点添加到DecorView里,这样可以始终在界面的最上面显示
		ViewGroup rootView= (ViewGroup) mActivity.getWindow().getDecorView();
		rootView.addView(volumePointView);
		
		int[] position2 = new int[2];
		mEndView.getLocationInWindow(position2); // 获取终点视图的坐标
		volumePointView.setEndPosition(new Point(position2[0]+endX+move_right, position2[1] + mEndView.getMeasuredHeight()+endY));
		
		volumePointView.startBeizerAnimation();// 开始执行动画
		return volumePointView;
	}
	/** 发送动画结束后回调 */
	public interface OnSendMsgAnimationListener {
		void animationEnd();
	}
}
