package com.ixnetor.community.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap drawn with some of its corners rounded: corners is a mask of
 * {@link #CORNER_TOP_LEFT}, {@link #CORNER_TOP_RIGHT}, {@link #CORNER_BOTTOM_LEFT} and
 * {@link #CORNER_BOTTOM_RIGHT} (12 rounds the two bottom corners). The bitmap fills the bounds
 * (centre crop).
 */
public class FlexibleRoundedDrawable extends Drawable {

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;
    public static final int CORNER_ALL = 15;

    private final Bitmap bitmap;
    private final float radius;
    private final int corners;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BitmapShader shader;
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();

    public FlexibleRoundedDrawable(Bitmap bitmap, float radius, int corners) {
        this.bitmap = bitmap;
        this.radius = radius;
        this.corners = corners;
        this.shader = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bitmap != null && bounds.width() > 0 && bounds.height() > 0) {
            float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2,
                    bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2);
            shader.setLocalMatrix(matrix);
        }
        float tl = (corners & CORNER_TOP_LEFT) != 0 ? radius : 0;
        float tr = (corners & CORNER_TOP_RIGHT) != 0 ? radius : 0;
        float bl = (corners & CORNER_BOTTOM_LEFT) != 0 ? radius : 0;
        float br = (corners & CORNER_BOTTOM_RIGHT) != 0 ? radius : 0;
        path.reset();
        path.addRoundRect(new RectF(bounds), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
