/*
 * Data-binding adapters for YzImageView. A "url" attribute loads through ImageLoaderHelper,
 * choosing GIF, fixed-size or size-class loading from the view's own settings. "android:src",
 * "shining" and "animation" set a bitmap or start and stop the frame animation already set as the
 * view's drawable.
 */
package com.ixnetor.common.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;

public class YzImageViewBindingAdapter {

    @BindingAdapter(value = {"url"},
            requireAll = false)
    public static void loadImage(YzImageView imageView, String url) {
        // An empty or null url returns without loading, so whatever the view already shows stays.
        if (!TextUtils.isEmpty(url)) {
            if (imageView.isGif()) {
                ImageLoaderHelper.getInstance().showGifImage(imageView, url, true, imageView.getPlaceholderImage());
            } else {
                int placeHodler;
                // Circular views use their own circle placeholder instead of the ordinary
                // placeholder image.
                if (imageView.isAsCircle()) {
                    placeHodler = imageView.getOtherCircleHolder();
                } else {
                    placeHodler = imageView.getPlaceholderImage();
                }
                // Both requested dimensions must be positive for a fixed-size load; with either at
                // zero, the size class below decides.
                if (imageView.getRequestWidth() > 0 && imageView.getRequestHeight() > 0) {
                    ImageLoaderHelper.getInstance()
                            .showFixImage(url, imageView, imageView.getRequestWidth(), imageView.getRequestHeight(), placeHodler);
                } else {
                    // size type: 1 = big, 2 = middle, 3 = small
                    switch (imageView.getSizeType()) {
                        // Size type values outside 1 to 3 match no case, so nothing is loaded.
                        case 1: {
                            ImageLoaderHelper.getInstance().showBigImage(url, imageView, placeHodler);
                            break;
                        }
                        case 2: {
                            ImageLoaderHelper.getInstance().showMiddleImage(url, imageView, placeHodler);
                            break;
                        }
                        case 3: {
                            ImageLoaderHelper.getInstance().showSmallImage(url, imageView, placeHodler);
                            break;
                        }
                    }
                }

            }
        }
    }

    @BindingAdapter("android:src")
    public static void setSrc(YzImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @BindingAdapter("shining")
    public static void setShiningFlag(YzImageView view, boolean isShining) {
        // With no drawable set, neither the animation nor the visibility changes; INVISIBLE rather
        // than GONE keeps the view's space in the layout when shining stops.
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getDrawable();
        if (animationDrawable != null) {
            if (isShining) {
                animationDrawable.start();
                view.setVisibility(View.VISIBLE);
            } else {
                animationDrawable.stop();
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
    @BindingAdapter("animation")
    public static void animation(YzImageView view,boolean animation){
        // Unlike the shining adapter, this leaves visibility alone and only starts or stops the
        // frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getDrawable();
        if(animationDrawable!=null){
            if(animation)
                animationDrawable.start();
            else animationDrawable.stop();
        }
    }


}
