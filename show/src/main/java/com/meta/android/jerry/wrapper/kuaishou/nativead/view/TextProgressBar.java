package com.meta.android.jerry.wrapper.kuaishou.nativead.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.meta.android.sdk.common.util.DisplayUtil;

/**
 * 可显示文字的 ProgressBar
 **/
public class TextProgressBar extends ProgressBar {

    public boolean vertical;
    public boolean textPending;
    public Drawable drawableLeft;
    public int paddingLeft;
    public int paddingRight;
    public int drawablePadding;
    public Rect textBounds;
    public Paint textPaint;
    public String text;
    public boolean hasProgress = true;

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.vertical = false;
        this.hasProgress = true;

        textBounds = new Rect();
        textPaint = new Paint();
        drawablePadding = DisplayUtil.dp2px(context, 2f);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtil.dp2px(context, 12f));
    }

    public void setTextDimen(float dimen) {
        textPaint.setTextSize(dimen);
    }

    public void setTextDimenSp(final int size) {
        textPaint.setTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, this.getResources().getDisplayMetrics())
        );
    }

    private void setProgressText(int progress) {
        // The percent is cut down to a whole number: progress 37 of max 200 gives 0.185, so 18 is
        // used. With max 0 and progress 0, the result is NaN and the cast gives 0.
        float rate = 1.0f * progress / getMax();
        this.text = (int) (rate * 100) + "%";
    }

    /**
     * The text and the flag must be set before setProgress, so that the progress call keeps this
     * text instead of replacing it.
     */
    public void setTextAndProgress(String text, int progress) {
        this.text = text;
        this.textPending = true;
        this.setProgress(progress);
        invalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (vertical) {
            // Rotate and shift so the bar is drawn top to bottom. The text is drawn after restore,
            // so it stays upright.
            canvas.save();
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        int dx, dy;
        if (this.text.isEmpty()) {
            this.text = "";
        }
        textPaint.getTextBounds(this.text, 0, this.text.length(), textBounds);
        // The bounds are measured from the baseline. With height 40 and bounds from -12 to 0,
        // centerY is -6, so the baseline is at 26.
        dy = getHeight() / 2 - textBounds.centerY();
        if (drawableLeft != null) {
            int logWidth = drawableLeft.getIntrinsicWidth();
            int logHeight = drawableLeft.getIntrinsicHeight();
            // The drawable, the padding and the text are centred together, and dx then moves to
            // where the text starts.
            dx = (getWidth() - textBounds.width() - logWidth - drawablePadding) / 2;
            drawableLeft.setBounds(dx, (getHeight() - logHeight) / 2, dx + logWidth, (getHeight() + logHeight) / 2);
            drawableLeft.draw(canvas);
            dx += logWidth + drawablePadding;
        } else {
            dx = getWidth() / 2 - textBounds.centerX();
        }
        canvas.drawText(this.text, dx, dy, textPaint);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // A WRAP_CONTENT size is replaced in the layout params by the text size. Later text
        // changes do not resize the view.
        if (params != null && !TextUtils.isEmpty(this.text)) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.width = bounds.width() + paddingLeft + paddingRight;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
            }
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = bounds.height();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            }
        }
        if (vertical) {
            // When vertical, the width and height are swapped so the parent sees the rotated size.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (vertical) {
            super.onSizeChanged(h, w, oldw, oldh);
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setDrawableLeft(Drawable drawable) {
        this.drawableLeft = drawable;
    }

    public void setDrawablePadding(int padding) {
        this.drawablePadding = padding;
    }

    public void setHasProgress(boolean has) {
        this.hasProgress = has;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {

        // Only the left and right values are kept. They are used for the WRAP_CONTENT width.
        this.paddingLeft = left;
        this.paddingRight = right;
    }

    @Override
    public void setProgress(int progress) {
        // The flag works for one call only. Later calls show the percent again.
        if (textPending) {
            textPending = false;
        } else {
            setProgressText(progress);
        }
        // Without progress, the bar stays empty while the text still follows the value.
        if (hasProgress) {
            super.setProgress(progress);
        } else {
            super.setProgress(0);
        }
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextStyle(final int style) {
        if (textPaint == null) {
            return;
        }
        // BOLD sets fake bold and keeps the current typeface.
        if (Typeface.BOLD == style) {
            textPaint.setFakeBoldText(true);
        } else {
            final Typeface typeface = Typeface.create(textPaint.getTypeface(), style);
            textPaint.setTypeface(typeface);
        }
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
