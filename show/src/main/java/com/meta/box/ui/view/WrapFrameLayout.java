/*
 * Reports vertical scrollability from its first ViewPager2 child, so a parent asking this layout
 * gets the pager's answer; with no such child, it answers as a plain FrameLayout.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class WrapFrameLayout extends FrameLayout {

    public View scrollChild;

    public WrapFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // The search repeats on each call until a pager is found and cached; after that, changes
        // to the children are not rechecked.
        if(scrollChild==null) {
            for (int i = 0, count = getChildCount(); i < count; i++) {
                View child = getChildAt(i);
                if (child instanceof ViewPager2) {
                    scrollChild = child;
                    break;
                }
            }
        }
        Boolean canScrollVertically = scrollChild == null ? null : scrollChild.canScrollVertically(direction);
        return canScrollVertically == null ? super.canScrollVertically(direction) : canScrollVertically;
    }
}
