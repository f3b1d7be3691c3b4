package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under the room activity banner; the selected dot is drawn white, the others grey.
 */
public class RoomActIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mRadius;
    private int mSpace;
    private int mSelected;

    public RoomActIndicator(Context context) {
        super(context);
    }

    public RoomActIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param count  number of dots
     * @param radius dot radius in px
     * @param space  gap between dots in px
     */
    public void makePoints(int count, int radius, int space) {
        mCount = count;
        mRadius = radius;
        mSpace = space;
        mSelected = 0;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpace + getPaddingLeft() + getPaddingRight();
        int h = mRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + mRadius;
        for (int i = 0; i < mCount; i++) {
            float cx = getPaddingLeft() + mRadius + i * (mRadius * 2 + mSpace);
            mPaint.setColor(i == mSelected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
        }
    }
}
