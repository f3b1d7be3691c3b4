/*
 * Wraps a scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the pager
 * may intercept touches. The first move past the touch slop settles it: a drag mostly across the
 * pager's axis goes to the parent, and a drag along the axis stays with the child only while the
 * child can still scroll that way. On ACTION_DOWN it records the start point and blocks parent
 * interception, as long as the child can scroll along the pager's orientation in either direction.
 * With no ViewPager2 ancestor, or a child that cannot scroll, touches fall through to the default
 * FrameLayout handling.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends AllowStateLossFrameLayout {

    /**
     * Touch-down coordinates in this view's space; they are the origin for the deltas computed on
     * ACTION_MOVE.
     */
    public float downX;
    public float downY;
    /**
     * Platform touch slop in pixels; smaller scaled movements leave the current interception
     * request unchanged.
     */
    public int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Walks up from the immediate parent until it reaches a ViewPager2 or a parent that is not a
     * View; returns null if neither loop exit finds a pager.
     */
    private final ViewPager2 getParentViewPager() {
        View v = (View) null;
        ViewParent parent = getParent();
        if (parent instanceof View) {
            v = (View) parent;
        }
        while (v != null && !(v instanceof ViewPager2)) {
            ViewParent viewParent = v.getParent();
            View vv = viewParent instanceof View ? (View) viewParent : null;
            v = vv;
        }
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    /**
     * Only the first child is checked for scrollability; any others are ignored.
     */
    private final View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    /**
     * Checks whether the child can scroll along the given orientation.
     *
     * @param orientation ViewPager2 orientation: 0 for horizontal, 1 for vertical
     * @param direction   touch movement along that axis; the child is checked for scrolling against it
     */
    public final boolean canScrollChild(int orientation, float direction) {
        boolean canScroll = false;
        // The sign is flipped so a finger moving left (direction -1) asks about dir 1, content
        // further to the right; a zero direction gives dir 0.
        int dir = (int) -Math.signum(direction);
        switch (orientation) {
            case 0:
                View child0 = getChild();
                canScroll = child0 != null ? child0.canScrollHorizontally(dir) : false;
                break;
            case 1:
                View child1 = getChild();
                canScroll = child1 != null ? child1.canScrollVertically(dir) : false;
                break;
            default:
                // Only ViewPager2's two orientations, 0 and 1, are accepted.
                throw new IllegalArgumentException();
        }
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ViewPager2 vp2 = getParentViewPager();
        // Without a pager ancestor, no disallow request is made at all.
        Integer orientationO = vp2 == null ? null : vp2.getOrientation();
        if (orientationO != null) {
            int orientation = orientationO.intValue();
            boolean canScrollLeft = canScrollChild(orientation, -1.0f);   // finger moving left or up
            boolean canScrollRight = canScrollChild(orientation, 1.0f);   // finger moving right or down

            // If the child cannot scroll either way, the pager keeps its normal interception.
            if (canScrollLeft || canScrollRight) {
                // scrollable child
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                    // Blocking at the start gives the child the first events; the move branch
                    // below may hand them back. The request goes to the immediate parent, and the
                    // platform passes it up the parent chain.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

                    // Get the magnitude of the scroll
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

                    // Example: slop 16, horizontal pager, dx 30 and dy 10 give scaledDx 15 and
                    // scaledDy 10, so nothing is decided yet.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // Let the parent intercept only if we're not expecting a dominant child scroll
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // Example: horizontal pager, dx 40 and dy 30 give 20 against 30, so
                            // the drag counts as across the axis and the parent may intercept.
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (canScrollChild(orientation, isVpHorizontal ? dx : dy)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // The child is at its edge in that direction, so the pager takes over.
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        // The host adds no interception of its own; it only steers its ancestors.
        return super.onInterceptTouchEvent(e);
    }
}
