/*
 * RecyclerView that can cap its own height. When maxHeight is positive, onMeasure replaces the
 * parent's height spec with an at-most spec of that size, so the list grows with its content up to
 * the cap.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telriro.show.R;

public final class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Zero or null means no cap. Both constructors read the value from the first attribute of the
     * MaxHeightRecyclerView styleable.
     */
    private Integer maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.maxHeight = 0;
        init(context, attributeSet);
    }

    public final Integer getMaxHeight() {
        return this.maxHeight;
    }

    public final void init(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView);
        Integer num = this.maxHeight;
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative
        // and so leave the height uncapped. A missing attribute keeps the current value, 0.
        this.maxHeight = Integer.valueOf(obtainStyledAttributes.getLayoutDimension(0, num == null ? 0 : num.intValue()));
        obtainStyledAttributes.recycle();
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Integer num = this.maxHeight;
        if ((num == null ? 0 : num.intValue()) > 0) {
            // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, and the parent's height spec is
            // dropped entirely.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setMaxHeight(Integer maxHeight) {
        // Takes effect at the next measure pass; the setter does not request a layout itself.
        this.maxHeight = maxHeight;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.maxHeight = 0;
        init(context, attributeSet);
    }
}
