/*
 * Relative layout whose height is held to fixHeight while collapsed and grows to its measured
 * content while expanded; expandOrShrink or onClick toggles between the two.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.DensityUtil;

public class ExpandableRelativeLayout extends RelativeLayout implements View.OnClickListener {

    private boolean expanded;
    /**
     * This initializer runs after the super constructor, so getContext() is available; the default
     * is 74 dp converted to pixels.
     */
    private int fixHeight = DensityUtil.dip2px(getContext(),74.0F);

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    private int dynamicHeight;

    /**
     * Unlike shrink, this does not request a layout, so the new height applies at the next
     * measure.
     */
    public void setFixHeight(int fixHeight) {
        this.fixHeight = fixHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onSizeChangeListener != null) {
            // The listener is called on every measure pass with whether the natural content height
            // exceeds fixHeight.
            onSizeChangeListener.onSizeChange(getMeasuredHeight() > fixHeight);
        }
        // With fixHeight 200 px and content 500 px, the height is 200 collapsed and 500 expanded;
        // content of 100 px gives 200 either way.
        dynamicHeight = !expanded ? fixHeight : Math.max(fixHeight, getMeasuredHeight());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dynamicHeight);
    }

    public void shrink(int fixHeight) {
        this.fixHeight = fixHeight;
        requestLayout();
    }

    public void expandOrShrink() {
        expanded = !expanded;
        requestLayout();
    }


    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onClick(View v) {
        expandOrShrink();
    }

    private OnSizeChangeListener onSizeChangeListener;

    public interface OnSizeChangeListener {
        void onSizeChange(boolean overflow);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }
}
