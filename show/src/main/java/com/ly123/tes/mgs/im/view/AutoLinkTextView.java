/*
 * A TextView that turns on an auto-link mask, can cap its width from a styled attribute, and
 * shrinks its measured width to its widest laid-out line so a background fits the text.
 * stripUnderlines swaps existing URL spans for a subclass that draws them without an underline.
 */
package com.ly123.tes.mgs.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ly123.tes.mgs.im.R;

/**
 * 自动识别网址、邮箱和电话的TextView，可设置最大宽度
 */
public class AutoLinkTextView extends AppCompatTextView {
    /**
     * Width cap in pixels read from RCMaxWidth; 0 means no cap, which is also the value left by
     * the one-argument constructor.
     */
    private int mMaxWidth;

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidth(context, attrs);
        this.setAutoLinkMask(0x7);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidth(context, attrs);
        this.setAutoLinkMask(0x7);
    }

    /**
     * Skips initWidth and setAutoLinkMask, so no width cap applies and the auto-link mask stays as
     * the superclass set it.
     */
    public AutoLinkTextView(Context context) {
        super(context);
    }

    /**
     * 监测是否设置最大宽度
     */
    private void initWidth(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkTextView);
        // Defaults to 0 when the attribute is absent; recycle below returns the TypedArray, so it
        // must come after the read.
        mMaxWidth = array.getDimensionPixelSize(R.styleable.AutoLinkTextView_RCMaxWidth, 0);
        setMaxWidth(mMaxWidth);
        array.recycle();
    }

    /**
     * 自适应最大宽度，使得背景适应文本宽度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();

        float textRealMaxWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            textRealMaxWidth = Math.max(textRealMaxWidth, layout.getLineWidth(i));
        }
        float paddingLeftAndRightWidth = getCompoundPaddingLeft() + getCompoundPaddingRight();
        textRealMaxWidth += paddingLeftAndRightWidth;
        if (getBackground() != null) {
            textRealMaxWidth = Math.max(textRealMaxWidth, getBackground().getIntrinsicWidth());
        }
        float maxWidth = mMaxWidth != 0 ? Math.min(textRealMaxWidth, mMaxWidth) : textRealMaxWidth;
        setMeasuredDimension((int) Math.ceil(maxWidth), getMeasuredHeight());
    }

    /**
     * 去除TextView中自带链接下划线
     */
    public void stripUnderlines() {
        if (getText() instanceof Spannable) {
            Spannable s = (Spannable) getText();
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                span = new NoUnderlineUrlSpan(span.getURL());
                s.setSpan(span, start, end, 0);
            }
        }
    }

    public static class NoUnderlineUrlSpan extends URLSpan {
        public NoUnderlineUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
