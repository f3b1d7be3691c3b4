/*
 * An item decoration for a grid RecyclerView that spaces items and draws a divider drawable around
 * each of them. getItemOffsets reserves half the divider's intrinsic width on each side and a full
 * width on the outer left and right columns; onDraw then paints a left and top line for each
 * visible child plus a right line on the last column and a bottom line on the last row. With a
 * header, adapter position 0 gets no space and no lines, and every position helper shifts
 * positions down by one before working out its column or row.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为GridLayout绘制四周的分隔线
 */

public class GridDecorationAll extends RecyclerView.ItemDecoration {
    /**
     * The divider's intrinsic width sets the thickness of offsets and vertical lines; its
     * intrinsic height sets the thickness of horizontal lines.
     */
    Drawable mDivider;
    /**
     * Every position helper takes a modulo or quotient by this count, so it must be non-zero.
     */
    private int mColumnCount = 0;
    private boolean mHasHeaer=false;
    private int mLeft;

    public GridDecorationAll(int columnCount, Context context, int drawableDividerId) {
        mDivider = ContextCompat.getDrawable(context, drawableDividerId);
        // Example: a 10-pixel-wide divider gives 5 pixels on inner sides and 10 on the outer left
        // and right edges.
        mLeft = mDivider.getIntrinsicWidth();
        mColumnCount = columnCount;
    }

    public GridDecorationAll(int columnCount, Context context, int drawableDividerId,boolean hasHeader){
        this(columnCount,context,drawableDividerId);
        this.mHasHeaer = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (mHasHeaer && isFirtRaw(parent, view)){
            outRect.set(0,0,0,0);
        }else {
            // Example, 3 columns, no header, 10-pixel divider: position 0 gets left 10 and right
            // 5, position 1 gets 5 and 5, position 2 gets 5 and 10, so column gaps and outer edges
            // are both 10.
            outRect.set(mLeft / 2, mLeft / 2, mLeft / 2, mLeft / 2);

            if (isFirstColumn(parent, view)) {
                outRect.set(mLeft, outRect.top, outRect.right, outRect.bottom);
            }
            if (isLastColumn(parent, view)) {
                outRect.set(outRect.left, outRect.top, mLeft, outRect.bottom);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawAllDivider(c, parent);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * 绘制４边的divider
     */

    private void drawAllDivider(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (mHasHeaer && isFirtRaw(parent, child)){
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //左边
            int left = child.getLeft() - params.leftMargin - mDivider.getIntrinsicWidth();
            int top = child.getTop() - params.topMargin;
            int right = left + mDivider.getIntrinsicWidth();
            int bottom = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
            //最后一列的右边
            if (isLastColumn(parent, child)){
                left = child.getRight() + params.rightMargin;
                right = left + mDivider.getIntrinsicWidth();
                if (isFirtRaw(parent,child) && mHasHeaer){
                    right = left;
                }
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            //上边
            left = child.getLeft() - params.leftMargin;
            right = child.getRight() + params.rightMargin;
            top = child.getTop() - params.topMargin - mDivider.getIntrinsicHeight();
            bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
            //最后一行的底部
            if (isLastRaw(parent, child)) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

    }

    private boolean isFirstColumn(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        boolean result;
        if (mHasHeaer){
            //带头布局
            result = position == 0 || (position - 1) % mColumnCount == 0;
        }else {
            result = position%mColumnCount==0;
        }
        return result;
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        boolean result;
        if (mHasHeaer){
            // Example, 3 columns with header: positions 3, 6 and 9 are last column, since
            // (position - 1) % 3 equals 2 for them.
            result = position==0 || ((position-1)%mColumnCount + 1) ==mColumnCount;
        }else {
            // Example, 3 columns without header: positions 2, 5 and 8 are last column.
            result = (position % mColumnCount)+1==mColumnCount;
        }
        return result;
    }
    private boolean isFirtRaw(RecyclerView parent ,View view){
        int position = parent.getChildAdapterPosition(view);
        if (mHasHeaer){
            return position==0;
        }else {
            // Without a header the first row is the first mColumnCount positions; with one it is
            // the header alone.
            return position < mColumnCount;
        }
    }
    private boolean isLastRaw(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if (mHasHeaer) {
            itemCount = itemCount-1;
        }
        // The row count is the item count divided by columns, rounded up: 7 items in 3 columns
        // give 3 rows, so positions 6 and above are last row; with a header, 8 items become 7 and
        // position 7 becomes 6.
        int rawNumber = itemCount % mColumnCount == 0 ? itemCount / mColumnCount : (itemCount / mColumnCount) + 1;
        if (mHasHeaer) {
            position = position - 1;
        }
        return position >= (mColumnCount * (rawNumber - 1));
    }

}
