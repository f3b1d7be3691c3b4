package com.ixnetor.community.ui.biz.livelist.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为GridLayout绘制内部的分隔线 (no line on the outer edges; see GridDecorationAll for all four
 * sides). Without a drawable the theme's list divider is used. With a header, position 0 is the
 * header and gets no gap.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int mColumnCount;
    private boolean mHasHeader = false;

    public GridDecoration(int columnCount, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mColumnCount = columnCount;
    }

    public GridDecoration(int columnCount, Context context, int drawableDividerId, boolean hasHeader) {
        mDivider = ContextCompat.getDrawable(context, drawableDividerId);
        mColumnCount = columnCount;
        mHasHeader = hasHeader;
    }

    private int dividerWidth() {
        return mDivider == null ? 0 : Math.max(0, mDivider.getIntrinsicWidth());
    }

    private int dividerHeight() {
        return mDivider == null ? 0 : Math.max(0, mDivider.getIntrinsicHeight());
    }

    /**
     * Column of the item, or -1 for the header.
     */
    private int columnOf(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (mHasHeader) {
            if (position == 0) {
                return -1;
            }
            position--;
        }
        if (view.getLayoutParams() instanceof android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) {
            return ((android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        return position % mColumnCount;
    }

    private boolean isFirstRow(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (mHasHeader) {
            position--;
        }
        return position < mColumnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = columnOf(parent, view);
        if (column < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int width = dividerWidth();
        // Each column gives up the same share, so all cells stay equally wide:
        // left = column * w / n, right = w - (column + 1) * w / n.
        int left = column * width / mColumnCount;
        int right = width - (column + 1) * width / mColumnCount;
        int top = isFirstRow(parent, view) ? 0 : dividerHeight();
        outRect.set(left, top, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int column = columnOf(parent, child);
            if (column < 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //上边
            if (!isFirstRow(parent, child)) {
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin;
                int bottom = child.getTop() - params.topMargin;
                mDivider.setBounds(left, bottom - dividerHeight(), right, bottom);
                mDivider.draw(c);
            }
            //右边 (not after the last column)
            if (column < mColumnCount - 1) {
                int left = child.getRight() + params.rightMargin;
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, left + dividerWidth(), bottom);
                mDivider.draw(c);
            }
        }
    }
}
