/*
 * Steers which container gets a drag. On each touch down it stops ancestors from intercepting. On
 * each move it keeps that block for mostly vertical movement and lifts it for mostly horizontal
 * movement, while its own interception stays the ConstraintLayout default.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WrapNestedScrollableHost extends ConstraintLayout {
    private float startX;
    private float startY;

    public WrapNestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
            // 初始化时，告诉父容器不允许拦截事件
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float endX = e.getX();
            float endY = e.getY();
            // 上下滑动时，自己处理；左右滑动时，交给父容器处理
             if (Math.abs(endX - startX) < Math.abs(endY - startY) * 1.5f) {
                // Vertical wins unless horizontal travel is at least 1.5 times the vertical: dx 30
                // and dy 25 keep the block since 30 < 37.5, while dx 40 and dy 25 release it.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }
}
