/*
 * An ImageView that clips its drawing to a rectangle with rounded corners. One radius, read in
 * pixels from an attribute found by name at runtime, is given to all four corners. onDraw rebuilds
 * the clip path from those radii on every draw, and draws normally when no rounding applies.
 */
package com.meta.android.jerry.wrapper.tencent.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    public final Path clipPath = new Path();
    public int topLeftRadius;
    public int bottomLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // getIdentifier returns 0 when the package defines no attr of that name.
        int attr = getContext().getResources().getIdentifier("ic_radius", "attr", getContext().getPackageName());
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        // An unset attribute gives 0, which makes onDraw skip clipping.
        int cornerRadius = a.getDimensionPixelSize(0, 0);
        a.recycle();
        topLeftRadius = cornerRadius;
        bottomLeftRadius = cornerRadius;
        topRightRadius = cornerRadius;
        bottomRightRadius = cornerRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (topLeftRadius == 0 && bottomLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0) {
            super.onDraw(canvas);
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Clipping happens only if opposite corners fit. With radius 20, a 100 x 60 view needs a
        // width of at least 40 and a height above 40, so it is clipped; a 100 x 40 view is drawn
        // with square corners.
        int widthRadius = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int heightRadius = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        if (width >= widthRadius && height > heightRadius) {
            clipPath.reset();
            clipPath.moveTo(topLeftRadius, 0);
            clipPath.lineTo(width - topRightRadius, 0);
            // Each corner is a quadratic curve whose control point is the true corner, so it is
            // close to a circular arc but not exactly one.
            clipPath.quadTo(width, 0, width, topRightRadius);
            clipPath.lineTo(width, height - bottomRightRadius);
            clipPath.quadTo(width, height, width - bottomRightRadius, height);
            clipPath.lineTo(bottomLeftRadius, height);
            clipPath.quadTo(0, height, 0, height - bottomLeftRadius);
            clipPath.lineTo(0, topLeftRadius);
            clipPath.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
