/*
 * A ProgressBar that draws a label centred over the bar, by default the integer percentage,
 * optionally led by a left drawable and optionally rotated so the bar runs vertically. setProgress
 * rebuilds the label unless setProgressText(String, int) has just supplied one, through a one-shot
 * flag. onDraw places the drawable and text around the view's centre. When gradient colours exist,
 * it stretches a gradient across the text so the coloured part follows the progress edge.
 * onMeasure sizes wrap_content dimensions from the text bounds and swaps axes when vertical.
 */
package com.meta.android.bobtail.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.meta.android.sdk.common.util.DisplayUtil;
public class TextProgressBar extends ProgressBar {
    private String text;
    private Paint textPaint;
    private boolean vertical = false;
    /**
     * skipProgressText is a one-shot flag: the next setProgress call clears it and keeps the
     * current label.
     */
    private boolean hasProgress = true, skipProgressText;
    private Drawable drawableLeft;
    private int drawablePadding = DisplayUtil.dp2px(2);
    private Rect textBounds = new Rect();
    /**
     * Recorded by setPadding and used only to measure a wrap_content width.
     */
    private int paddingLeft, paddingRight;

    private LinearGradient gradient;
    private Matrix gradientMatrix;
    private int[] gradientColors;

    public TextProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtil.dp2px(12));
    }

    // 设置进度条前景文字内容
    private void setProgressText(int progress) {
        // Truncates toward zero: progress 37 of max 150 gives 24.66, shown as "24%".
        this.text = (int) (progress * 1f / getMax() * 100) + "%";
    }

    public void setProgressText(String text, int progress) {
        this.text = text;
        // Must be set before setProgress so the override keeps this label instead of replacing it
        // with a percentage.
        skipProgressText = true;
        setProgress(progress);
        invalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (vertical) {
            canvas.save();
            // Rotating clockwise moves the content to negative x, and the translate by minus the
            // width brings it back into view. The text is drawn after restore, so it stays
            // horizontal.
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }

        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        // 绘制进度条前文字
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Text bounds are measured from the baseline, so subtracting their centre puts the glyphs'
        // vertical middle at the view's middle.
        int paddingTopTextY = getHeight() / 2 - textBounds.centerY();
        int startX;
        if (drawableLeft != null) {
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            int drawableHeight = drawableLeft.getIntrinsicHeight();

            // Centres drawable, padding and text as one group: width 200, text 40, drawable 24 and
            // padding 4 give startX 66, and the text then starts at 94.
            startX = (getWidth() - textBounds.width() - drawableWidth - drawablePadding) / 2;
            drawableLeft.setBounds(startX, (getHeight() - drawableHeight) / 2, startX + drawableWidth, (getHeight() + drawableHeight) / 2);
            drawableLeft.draw(canvas);

            startX += drawableWidth + drawablePadding;
        } else {
            startX = getWidth() / 2 - textBounds.centerX();
        }
        // The gradient applies only once the progress edge, as a fraction of the width, reaches
        // the text start. Before that the shader is cleared.
        if (gradientColors != null && (1f * getProgress() / getMax() * getWidth()) >= startX) {
            if (gradient == null) {
                // Built once, spanning the text width at the startX of the first draw that reaches
                // here. Later text or layout changes do not rebuild it.
                gradient = new LinearGradient(startX, 0, startX + textBounds.width(), 0, gradientColors, null, Shader.TileMode.CLAMP);
                gradientMatrix = new Matrix();
                gradient.setLocalMatrix(gradientMatrix);
            }
            textPaint.setShader(gradient);
            float real = 1f * getProgress() / getMax() * getWidth();
            // Scaling about startX makes the gradient end at the progress edge: edge 120, startX
            // 100 and text width 40 give scale 0.5. CLAMP then holds the last colour past the
            // edge.
            float scale = 1f * (real - startX) / textBounds.width();
            gradientMatrix.setScale(scale, 1, startX, 0);
            gradient.setLocalMatrix(gradientMatrix);

        } else if (gradientColors != null) {
            textPaint.setShader(null);
        }
        canvas.drawText(text, startX, paddingTopTextY, textPaint);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // With no text yet, the incoming specs pass through unchanged.
        if (layoutParams != null && !TextUtils.isEmpty(text)) {
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(rect.width() + paddingLeft + paddingRight, MeasureSpec.EXACTLY);
            }
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Height comes from the text bounds alone, with no vertical padding.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY);
            }
        }
        //是否垂直显示
        if (vertical) {
            // When vertical, the superclass measures with swapped specs and the result is swapped
            // back.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (vertical) {
            // Only the new size is swapped; the old size is passed as given.
            super.onSizeChanged(h, w, oldw, oldh);
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void setDrawableLeft(Drawable drawable) {
        this.drawableLeft = drawable;
    }

    public void setDrawablePadding(int dp) {
        this.drawablePadding = dp;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    @Override
    public void setPadding(int start, int top, int end, int bottom) {
        // Only start and end are kept; top and bottom are dropped and the superclass padding is
        // not changed.
        this.paddingLeft = start;
        this.paddingRight = end;
    }

    @Override
    public void setProgress(int progress) {
        if (skipProgressText) {
            skipProgressText = false;
        } else {
            setProgressText(progress);
        }
        // With hasProgress false the bar stays empty, while the label still shows the requested
        // progress.
        if (hasProgress) {
            super.setProgress(progress);
        } else {
            super.setProgress(0);
        }
    }

    // 设置文字颜色
    public void setTextColor(int text_color) {
        textPaint.setColor(text_color);
    }

    // 设置文字大小
    public void setTextDimen(float size) {
        textPaint.setTextSize(size);
    }

    // 设置文字大小
    public void setTextDimenSp(int spValue) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics()));
    }
}
