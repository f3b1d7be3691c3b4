package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条: five stars in a row, the mark (0..5) filled from the left. With setCanClick(true) a
 * touch sets the mark (whole stars when setIntegerMark(true)) and tells the OnStarChangeListener.
 * setAnimaResList gives the frames of a filled star; the last frame is drawn for a full star.
 */
public class CustomStarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;
    private static final int FULL_COLOR = 0xFFFFC107;

    private float mStarMark;
    private boolean mCanClick;
    private boolean mIntegerMark;
    private int[] mAnimaResList;
    private OnStarChangeListener mOnStarChangeListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public CustomStarBar(Context context) {
        super(context);
    }

    public CustomStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStarMark(float mark) {
        if (mark < 0) {
            mark = 0;
        } else if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        mStarMark = mIntegerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
    }

    public void setAnimaResList(int[] animaResList) {
        mAnimaResList = animaResList;
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        mOnStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int starSize = (int) (20 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = starSize * STAR_COUNT;
        }
        setMeasuredDimension(width, resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float top = getPaddingTop();
        Drawable fullDrawable = mAnimaResList != null && mAnimaResList.length > 0
                ? ContextCompat.getDrawable(getContext(), mAnimaResList[mAnimaResList.length - 1]) : null;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * step + (step - size) / 2;
            RectF rect = new RectF(left, top, left + size, top + size);
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            drawStar(canvas, rect, EMPTY_COLOR, 1);
            if (fill > 0) {
                if (fullDrawable != null) {
                    canvas.save();
                    canvas.clipRect(rect.left, rect.top, rect.left + rect.width() * fill, rect.bottom);
                    fullDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                    fullDrawable.draw(canvas);
                    canvas.restore();
                } else {
                    drawStar(canvas, rect, FULL_COLOR, fill);
                }
            }
        }
    }

    private void drawStar(Canvas canvas, RectF rect, int color, float fill) {
        mStarPath.reset();
        float cx = rect.centerX();
        float cy = rect.centerY();
        float outer = rect.width() / 2;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
        mPaint.setColor(color == 0 ? Color.TRANSPARENT : color);
        canvas.save();
        canvas.clipRect(rect.left, rect.top, rect.left + rect.width() * fill, rect.bottom);
        canvas.drawPath(mStarPath, mPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanClick) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            if (step > 0) {
                float mark = (event.getX() - getPaddingLeft()) / step;
                float old = mStarMark;
                setStarMark(mark);
                if (mStarMark != old && mOnStarChangeListener != null) {
                    mOnStarChangeListener.onStarChange(mStarMark);
                }
            }
        }
        return true;
    }
}
