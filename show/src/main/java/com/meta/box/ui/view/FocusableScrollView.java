/*
 * Redirects ScrollView's bring-rectangle-on-screen scrolling to a target view named by a layout
 * attribute. Whenever ScrollView asks how far to scroll to show a child rectangle, the scroll
 * lands on that target instead of the rectangle asked for.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.meta.box.Styleable;

import kotlin.jvm.internal.Intrinsics;

/**
 * ScrollView that, when asked to bring a child rectangle on screen, scrolls to a configured target view instead.
 */
public final class FocusableScrollView extends ScrollView {
    public final int targetViewId;

    public FocusableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.FocusableScrollView);
        // -1 means no target, and the redirect in computeScrollDeltaToGetChildRectOnScreen is then
        // skipped.
        this.targetViewId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
    }

    @Override // android.widget.ScrollView
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        if (this.targetViewId != -1 && getChildCount() > 0) {
            View targetView = findViewById(this.targetViewId);
            View childAt = getChildAt(0);
            // If the id is not found among descendants, the requested rect is passed on unchanged.
            if (targetView != null) {
                // When the target is the content itself, scroll by its full height
                if (!(true ^ Intrinsics.areEqual(targetView, childAt))) {
                    return childAt.getBottom();
                }
                // Overwrites the caller's rect with the target's bounds, then shifts it into this
                // view's coordinates, so super computes the scroll delta for the target instead.
                targetView.getDrawingRect(rect);
                offsetDescendantRectToMyCoords(targetView, rect);
            }
        }
        return super.computeScrollDeltaToGetChildRectOnScreen(rect);
    }
}
