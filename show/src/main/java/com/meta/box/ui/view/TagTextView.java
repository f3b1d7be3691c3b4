/*
 * Draws a rounded rectangle behind the text, filled with a color and corner radius taken from
 * styled attributes. onLayout sizes the drawing bounds to the whole view, and onDraw paints the
 * rectangle before the text so the text sits on top. setOption restyles the view at runtime from
 * an Option holder.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meta.box.Styleable;

public final class TagTextView extends AppCompatTextView {
    public RectF bounds = new RectF();
    public final Paint paint;
    public int backgroundColor;
    public float cornerRadius;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.paint = paint;
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.ROUNDABLE);
        try {
            // Index 0 of the ROUNDABLE set is the fill color and index 1 the radius; if they are
            // absent, color 0 gives a fully transparent fill and radius 0 gives square corners.
            backgroundColor = array.getColor(0, 0);
            cornerRadius = array.getDimension(1, 0.0F);
        } finally {
            array.recycle();
        }
        this.paint.setColor(backgroundColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF bounds = this.bounds;
        float cornerRadius = this.cornerRadius;
        // Bounds stay empty until the first layout, so nothing is painted before then;
        // super.onDraw runs after this so the text covers the background.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.set(0.0F, 0.0F, getWidth(), getHeight());
    }

    public final void setOption(Option option) {
        setVisibility(option.visibility);
        paint.setColor(option.backgroundColor);
        // Installed before setText because TextView runs its filters on set text. Any earlier
        // filters are replaced, so maxLength 4 turns "abcdef" into "abcd", and the default 0 shows
        // empty text.
        setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(option.maxLength)});
        setTextColor(option.textColor);
        setText(option.text);
        // The paint color is not a TextView property, so a redraw is requested to show the new
        // fill.
        postInvalidate();
    }

    public static final class Option {
        public int visibility;
        public int backgroundColor;
        public int textColor;
        public int maxLength;
        public String text = "";

        public final void setText(String text) {
            this.text = text;
        }
    }
}
