/*
 * Draws a circular progress ring in a fixed 60dp square at the view's top-left: a faint ring of
 * stacked strokes as the track, then a green arc whose sweep follows progress. The arc is drawn as
 * a filled pie on an offscreen bitmap, and its middle is then punched out, leaving a band
 * progressWidth thick.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class SimpleCircleProgressBar extends View {
    /**
     * Percentage, expected to be 0..100; it is 50 until setProgress is called.
     */
    private int progress = 50;
    private int progressWidth;
    private int shadowWidth;
    private Paint paint;
    private RectF rectF;
    private PorterDuffXfermode cutProgressMode;

    public SimpleCircleProgressBar(Context context) {
        super(context);
        init();
    }

    public SimpleCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    private void init() {
        progressWidth = dipToPx(3);
        shadowWidth = (int) (progressWidth * 1.0);
        paint = new Paint();
        float right = dipToPx(60);
        float bottom = right;
        rectF = new RectF(0, 0, right, bottom);
        paint.setAntiAlias(true);
        cutProgressMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    private int dipToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; e.g. 3dp at density 2.75 gives 8.25 + 0.5 =
        // 8.75, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawShadow(canvas);
        drawCircleProgress(canvas);
    }

    private void drawCircleProgress(Canvas orgCanvas){
        // A new bitmap is allocated on every draw, so the DST_OUT cut clears only the arc's pixels
        // and not what is already on the view's canvas.
        Bitmap canvasBitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        drawArc(canvas);
        cutArcBeProgress(canvas);
        orgCanvas.drawBitmap(canvasBitmap, 0, 0, null);
    }


    private void drawArc(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ResourceUtils.getColor(R.color.main_green));
        // The sweep starts at 12 o'clock and uses integer math; e.g. progress 33 gives 33*360/100
        // = 118 degrees.
        canvas.drawArc(rectF, -90, progress * 360 / 100, true, paint);
    }

    private void cutArcBeProgress(Canvas canvas) {
        paint.setXfermode(cutProgressMode);
        // Clearing a circle of radius half-width minus progressWidth leaves only the outer band of
        // the pie.
        float cutProgressRadius= (rectF.width() / 2) - progressWidth;
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), cutProgressRadius, paint);
        paint.setXfermode(null);
    }

    /**
     * 阴影效果
     */
    private void drawShadow(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // Hairline strokes at radii r, r+1, ... r+shadowWidth, where r is the cut radius, so the
        // track fills the band the arc occupies.
        for (int i = 0; i <= shadowWidth; i++) {
            paint.setColor(Color.parseColor("#64FFFFFF"));
            float cutProgressRadius= (rectF.width() / 2) - progressWidth;
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), cutProgressRadius + i , paint);
        }

    }
}
