/*
 * Spreads horizontal spacing across grid columns so that every column gets the same total inset.
 * init must set a positive span count before layout, because the column is the adapter position
 * modulo spanCount.
 */
package com.meta.box.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        int column = childAdapterPosition % spanCount;
        // With 3 columns and spacing 30, column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, and column 2 gets 10 and 30. Each inner gap sums to 30, both outer edges get 30, and
        // top and bottom stay untouched.
        rect.left = this.spacing - ((this.spacing * column) / spanCount);
        rect.right = ((column + 1) * this.spacing) / spanCount;
    }

    public final void init(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
}
