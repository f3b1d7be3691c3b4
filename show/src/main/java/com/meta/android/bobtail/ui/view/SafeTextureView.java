/*
 * Wraps a TextureView so that any Throwable raised by the superclass detach is caught and its
 * stack trace printed, instead of propagating out of the view's removal from the window.
 */
package com.meta.android.bobtail.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SafeTextureView extends TextureView {
    public SafeTextureView(Context context) {
        super(context);
    }

    public SafeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SafeTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
