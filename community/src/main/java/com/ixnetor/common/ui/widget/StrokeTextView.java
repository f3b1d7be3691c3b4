package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描边文字: draws the text once as a stroke in the stroke colour, then the fill on top, either in
 * the text colour or in a linear gradient (orientation 0 horizontal, 1 vertical).
 */
public class StrokeTextView extends TextView {

    private int mStrokeColor;
    private float mStrokeWidth;
    private int[] mGradientColors;
    private int mGradientOrientation;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    public void setGradientColor(int[] gradientColors) {
        mGradientColors = gradientColors;
        invalidate();
    }

    public void setGradientOrientation(int orientation) {
        mGradientOrientation = orientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        if (mStrokeWidth > 0 && getLayout() != null) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setColor(mStrokeColor);
            canvas.save();
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        if (mGradientColors != null && mGradientColors.length > 1) {
            float x1 = mGradientOrientation == 1 ? 0 : getWidth();
            float y1 = mGradientOrientation == 1 ? getHeight() : 0;
            paint.setShader(new LinearGradient(0, 0, x1, y1, mGradientColors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
        }
        super.onDraw(canvas);
        paint.setShader(null);
    }
}
