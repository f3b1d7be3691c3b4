/*
 * Shows a placeholder resource inside text and swaps in an image downloaded from a URL once it
 * arrives. getDrawable starts a Glide bitmap load. When the bitmap arrives, the callback builds a
 * sized BitmapDrawable, stores it in the ImageSpan superclass fields and sets the TextView's text
 * again, so the span is measured and drawn with the new image.
 */
package com.ixnetor.community.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.YzApplication;

import java.lang.reflect.Field;

public class UrlImageSpan extends ImageSpan {

  private String mUrl;

  private TextView mTextView;

  //通过setDrawableSize设置的宽高，为0时使用图片本身的尺寸
  protected int mDrawableWidth = 0;
  protected int mDrawableHeight = 0;

  /**
   * Set only after the downloaded drawable has been installed; while it is false, getDrawable
   * issues a load request on every call.
   */
  private boolean picShowed;

  private Drawable mHolderDrawable;


  public UrlImageSpan(TextView textView, int icon_holer, String url) {
    // The superclass is built with the placeholder resource, so super.getDrawable returns the
    // placeholder until the downloaded image replaces it.
    super(textView.getContext(), icon_holer);
    mUrl = url;
    mTextView  = textView;

    mHolderDrawable = textView.getContext().getResources().getDrawable(icon_holer);
    LogUtils.debug("------------UrlImageSpan----------width-----  = " +
        mHolderDrawable.getIntrinsicWidth() + "----"+
        "height---"+mHolderDrawable.getIntrinsicHeight());
  }

  /**
   * Takes effect only if called before the image arrives; a zero keeps the image's own size for
   * that dimension.
   */
  public void setDrawableSize(int drawableWidth,int drawableHeight){
    mDrawableWidth = drawableWidth;
    mDrawableHeight = drawableHeight;
  }


  @Override
  public Drawable getDrawable() {

    if (!picShowed){
      // Using the application context keeps the request independent of any activity lifecycle; the
      // bitmap is loaded at full size with no disk cache.
      Glide.with(YzApplication.context)
          .load(mUrl)
          .asBitmap()
          .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
              long time1 = System.currentTimeMillis();


              try {
                LogUtils.debug("------------UrlImageSpan----------width----bitmap-  = " +
                    bitmap.getWidth() + "----"+
                    "width---"+bitmap.getHeight());

                // Marking the bitmap as 480 dpi makes BitmapDrawable scale its intrinsic size to
                // the display density: a 300px-wide bitmap becomes 200px on a 320 dpi screen.
                bitmap.setDensity(480);
                BitmapDrawable drawable =  new BitmapDrawable(mTextView.getResources(), bitmap);

                LogUtils.debug("------------UrlImageSpan----------width-----  = " +
                    drawable.getIntrinsicWidth() + "----"+
                    "width---"+drawable.getBitmap());


                LogUtils.debug("------------UrlImageSpan----------width-----  = " +
                    drawable.getIntrinsicWidth() + "----"+
                    "width---"+drawable.getBitmap());

                if (mDrawableWidth == 0) mDrawableWidth = drawable.getIntrinsicWidth();
                if (mDrawableHeight == 0) mDrawableHeight = drawable.getIntrinsicHeight();
                drawable.setBounds(0,0,mDrawableWidth,mDrawableHeight);


                // ImageSpan keeps its drawable in a private field, and DynamicDrawableSpan caches
                // it in mDrawableRef. Clearing that cache makes the next draw fetch the new
                // drawable through getDrawable.
                Field mDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                mDrawable.setAccessible(true);
                mDrawable.set(UrlImageSpan.this, drawable);
                Field mDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                mDrawableRef.setAccessible(true);
                mDrawableRef.set(UrlImageSpan.this, null);
                picShowed = true;
                //刷新TextView
                mTextView.setText(mTextView.getText());
              } catch (NoSuchFieldException e) {
                e.printStackTrace();
              } catch (IllegalAccessException e) {
                e.printStackTrace();
              }
              long time2 = System.currentTimeMillis();
              LogUtils.i("imageSpan耗时：" + (time2 - time1));
            }
          });

    }

    return super.getDrawable();
  }
}
