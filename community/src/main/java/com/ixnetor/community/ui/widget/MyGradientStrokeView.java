/*
 * Draws a gradient outline by painting an outer GradientDrawable and then punching out an inner
 * one, so only a ring of stroke width remains. On every onDraw both drawables are loaded from
 * resource ids, mutated, sized to the view and rendered into bitmaps. These are combined on an
 * offscreen bitmap with a DST_OUT paint, and the result is drawn at the view's origin. When only
 * one drawable is set, it is drawn whole.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.community.R;

/**
 * 外层与内层gradient drawable叠加，去掉交集部分，实现Gradient描边
 */
public class MyGradientStrokeView extends View {
    /**
     * Resource id of the inner gradient drawable; 0 means none.
     */
    private int mInnerDrawableSrc;//gradient drawable
    private int mOuterDrawableSrc;//gradient drawable
    /**
     * Ring thickness in pixels, used both as the inner drawable's offset and as half of its size
     * reduction.
     */
    private int mGradientStrokeWidth = 1;//px
    private PorterDuffXfermode mXfermode;//二者交集去掉将交集设置透明
    private Paint mPaint;

    public MyGradientStrokeView(Context context) {
        super(context);
        init();
    }

    public MyGradientStrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyGradientStrokeView);
        // Styleable indices 0, 1 and 2 are read directly as stroke width, inner drawable and outer
        // drawable; a missing stroke width defaults to 1px.
        mGradientStrokeWidth = typedArray.getDimensionPixelOffset(0, 1);
        mInnerDrawableSrc = typedArray.getResourceId(1, 0);
        mOuterDrawableSrc = typedArray.getResourceId(2, 0);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque pixels
        // of the inner drawable clear the outer drawable beneath them.
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);//去掉与后画图形相交的部分
    }

    /**
     * @param width Unit:px
     */
    public void setStrokeWidh(int width) {
        // Only the stored width changes here; the new width shows on the next draw.
        mGradientStrokeWidth = width;
    }

    public void setDrawableSrc(@DrawableRes int srcOuter, @DrawableRes int srcInner) {
        this.mOuterDrawableSrc = srcOuter;
        this.mInnerDrawableSrc = srcInner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new composed bitmap is built on each draw at the measured size.
        Bitmap compose = compose(getMeasuredWidth(), getMeasuredHeight());
        if (compose != null)
            canvas.drawBitmap(compose, 0, 0, null);
    }

    private Bitmap compose(int measureWidth, int measureHeight) {
        // Returning null makes onDraw draw nothing when no drawable is set.
        if (mOuterDrawableSrc == 0 && mInnerDrawableSrc == 0) return null;
        Bitmap bitmap;
        // mPaint is reused between draws, so the mode left by the last compose is cleared; if only
        // the inner drawable is set, it is then drawn normally instead of erasing.
        mPaint.setXfermode(null);//setXfermode compose了两层,后两层set null防重复;
        GradientDrawable outerDrawable = null;
        if (mOuterDrawableSrc != 0) {
            outerDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), mOuterDrawableSrc, null);
            if (outerDrawable != null) {
                // mutate gives this drawable its own state, so setSize does not change other
                // drawables loaded from the same resource.
                outerDrawable.mutate();
                outerDrawable.setSize(measureWidth, measureHeight);
            }
        }
        GradientDrawable innerDrawable = null;
        if (mInnerDrawableSrc != 0) {
            innerDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), mInnerDrawableSrc, null);
            if (innerDrawable != null) {
                // Example: a 100x40 view with stroke 3 sizes the inner drawable 94x34 and draws it
                // at (3,3), leaving a 3px ring on each side; with no outer drawable the inner one
                // fills the view at (0,0).
                int margin = outerDrawable == null ? 0 : mGradientStrokeWidth * 2;
                innerDrawable.mutate();
                innerDrawable.setSize(measureWidth - margin, measureHeight - margin);
            }
        }
        //画成位图
        bitmap = Bitmap.createBitmap(measureWidth, measureHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (outerDrawable != null) {
            canvas.drawBitmap(drawableToBitmap(outerDrawable), 0, 0, null);
            // The erase mode is set only after the outer bitmap is drawn, so it affects the inner
            // drawing alone.
            mPaint.setXfermode(mXfermode);
        }
        if (innerDrawable != null)
            canvas.drawBitmap(drawableToBitmap(innerDrawable), outerDrawable == null ? 0 : mGradientStrokeWidth, outerDrawable == null ? 0 : mGradientStrokeWidth, mPaint);
        return bitmap;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        //取drawable的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        //颜色格式
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        //建立对应bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //建立对应bitmap的画布
        Canvas canvas = new Canvas(bitmap);
        //把drawable内容画到画布中
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
