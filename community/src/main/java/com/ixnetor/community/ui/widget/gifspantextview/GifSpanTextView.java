/*
 * A text view that animates GIF drawables carried in its text as GifImageSpan objects. Each
 * setText call detaches the GifDrawables of the old text's spans from this view and attaches those
 * of the new text. The three Drawable.Callback overrides then turn each GIF frame change into a
 * redraw or a posted runnable on this view.
 */
package com.ixnetor.community.ui.widget.gifspantextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import pl.droidsonroids.gif.GifDrawable;

public class GifSpanTextView extends EmojiconTextView {

    public GifSpanTextView(Context context) {
        super(context);
    }

    public GifSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifSpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Old drawables must drop this view as their callback first, or GIFs from replaced text
        // would keep invalidating and scheduling frames here.
        CharSequence oldText = getText();
        if (!TextUtils.isEmpty(oldText)) {
            if (oldText instanceof Spannable) {
                Spannable spann = (Spannable) oldText;
                GifImageSpan[] spans = spann.getSpans(0, spann.length(), GifImageSpan.class);
                if (spans != null) {
                    for (GifImageSpan span : spans) {
                        GifDrawable gifDrawable = span.getDrawable();
                        if (gifDrawable != null) {
                            gifDrawable.setCallback(null);
                        }
                    }
                }
            }
        }
        // Setting this view as callback is what lets each GifDrawable's frame updates reach the
        // overrides below.
        if (!TextUtils.isEmpty(text)) {
            if (text instanceof Spannable) {
                Spannable spann = (Spannable) text;
                GifImageSpan[] spans = spann.getSpans(0, spann.length(), GifImageSpan.class);
                if (spans != null) {
                    for (GifImageSpan span : spans) {
                        if (span.getDrawable() != null) {
                            span.getDrawable().setCallback(this);
                        }
                    }
                }
            }
        }
        super.setText(text, type);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who instanceof GifDrawable) {
            // The drawable gives an absolute uptime for the next frame, so subtracting the current
            // uptime turns it into the delay that postDelayed expects.
            postDelayed(what, when - SystemClock.uptimeMillis());
        } else {
            super.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Cancels a frame runnable that was posted through scheduleDrawable.
        if (who instanceof GifDrawable) {
            removeCallbacks(what);
        } else {
            super.unscheduleDrawable(who, what);
        }
    }
}
