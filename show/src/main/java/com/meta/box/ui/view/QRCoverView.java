/*
 * Draws a scanner-style frame: a rectangle inside the padding, four L-shaped corner marks, and, if
 * an icon drawable is set, that icon sliding up and down between the top and bottom corners.
 * onSizeChanged fixes the bounds, the icon's horizontal extent and a starting offset. Each onDraw
 * then moves the offset 2 px, turns it around at either end, and schedules the next frame, so the
 * animation keeps running while an icon is present. Attributes are read only when attrs is
 * non-null; otherwise the sizes stay 0 and there is no icon.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telriro.show.R;

import kotlin.jvm.internal.Intrinsics;

public final class QRCoverView extends View {
    /**
     * Length of each corner arm in pixels; it is also the gap the icon keeps from the top and
     * bottom edges.
     */
    public int cornerLength;
    public int borderWidth;
    public final Paint borderPaint;
    public final Paint cornerPaint;
    public final Rect bounds;
    /**
     * Vertical translation of the icon, whose bounds start at y = 0, so offset is the icon's top
     * edge in view pixels.
     */
    public int offset;
    /**
     * Signed pixels moved per frame: +2 moves down and -2 moves up.
     */
    public int scrollStep;
    public Drawable icon;
    public int iconHeight;

    public QRCoverView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        borderPaint = new Paint();
        cornerPaint = new Paint();
        bounds = new Rect();
        scrollStep = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.meta.box.R.styleable.QRCoverView);
            try {
                cornerLength = typedArray.getDimensionPixelOffset(1, dpToPx(20.0f));
                borderWidth = typedArray.getDimensionPixelOffset(2, dpToPx(1.5f));
                borderPaint.setColor(typedArray.getColor(5, -1));
                cornerPaint.setColor(typedArray.getColor(0, ContextCompat.getColor(context, R.color.colorPrimaryDark)));
                icon = typedArray.getDrawable(3);
                iconHeight = typedArray.getDimensionPixelOffset(4, dpToPx(3.0f));
                borderPaint.setStyle(Paint.Style.STROKE);
                // The stroke is centred on the rectangle edge, so a doubled width puts borderWidth
                // pixels on each side of it.
                borderPaint.setStrokeWidth(borderWidth << 1);
            } finally {
                typedArray.recycle();
            }
        }
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel. Example: 1.5 dp at density
        // 2.75 is 4.125, so 4.
        return (int) (TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics()) + 0.5f);
    }

    public final boolean isAtTop(Rect viewRect) {
        Intrinsics.checkNotNullParameter(viewRect, "viewRect");
        // True once the icon's top is at or above the lower end of the top corner arms.
        return offset <= viewRect.top + cornerLength;
    }

    public final boolean isAtBottom(Rect viewRect) {
        // True once the icon's bottom reaches the upper end of the bottom corner arms.
        return offset + iconHeight >= viewRect.bottom - cornerLength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawRect(bounds, borderPaint);
        canvas.drawRect(bounds.left, bounds.top, bounds.left + borderWidth, bounds.top + cornerLength, cornerPaint);
        canvas.drawRect(bounds.left + borderWidth, bounds.top, bounds.left + cornerLength, bounds.top + borderWidth, cornerPaint);

        canvas.drawRect(bounds.right - cornerLength, bounds.top, bounds.right, bounds.top + borderWidth, cornerPaint);
        canvas.drawRect(bounds.right - borderWidth, bounds.top + borderWidth, bounds.right, bounds.top + cornerLength, cornerPaint);

        canvas.drawRect(bounds.right - borderWidth, bounds.bottom - cornerLength, bounds.right, bounds.bottom, cornerPaint);
        canvas.drawRect(bounds.right - cornerLength, bounds.bottom - borderWidth, bounds.right - borderWidth, bounds.bottom, cornerPaint);

        canvas.drawRect(bounds.left, bounds.bottom - cornerLength, bounds.left + borderWidth, bounds.bottom, cornerPaint);
        canvas.drawRect(bounds.left + borderWidth, bounds.bottom - borderWidth, bounds.left + cornerLength, bounds.bottom, cornerPaint);

        Drawable d;
        Rect rect = bounds;
        if ((d = icon) != null) {
            // The bottom test runs first, so in a view too short for both tests to be false, the
            // icon moves up.
            if (isAtBottom(rect)) {
                scrollStep = -2;
            } else if (isAtTop(rect)) {
                scrollStep = 2;
            }
            offset += scrollStep;
            canvas.save();
            // The canvas is shifted rather than changing the icon bounds, and restore undoes the
            // shift before the next draw.
            canvas.translate(0, offset);
            d.draw(canvas);
            canvas.restore();
            // Requests the next frame; without an icon no further frame is requested here.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable area is the view minus its padding.
        bounds.set(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
        if (isAtBottom(bounds)) {
            this.offset = bounds.bottom - cornerLength - iconHeight;
        }
        if (isAtTop(bounds)) {
            // The top check runs last, so it wins when both apply. Example: top 0, bottom 100,
            // corner 20, icon 8 and offset 0 give offset 20.
            this.offset = bounds.top + cornerLength;
        }
        Drawable drawable = this.icon;
        if (drawable != null) {
            // The icon is inset by borderWidth on each side and spans y 0 to iconHeight; its
            // vertical position comes only from the canvas translation.
            drawable.setBounds(bounds.left + borderWidth, 0, bounds.right - borderWidth, iconHeight);
        }
    }
}
