/*
 * ViewPager whose swiping can be switched off and whose one-argument page change can be made
 * instant. canScroll gates both touch interception and touch handling, and setCurrentItem reads
 * isSmoothScroll. Both flags start true.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meta.box.util.extension.CoroutineUtils;
public final class CommonViewPager extends ViewPager {
    /**
     * False makes the pager ignore every touch, while page changes made from code still work.
     */
    private boolean canScroll;
    private boolean isSmoothScroll;

    public CommonViewPager(Context context) {
        super(context);
        this.canScroll = true;
        this.isSmoothScroll = true;
    }

    private final boolean shouldTouchEvent() {
        return this.canScroll;
    }

    public final boolean getCanScroll() {
        return this.canScroll;
    }

    public final boolean isSmoothScroll() {
        return this.isSmoothScroll;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            // Intercepts only when scrolling is allowed and the ViewPager wants the event, so with
            // canScroll false, touches pass on to the children.
            if (!shouldTouchEvent() || !super.onInterceptTouchEvent(motionEvent)) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            CoroutineUtils.logError(th);
            return false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            if (!shouldTouchEvent() || !super.onTouchEvent(motionEvent)) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            CoroutineUtils.logError(th);
            return false;
        }
    }

    public final void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public void setCurrentItem(int i) {
        super.setCurrentItem(i, this.isSmoothScroll);
    }

    public final void setSmoothScroll(boolean isSmoothScroll) {
        this.isSmoothScroll = isSmoothScroll;
    }

    public CommonViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.canScroll = true;
        this.isSmoothScroll = true;
    }
}
