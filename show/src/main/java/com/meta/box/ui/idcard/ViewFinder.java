/*
 * Draws a scanner viewfinder overlay: a framing rectangle outlined in white, a scan line sweeping
 * down inside it, a translucent mask over everything outside it, and a bracket at each corner.
 * onSizeChanged computes framingRect from the view size, and getFramingRect hands that rectangle
 * to the scanner library. Until the first size change the rectangle is null and onDraw draws
 * nothing. Each onDraw moves the scan line and schedules another redraw, so the view keeps
 * animating for as long as it is drawn.
 */
package com.meta.box.ui.idcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.meta.box.util.extension.ViewExtKt;
import com.telriro.show.R;
import com.shouzhong.scanner.IViewFinder;

import kotlin.jvm.internal.Intrinsics;
public final class ViewFinder extends View implements IViewFinder {
    public final int cornerColor;
    public final int cornerLength;
    public final int cornerStrokeWidth;
    public final Paint cornerPaint;
    /**
     * A negative value means the frame is centred horizontally; onSizeChanged only uses this when
     * it is zero or more.
     */
    public final int frameLeftOverride;
    public final int frameStrokeColor;
    public final Paint frameStrokePaint;
    public final int frameStrokeWidth;
    /**
     * A negative value means the frame is centred vertically.
     */
    public final int frameTopOverride;
    /**
     * Applied to the frame's width, not the view's height, so the frame's aspect ratio stays fixed
     * whatever the view height.
     */
    public final float heightRatio;
    public final int maskColor;
    public final Paint maskPaint;
    /**
     * Distance in pixels of the scan line below frame top plus 10; grows by 2 per draw and wraps
     * back to 0.
     */
    public int scanLineOffset;
    public final Paint scanLinePaint;
    public final int scanLineColor;
    public final float widthRatio;
    /**
     * Null until onSizeChanged first runs; all drawing depends on it.
     */
    public Rect framingRect;

    public ViewFinder(Context context) {
        super(context);
        this.widthRatio = 0.8f;
        this.heightRatio = 0.7f;
        this.frameLeftOverride = -1;
        this.frameTopOverride = -1;
        this.maskColor = this.getResources().getColor(R.color.black_38);
        this.cornerColor = this.getResources().getColor(R.color.colorPrimaryDark);
        this.cornerStrokeWidth = ViewExtKt.dp2px(context, 1.5f);
        this.cornerLength = ViewExtKt.dp2px(context, 20.0f);
        this.scanLineColor = this.getResources().getColor(R.color.colorPrimaryDark);
        this.frameStrokeColor = this.getResources().getColor(R.color.white);
        this.frameStrokeWidth = ViewExtKt.dp2px(context, 1.5f);
        // Clears the will-not-draw flag so that onDraw is called for this view.
        this.setWillNotDraw(false);
        Paint linePaint = new Paint();
        this.scanLinePaint = linePaint;
        linePaint.setColor(this.scanLineColor);
        linePaint.setStyle(Paint.Style.FILL);
        Paint shadePaint = new Paint();
        this.maskPaint = shadePaint;
        shadePaint.setColor(this.maskColor);
        Paint cornersPaint = new Paint();
        this.cornerPaint = cornersPaint;
        cornersPaint.setColor(this.cornerColor);
        cornersPaint.setStyle(Paint.Style.STROKE);
        cornersPaint.setStrokeWidth(this.cornerStrokeWidth);
        cornersPaint.setAntiAlias(true);
        Paint borderPaint = new Paint();
        this.frameStrokePaint = borderPaint;
        borderPaint.setColor(this.frameStrokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.frameStrokeWidth);
    }

    @Override  // com.shouzhong.scanner.IViewFinder
    public Rect getFramingRect() {
        return this.framingRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // With no framing rectangle yet, no stroke, line, mask or corners are drawn.
        if(this.getFramingRect() != null) {
            Rect frame = this.getFramingRect();
            if(frame != null) {
                canvas.drawRect(frame, this.frameStrokePaint);
            }
            Rect scanFrame = this.getFramingRect();
            if(scanFrame != null) {
                int top = scanFrame.top;
                int offset = this.scanLineOffset;
                // The line is 5 pixels tall, starting 10 pixels below the frame top plus the
                // current offset.
                int lineTop = top + 10 + offset;
                canvas.drawRect(scanFrame.left + ViewExtKt.dp2px(this.getContext(), this.cornerStrokeWidth), lineTop, scanFrame.right - ViewExtKt.dp2px(this.getContext(), this.cornerStrokeWidth), lineTop + 5, this.scanLinePaint);
                // For a 560-pixel-tall frame, maxOffset is 535: the offset steps 0, 2, ..., 536,
                // then resets to 0. At 536 the line spans top+546 to top+551, still inside the
                // frame.
                int maxOffset = scanFrame.bottom - scanFrame.top - 25;
                // restart the scan line from the top once it passes the bottom
                if(maxOffset < offset) {
                    offset = 0;
                }
                else {
                    offset += 2;
                }
                // The updated offset is stored after drawing, so the change shows on the next
                // frame.
                this.scanLineOffset = offset;
                // Requests a redraw of the whole view on the next animation frame, plus a delayed
                // redraw of the frame interior inset by 10 pixels, keeping the line moving.
                this.postInvalidateOnAnimation();
                this.postInvalidateDelayed(20L, scanFrame.left + 10, scanFrame.top + 10, scanFrame.right - 10, scanFrame.bottom - 10);
            }
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            Rect maskFrame = this.getFramingRect();
            if(maskFrame != null) {
                // Four bands, above, left, right and below the frame, cover the area outside it
                // without overlapping the frame itself.
                canvas.drawRect(0.0f, 0.0f, width, maskFrame.top, this.maskPaint);
                canvas.drawRect(0.0f, maskFrame.top, maskFrame.left, maskFrame.bottom, this.maskPaint);
                canvas.drawRect(maskFrame.right, maskFrame.top, width, maskFrame.bottom, this.maskPaint);
                canvas.drawRect(0.0f, maskFrame.bottom, width, height, this.maskPaint);
            }
            Rect cornerFrame = this.getFramingRect();
            if(cornerFrame != null) {
                // Each bracket is an L with arms cornerLength long, tracing from one arm end to
                // the corner and out along the other edge.
                Path path = new Path();
                path.moveTo(cornerFrame.left, cornerFrame.top + this.cornerLength);
                path.lineTo(cornerFrame.left, cornerFrame.top);
                path.lineTo(cornerFrame.left + this.cornerLength, cornerFrame.top);
                canvas.drawPath(path, this.cornerPaint);
                path.moveTo(cornerFrame.right, cornerFrame.top + this.cornerLength);
                path.lineTo(cornerFrame.right, cornerFrame.top);
                path.lineTo(cornerFrame.right - this.cornerLength, cornerFrame.top);
                canvas.drawPath(path, this.cornerPaint);
                path.moveTo(cornerFrame.right, cornerFrame.bottom - this.cornerLength);
                path.lineTo(cornerFrame.right, cornerFrame.bottom);
                path.lineTo(cornerFrame.right - this.cornerLength, cornerFrame.bottom);
                canvas.drawPath(path, this.cornerPaint);
                path.moveTo(cornerFrame.left, cornerFrame.bottom - this.cornerLength);
                path.lineTo(cornerFrame.left, cornerFrame.bottom);
                path.lineTo(cornerFrame.left + this.cornerLength, cornerFrame.bottom);
                canvas.drawPath(path, this.cornerPaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Synchronized on this view, so the rectangle is computed under the view's own lock.
        synchronized(this) {
            Point size = new Point(this.getWidth(), this.getHeight());
            int frameWidth = (int)(this.getWidth() * this.widthRatio);
            // Example: a 1000x2000 view gives frameWidth 800 and frameHeight 560, so left 100, top
            // 720 and framingRect (100, 720, 900, 1280).
            int frameHeight = (int)(this.heightRatio * frameWidth);
            int left = this.frameLeftOverride;
            if(left < 0) {
                left = (size.x - frameWidth) / 2;
            }
            int top = this.frameTopOverride;
            if(top < 0) {
                top = (size.y - frameHeight) / 2;
            }
            // The rectangle is replaced on every size change; the old one is not reused.
            this.framingRect = new Rect(left, top, frameWidth + left, frameHeight + top);
        }
    }
}
