// Replacement of ImageCropView (com.naver.android.helloyako.imagecrop; no registry serves it), written
// from this program's callers: shows an image file under a centred crop frame of a given aspect ratio;
// the image, scaled to cover the frame, can be dragged and pinched (never smaller than the frame), and
// getCroppedImage() cuts out what lies inside the frame.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ImageCropView extends ImageView {

    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private final Matrix matrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private boolean changingScale;
    private float lastX;
    private float lastY;
    private boolean matrixReady;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                changingScale = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                changingScale = false;
            }
        });
    }

    public void setImageFilePath(String imageFilePath) {
        bitmap = BitmapFactory.decodeFile(imageFilePath);
        matrixReady = false;
        setImageBitmap(bitmap);
        requestLayout();
    }

    public void setAspectRatio(int aspectRatioWidth, int aspectRatioHeight) {
        aspectX = Math.max(1, aspectRatioWidth);
        aspectY = Math.max(1, aspectRatioHeight);
        matrixReady = false;
        requestLayout();
    }

    public boolean isChangingScale() {
        return changingScale;
    }

    /** The part of the image inside the crop frame, or null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF src = new RectF(cropRect);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !matrixReady) {
            layoutCrop();
        }
    }

    private void layoutCrop() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float frameW = w * 0.9f;
        float frameH = frameW * aspectY / aspectX;
        if (frameH > h * 0.9f) {
            frameH = h * 0.9f;
            frameW = frameH * aspectX / aspectY;
        }
        cropRect.set((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2);
        matrix.reset();
        if (bitmap != null) {
            float scale = Math.max(frameW / bitmap.getWidth(), frameH / bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        }
        setImageMatrix(matrix);
        matrixReady = true;
    }

    /** The image always covers the crop frame. */
    private void keepCovering() {
        if (bitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        if (image.width() < cropRect.width() || image.height() < cropRect.height()) {
            float scale = Math.max(cropRect.width() / image.width(), cropRect.height() / image.height());
            matrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        float dx = 0;
        float dy = 0;
        if (image.left > cropRect.left) dx = cropRect.left - image.left;
        if (image.right < cropRect.right) dx = cropRect.right - image.right;
        if (image.top > cropRect.top) dy = cropRect.top - image.top;
        if (image.bottom < cropRect.bottom) dy = cropRect.bottom - image.bottom;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovering();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
