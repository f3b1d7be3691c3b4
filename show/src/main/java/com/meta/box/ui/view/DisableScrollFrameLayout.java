/*
 * Records where each gesture starts. Once a move is more horizontal than vertical, it asks its
 * ancestors not to intercept the rest of the gesture, so an enclosing scroller does not take over
 * a horizontal swipe inside it.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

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
                this.downX = ev.getX();
                this.downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getX() - this.downX;
                float moveY = ev.getY() - this.downY;
                // Compared against the down point, so a drag of 30 right and 10 down counts as
                // horizontal.
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    this.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
