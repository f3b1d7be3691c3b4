/*
 * Draws a horizontal row of star drawables and paints a rating over them, filling whole stars and
 * then one partial star. The fill is painted with a bitmap-shader paint. The constructor reads
 * spacing, size, count and two drawables from attributes, and rasterizes the fill drawable into a
 * starSize square bitmap that backs the shader. setRating rounds to one decimal and invalidates,
 * which leads to onDraw. onMeasure sizes the view to fit the stars exactly, and touch handling is
 * left to View, with the view made clickable.
 */
package com.meta.box.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meta.box.Styleable;

import kotlin.jvm.internal.Intrinsics;

public final class MyRatingBar extends View {
    /**
     * Fill image of one star; it is null when no fill drawable is set, and the paint then has no
     * shader.
     */
    public Bitmap starBitmap;
    public int starCount = 5;
    public Drawable starDrawable;
    public int starSize;
    public int starSpacing;
    public float rating;
    public Paint paint = new Paint();

    public MyRatingBar(Context context, AttributeSet attrs){
        super(context, attrs, 0);
        setClickable(true);
        Intrinsics.checkNotNull(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.RatingBar);
        this.starSpacing = (int) typedArray.getDimension(1, 0.0f);
        // The default of 20 is raw pixels, since getDimension returns its default value
        // unconverted.
        this.starSize = (int) typedArray.getDimension(4, 20.0f);
        this.starCount = typedArray.getInteger(0, 5);
        this.starDrawable = typedArray.getDrawable(2);
        Drawable fillDrawable = typedArray.getDrawable(3);
        Bitmap bitmap;
        if (fillDrawable != null) {
            bitmap = Bitmap.createBitmap(this.starSize, this.starSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            fillDrawable.setBounds(0, 0, this.starSize, this.starSize);
            fillDrawable.draw(canvas);
        } else {
            bitmap = null;
        }
        this.starBitmap = bitmap;
        typedArray.recycle();
        this.paint.setAntiAlias(true);
        Bitmap shaderBitmap = this.starBitmap;
        if (shaderBitmap != null) {
            // The shader works in the canvas's local coordinates, so after each canvas.translate
            // in onDraw a rect from 0 to starSize shows the whole star image again. CLAMP
            // stretches the edge pixels outside that square.
            this.paint.setShader(new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    public final float getRating() {
        return this.rating;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int count = this.starCount;
        // Empty stars are laid out at left = i * (spacing + size).
        for (int i = 0; i < count; i++) {
            if (this.starDrawable != null) {
                int left = (this.starSpacing + this.starSize) * i;
                this.starDrawable.setBounds(left, 0, left + this.starSize, this.starSize);
            }
            Drawable drawable = this.starDrawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
        float currentRating = this.rating;
        // Ratings up to and including 1 take the single-rect path at the end; exactly 1 gives one
        // full star there.
        if (currentRating > 1) {
            canvas.drawRect(0.0f, 0.0f, this.starSize, this.starSize, this.paint);
            float wholeRating = this.rating;
            // A whole rating n draws n full stars: the one above plus n-1 more, each after a
            // translate. For example, 3.0 draws stars at slots 0, 1 and 2.
            if (wholeRating - ((float) ((int) wholeRating)) == 0.0f) {
                for (int i = 1; i < this.rating; i++) {
                    canvas.translate((float) (this.starSpacing + this.starSize), 0.0f);
                    canvas.drawRect(0.0f, 0.0f, (float) this.starSize, (float) this.starSize, this.paint);
                }
                return;
            }
            // For a non-whole rating such as 3.4, the loop runs i=1,2 while i<2.4, giving three
            // full stars counting the first. The partial star follows after one more translate.
            for (int i = 1; i < this.rating - 1; i++) {
                canvas.translate((float) (this.starSpacing + this.starSize), 0.0f);
                canvas.drawRect(0.0f, 0.0f, (float) this.starSize, (float) this.starSize, this.paint);
            }
            canvas.translate((float) (this.starSpacing + this.starSize), 0.0f);
            // Last star is filled by the fractional part, rounded to one decimal
            float starWidth = this.starSize;
            // For 3.4 the fraction rounds to 4, so the last rect is 0.4 of starSize wide.
            float fraction = (this.rating - ((float) ((int) this.rating))) * ((float) 10);
            if (Float.isNaN(fraction)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            canvas.drawRect(0.0f, 0.0f, Math.round(fraction) * 1.0f / 10.0f * starWidth, (float) this.starSize, this.paint);
            return;
        }
        // A rating of 0.5 fills the left half of the first star; a rating of 0 draws a zero-width
        // rect.
        canvas.drawRect(0.0f, 0.0f, ((float) this.starSize) * currentRating, (float) this.starSize, this.paint);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = this.starSize;
        int count = this.starCount;
        // Ignores the parent's measure specs: for example, 5 stars of 20 px with 4 px spacing give
        // width 5*20+4*4=116 and height 20.
        setMeasuredDimension((count * size) + ((count - 1) * this.starSpacing), size);
    }

    @Override // android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return super.onTouchEvent(motionEvent);
    }

    public final void setRating(float f) {
        float scaled = f * ((float) 10);
        if (Float.isNaN(scaled)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Rounds half up to one decimal: 3.46 becomes 34.6, which rounds to 35 and is stored as
        // 3.5.
        this.rating = ((float) Math.round(scaled)) / 10.0f;
        invalidate();
    }
}
