/*
 * Clips an ImageView's drawing to a rounded rectangle before the normal image draw. The
 * constructors read one radius attribute and apply it to all four corners. onDraw then builds a
 * path of straight edges joined by quadratic curves and clips the canvas to it.
 */
package com.meta.android.bobtail.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    /**
     * Reused on every draw and reset each time, so no path is allocated per frame.
     */
    private Path clipPath = new Path();
    /**
     * 圆角大小，单位 px
     */
    private int radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void setRadius(int radius) {
        radiusTopLeft = radius;
        radiusBottomLeft = radius;
        radiusTopRight = radius;
        radiusBottomRight = radius;
    }

    /**
     * Looks up the attribute id by the name "ic_radius" in the app's package at runtime. It reads
     * that one attribute as a pixel size (0 when unset) and uses it for every corner.
     */
    private void readAttributes(AttributeSet attrs) {
        int attrIds[] = new int[]{
                getContext().getResources()
                        .getIdentifier("ic_radius", "attr", getContext().getPackageName())
        };

        TypedArray array = getContext().obtainStyledAttributes(attrs, attrIds);
        int radiusDP = array.getDimensionPixelSize(0, 0);
        array.recycle();
        setRadius(radiusDP);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With all radii 0 the canvas is not clipped and the image draws as a plain rectangle.
        if (radiusTopLeft != 0 || radiusBottomLeft != 0 || radiusTopRight != 0 || radiusBottomRight != 0) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            int widthPadding = Math.max(radiusTopLeft, radiusBottomLeft) + Math.max(radiusTopRight, radiusBottomRight);
            int heightPadding = Math.max(radiusTopLeft, radiusTopRight) + Math.max(radiusBottomLeft, radiusBottomRight);
            // The clip is applied only when the view is large enough for the corners. For example,
            // with radius 20 and a 200x100 view, widthPadding and heightPadding are both 40. The
            // path then starts at (20,0), runs to (180,0) and curves through control point (200,0)
            // to (200,20).
            if (w >= widthPadding && h > heightPadding) {
                clipPath.reset();
                clipPath.moveTo(radiusTopLeft, 0);
                clipPath.lineTo(w - radiusTopRight, 0);
                clipPath.quadTo(w, 0, w, radiusTopRight);
                clipPath.lineTo(w, h - radiusBottomRight);
                clipPath.quadTo(w, h, w - radiusBottomRight, h);
                clipPath.lineTo(radiusBottomLeft, h);
                clipPath.quadTo(0, h, 0, h - radiusBottomLeft);
                clipPath.lineTo(0, radiusTopLeft);
                clipPath.quadTo(0, 0, radiusTopLeft, 0);
                canvas.clipPath(clipPath);
            }
        }
        super.onDraw(canvas);
    }
}
