package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The game screens' start/download button: a rounded bar with a text and an optional icon. In the
 * downloading (1) and paused (2) states it fills from the left by the progress (0 to 100) and shows
 * the percentage (downloading) or the downloading text (paused); in the other states (0 start or
 * launching, 6 retry download, 7 retry launch) it is filled and shows the text set last.
 */
public class DownloadProgressButton extends View {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSE = 2;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int state = STATE_NORMAL;
    private float progress;
    private float currentProgress;
    private String currentText = "";
    private String downloadingText = "";
    private Drawable icon;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFFFE7D2);
        progressPaint.setColor(0xFFFF7210);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(15 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The layout's text shows until code sets another.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            currentText = text.toString();
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** The download progress, 0 to 100; the bar shows it at once. */
    public void setProgress(float progress) {
        this.progress = progress;
        this.currentProgress = progress;
        invalidate();
    }

    /** Sets the progress the bar starts from (no change of state). */
    public void initProgress(float progress) {
        setProgress(progress);
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    /** The progress drawn, 0 to 100. */
    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public String getDownloadingText() {
        return downloadingText;
    }

    /** The text shown while paused. */
    public void setDownloadingText(String downloadingText) {
        this.downloadingText = downloadingText == null ? "" : downloadingText;
        invalidate();
    }

    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentTextAndIcon(String text) {
        setCurrentTextAndIcon(text, -1);
    }

    /** The text shown outside the downloading states, with the icon [iconRes] before it (-1: none). */
    public void setCurrentTextAndIcon(String text, int iconRes) {
        currentText = text == null ? "" : text;
        icon = iconRes == -1 ? null : ContextCompat.getDrawable(getContext(), iconRes);
        invalidate();
    }

    /** The same as {@link #setCurrentTextAndIcon(String)}. */
    public void setPages(String text) {
        setCurrentTextAndIcon(text, -1);
    }

    /** The same as {@link #setCurrentTextAndIcon(String, int)}. */
    public void setPages(String text, int iconRes) {
        setCurrentTextAndIcon(text, iconRes);
    }

    /** The text the button shows in its present state. */
    public String getShownText() {
        if (state == STATE_DOWNLOADING) {
            return (int) currentProgress + "%";
        }
        if (state == STATE_PAUSE) {
            return downloadingText;
        }
        return currentText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        bounds.set(0, 0, getWidth(), getHeight());
        boolean loading = state == STATE_DOWNLOADING || state == STATE_PAUSE;
        canvas.drawRoundRect(bounds, radius, radius, loading ? backgroundPaint : progressPaint);
        if (loading) {
            float fraction = Math.max(0f, Math.min(100f, currentProgress)) / 100f;
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * fraction, getHeight());
            canvas.drawRoundRect(bounds, radius, radius, progressPaint);
            canvas.restore();
        }
        String text = getShownText();
        float textWidth = textPaint.measureText(text);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        float centerX = getWidth() / 2f;
        if (!loading && icon != null) {
            int size = (int) textPaint.getTextSize();
            int left = (int) (centerX - (textWidth + size) / 2f);
            int top = (getHeight() - size) / 2;
            icon.setBounds(left, top, left + size, top + size);
            icon.draw(canvas);
            centerX += size / 2f;
        }
        canvas.drawText(text, centerX, baseline, textPaint);
    }
}
