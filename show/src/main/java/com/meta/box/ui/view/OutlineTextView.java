/*
 * Draws text with an outline by running the normal text draw twice in onDraw: first as a stroke in
 * strokeColor, then as a fill in the current text color. Stroke color and width come from the
 * outlineAttrs styleable, defaulting to the text color and to defaultStrokeWidth. A width of zero
 * or less falls back to a single plain draw. During the two-pass draw, the isDrawing flag stops
 * the setTextColor calls from triggering another invalidate.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.meta.box.R;

import kotlin.jvm.internal.Intrinsics;

public final class OutlineTextView extends AppCompatTextView {
    private int strokeColor;
    private float strokeWidth;
    /**
     * Nothing in this class assigns it, so it stays 0.0f and an unset width means no outline.
     */
    private float defaultStrokeWidth;
    private boolean isDrawing;

    public OutlineTextView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initResources(context, null);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        initResources(context, attrs);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        initResources(context, attrs);
    }

    private final void initResources(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context == null ? null : context.obtainStyledAttributes(attrs, R.styleable.outlineAttrs);
            // A null typed array fails here rather than later on the reads below.
            Intrinsics.checkNotNull(typedArray);
            // Index 0 holds the stroke color and index 1 holds the raw width, which
            // setStrokeWidth(float) converts below.
            strokeColor = typedArray.getColor(0, getCurrentTextColor());
            strokeWidth = typedArray.getFloat(1, defaultStrokeWidth);
            typedArray.recycle();
        } else {
            strokeColor = getCurrentTextColor();
            strokeWidth = defaultStrokeWidth;
        }
        // Rescales the raw value in place. Example: an attribute of 4 at scaledDensity 2 becomes 4
        // * 0.5 * 2 = 4 px.
        setStrokeWidth(strokeWidth);
    }

    @Override
    public void invalidate() {
        // The setTextColor calls inside onDraw would otherwise request a new frame on every draw.
        if (isDrawing) {
            return;
        }
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (strokeWidth > 0) {
            isDrawing = true;
            TextPaint textPaint = getPaint();
            int currentTextColor = getCurrentTextColor();
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(strokeWidth);
            // The text color is swapped for the stroke pass and restored before the fill pass, so
            // the fill keeps the normal color.
            setTextColor(strokeColor);
            super.onDraw(canvas);
            setTextColor(currentTextColor);
            textPaint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
            isDrawing = false;
        } else {
            super.onDraw(canvas);
        }
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * Halves the sp value before scaling. Example: 3 sp at scaledDensity 3 gives 4.5 px.
     */
    public final void setStrokeWidth(float sp) {
        strokeWidth = sp * .5f * getContext().getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Converts through the platform's unit table without the halving applied by the other
     * overload.
     */
    public final void setStrokeWidth(int unit, float value) {
        strokeWidth = TypedValue.applyDimension(unit, value, getContext().getResources().getDisplayMetrics());
    }
}
