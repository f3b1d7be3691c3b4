/*
 * Records where each touch goes down, and when a move has travelled farther horizontally than
 * vertically from that point, asks ancestors not to intercept the rest of the gesture; every event
 * is still dispatched normally.
 */
package com.telriro.show.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** 横向滑动时禁止父布局拦截触摸事件的layout */
public final class DisableScrollFrameLayout extends FrameLayout {

    public float downX;
    public float downY;

    public DisableScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float offsetX = ev.getX() - downX;
                float offsetY = ev.getY() - downY;
                // A move of (30, 10) from the down point counts as horizontal; (10, 10) does not,
                // since a tie fails the strict comparison.
                if (Math.abs(offsetX) > Math.abs(offsetY)) {
                    // 横向滑动，requestDisallowInterceptTouchEvent
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
