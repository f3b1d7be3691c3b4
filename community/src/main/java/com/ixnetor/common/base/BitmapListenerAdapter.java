/*
 * Implements every IBitmapListener callback with an empty body, so a subclass overrides only the
 * callbacks it needs and the rest do nothing.
 */
package com.ixnetor.common.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapListenerAdapter implements IBitmapListener {
    @Override
    public void getOriginalBitmap(Bitmap bitmap) {

    }

    @Override
    public void getBlurBitmap(Bitmap bitmap) {

    }

    @Override
    public void onUiThreadFinish(Drawable drawable) {

    }

    @Override
    public void onFail(Exception e) {

    }
}
