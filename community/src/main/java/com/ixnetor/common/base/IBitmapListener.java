/*
 * Callback contract for a bitmap load: the original and blurred results, a Drawable on the UI
 * thread, and failure.
 */
package com.ixnetor.common.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface IBitmapListener {

    void getOriginalBitmap(Bitmap bitmap);

    void getBlurBitmap(Bitmap bitmap);

    void onUiThreadFinish(Drawable resource);

    void onFail(Exception e);
}
