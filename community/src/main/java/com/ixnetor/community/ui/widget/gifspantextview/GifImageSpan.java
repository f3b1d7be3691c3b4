package com.ixnetor.community.ui.widget.gifspantextview;

import android.text.style.ImageSpan;

import pl.droidsonroids.gif.GifDrawable;

/**
 * An expression GIF inside chat text; {@link GifSpanTextView} animates it through the drawable's
 * callback.
 */
public class GifImageSpan extends ImageSpan {

    private final GifDrawable gifDrawable;

    public GifImageSpan(GifDrawable drawable) {
        super(drawable, ImageSpan.ALIGN_BOTTOM);
        this.gifDrawable = drawable;
    }

    @Override
    public GifDrawable getDrawable() {
        return gifDrawable;
    }
}
