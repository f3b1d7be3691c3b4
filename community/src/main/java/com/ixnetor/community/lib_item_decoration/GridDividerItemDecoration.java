package com.ixnetor.community.lib_item_decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the cells of a grid: a vertical divider between columns and a horizontal one
 * between rows (none after the last column or row).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable verticalDivider;
    private Drawable horizontalDivider;

    public GridDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setVerticalDivider(Drawable verticalDivider) {
        this.verticalDivider = verticalDivider;
    }

    public void setHorizontalDivider(Drawable horizontalDivider) {
        this.horizontalDivider = horizontalDivider;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private int verticalSize() {
        return verticalDivider == null ? 0 : Math.max(1, verticalDivider.getIntrinsicWidth());
    }

    private int horizontalSize() {
        return horizontalDivider == null ? 0 : Math.max(1, horizontalDivider.getIntrinsicHeight());
    }

    private boolean isLastColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int right = isLastColumn(position, spanCount) ? 0 : verticalSize();
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : horizontalSize();
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (verticalDivider != null && !isLastColumn(position, spanCount)) {
                int left = child.getRight() + params.rightMargin;
                verticalDivider.setBounds(left, child.getTop(), left + verticalSize(), child.getBottom() + horizontalSize());
                verticalDivider.draw(c);
            }
            if (horizontalDivider != null && !isLastRow(position, spanCount, itemCount)) {
                int top = child.getBottom() + params.bottomMargin;
                horizontalDivider.setBounds(child.getLeft(), top, child.getRight() + verticalSize(), top + horizontalSize());
                horizontalDivider.draw(c);
            }
        }
    }
}
