/*
 * Wraps Glide behind a process-wide singleton that loads network URLs, local files and drawable
 * resources into YzImageView instances, with Fresco used for SimpleDraweeView GIFs. init must run
 * once with a Config before getInstance, which throws otherwise, and the instance keeps the two
 * default placeholders from that Config. Most public show*Image overloads only fill in defaults (a
 * size of 100, 200 or 400 pixels, a placeholder chosen by whether the view is circular, and -1
 * meaning "not set") and then funnel into showThumb. showThumb picks a Glide request scope from
 * the host or from the view's context, can attach handleBitmap's listener, and passes the request
 * to setGlideRequest for sizing, shape transforms, placeholder, animation and caching. Empty,
 * "null" or default-avatar URLs go to showLocalThumb, which draws a placeholder resource instead.
 * Bitmap post-processing runs on a shared five-thread pool, and results come back to the main
 * thread through a lazily created Handler.
 */
package com.ixnetor.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.IBitmapListener;
import com.ixnetor.common.base.IImageHost;
import com.ixnetor.common.ui.glidetransform.GlideCircleTransform;
import com.ixnetor.common.ui.glidetransform.GlideRoundTransform;
import com.ixnetor.common.ui.widget.YzImageView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton image loader. Its instance state is only the two default placeholders and the testHeap
 * switch; the thread pool and the main-thread Handler are static and shared by every caller.
 */
public class ImageLoaderHelper {
    /**
     * Square override sizes in pixels used by the small, middle and big overloads. For example,
     * showMiddleImage decodes at 200x200 before any transform runs.
     */
    public static final int SIZE_SMALL = 100;
    public static final int SIZE_MIDDLE = 200;
    public static final int SIZE_BIG = 400;
    /**
     * These markers are matched with String.contains, so any URL that holds this text anywhere is
     * treated as a default avatar and shown as a local placeholder instead of being downloaded.
     */
    public static String BOY_ICON = "boy";
    public static String GIRL_ICON = "girl";
    /**
     * Set only by init. getInstance never creates it lazily, because the default placeholders must
     * come from a Config.
     */
    private static ImageLoaderHelper instance = null;
    /**
     * Shared by every handleBitmap call, so at most five drawable-to-bitmap conversions and blurs
     * run at the same time, and any further work waits in the pool's queue.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(5);
    private static Handler handler = null;
    /**
     * Checked by showThumb, showLocalThumb, handleBitmap, loadImageView and setGlideRequest. The
     * GIF methods, showLocalFile and getBitmapWithoutImageView do not check it.
     */
    private boolean testHeap = false;// 为true时不加载任何图片
    /**
     * Starts at -1 but is always overwritten by the constructor. A Config field whose setter was
     * never called arrives as 0, and the -1 checks elsewhere treat 0 as a real resource id.
     */
    private int defaultPlaceHolderCircle = -1;
    private int defaultPlaceHolder = -1;

    /**
     * Copies only the placeholder ids. Config is not retained, so changing it after init has no
     * effect.
     */
    private ImageLoaderHelper(Config config) {
        this.defaultPlaceHolderCircle = config.defaultPlaceHolderCircle;
        this.defaultPlaceHolder = config.defaultPlaceHolder;
    }


    /**
     * title:使用ImageLoaderHelper前需先调用该方法进行初始化
     *
     * @param config
     * @return void
     */
    public static void init(Config config) {
        // A second call replaces the singleton. Later getInstance callers see the new defaults,
        // while references already obtained keep the old instance.
        instance = new ImageLoaderHelper(config);
    }

    /**
     * title:获取单例
     *
     * @return ImageLoaderHelper
     */
    public static ImageLoaderHelper getInstance() {
        // Fails fast so that no loader ever runs without its default placeholders.
        if (instance == null) {
            throw new RuntimeException("must init first");
        }
        return instance;
    }

    /**
     * title:   获取主线程handler
     *
     * @return android.os.Handler
     */
    private synchronized Handler getHandler() {
        // Synchronized because handleBitmap calls it from pool threads, and two threads could
        // otherwise each create a Handler. The Handler is bound to the main looper, so everything
        // posted through it runs on the UI thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * title:   加载大图
     *
     * @param url
     * @return void
     */
    public void showBigImage(String url, YzImageView imageview) {
        // A circular view gets the circular default and any other view gets the square default.
        // The null host makes showThumb derive the Glide scope from the view's own context.
        int defaultHolder = imageview.isAsCircle() ? defaultPlaceHolderCircle : defaultPlaceHolder;
        showBigImage(null, url, imageview, defaultHolder);
    }


    /**
     * title:      加载大图
     *
     * @param url
     * @param imageView
     * @param placeHolder 占位图
     * @return void
     */
    public void showBigImage(String url, YzImageView imageView, int placeHolder) {
        showBigImage(null, url, imageView, placeHolder);
    }

    /**
     * title:加载大图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeHolder 占位图
     * @return void
     */
    public void showBigImage(@NonNull IImageHost iImageHost, String url, YzImageView imageView, int placeHolder) {
        showBigImage(iImageHost, url, imageView, placeHolder, -1);
    }

    /**
     * title:加载大图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeHolder
     * @param animate
     * @return void
     */

    public void showBigImage(IImageHost iImageHost, String url, YzImageView imageView, int placeHolder, int animate) {
        // Big images are overridden to 400x400, with no listener, no blur and no bitmap
        // extraction. animate is an animation resource id, or -1 to keep Glide's default.
        showThumb(iImageHost, url, imageView, SIZE_BIG, SIZE_BIG, placeHolder, null, -1, false, false, animate);
    }


    /**
     * title:加载中图
     *
     * @param url
     * @param imageview
     * @return void
     */
    public void showMiddleImage(String url, YzImageView imageview) {
        int defaultHolder = imageview.isAsCircle() ? defaultPlaceHolderCircle : defaultPlaceHolder;
        showMiddleImage(null, url, imageview, defaultHolder);
    }


    /**
     * title:加载中图
     *
     * @param url
     * @param imageview
     * @param iBitmapListener
     * @return void
     */
    public void showMiddleImage(String url, YzImageView imageview, IBitmapListener iBitmapListener) {
        int defaultHolderPlace = imageview.isAsCircle() ? defaultPlaceHolderCircle : defaultPlaceHolder;
        showMiddleImage(null, url, imageview, defaultHolderPlace, iBitmapListener);
    }


    /**
     * title: 加载中图
     *
     * @param url
     * @param imageview
     * @param placeHolder
     * @return void
     */
    public void showMiddleImage(String url, YzImageView imageview, int placeHolder) {
        showMiddleImage(null, url, imageview, placeHolder);
    }


    /**
     * title: 加载中图
     *
     * @param url
     * @param imageview
     * @param placeHolder
     * @param iBitmapListener
     * @return void
     */
    public void showMiddleImage(String url, YzImageView imageview, int placeHolder, IBitmapListener iBitmapListener) {
        showMiddleImage(null, url, imageview, placeHolder, iBitmapListener);
    }

    /**
     * title:   加载中图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeholder
     * @return void
     */
    public void showMiddleImage(IImageHost iImageHost, String url, YzImageView imageView, int placeholder) {
        showMiddleImage(iImageHost, url, imageView, placeholder, -1);
    }


    /**
     * title: 加载中图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeHolder
     * @param iBitmapListener
     * @return void
     */
    public void showMiddleImage(IImageHost iImageHost, String url, YzImageView imageView, int placeHolder, IBitmapListener iBitmapListener) {
        showMiddleImage(iImageHost, url, imageView, placeHolder, -1, iBitmapListener);
    }

    /**
     * title: 加载中图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeholder
     * @param animate
     * @param iBitmapListener
     * @return void
     */
    public void showMiddleImage(IImageHost iImageHost, String url, YzImageView imageView, int placeholder, int animate, IBitmapListener iBitmapListener) {
        // Same path as the big variant, but at 200x200 and with an optional listener that receives
        // the drawable, and bitmaps only if flags are set elsewhere.
        showThumb(iImageHost, url, imageView, SIZE_MIDDLE, SIZE_MIDDLE, placeholder, iBitmapListener, -1, false, false, animate);
    }

    /**
     * title:   加载中图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeholder
     * @param animate
     * @return void
     */
    public void showMiddleImage(IImageHost iImageHost, String url, YzImageView imageView, int placeholder, int animate) {
        showThumb(iImageHost, url, imageView, SIZE_MIDDLE, SIZE_MIDDLE, placeholder, null, -1, false, false, animate);
    }


    /**
     * title:加载小图
     *
     * @param url
     * @param imageview
     * @return void
     */
    public void showSmallImage(String url, YzImageView imageview) {
        int defaultHolder = imageview.isAsCircle() ? defaultPlaceHolderCircle : defaultPlaceHolder;
        showSmallImage(url, imageview, defaultHolder);
    }

    /**
     * title:加载小图
     *
     * @param url
     * @param imageview
     * @param placeHolder
     * @param iBitmapListener
     */

    public void showSmallImage(String url, YzImageView imageview, int placeHolder, IBitmapListener iBitmapListener) {
        showSmallImage(null, url, imageview, placeHolder, iBitmapListener);
    }

    /**
     * Bypasses showThumb: there is no testHeap check, no placeholder and no host check. It loads
     * the file at path with a rounded-corner transform of the given radius, scoped to the view's
     * context.
     */
    public void showLocalFile(String path, YzImageView imageView,int radius){
        Glide.with(imageView.getContext())
                .load(new File(path))
                .transform(new GlideRoundTransform(imageView.getContext(),radius))
                .into(imageView);
    }

    /**
     * title: 加载小图
     *
     * @param url
     * @param imageview
     * @param placeHolder
     * @return void
     */


    public void showSmallImage(String url, YzImageView imageview, int placeHolder) {
        showSmallImage(null, url, imageview, placeHolder);
    }

    public void showSmallImage(String url, YzImageView imageview, int placeHolder, int defualtHolder) {
        // url must be non-null here because contains is called on it directly. A default-avatar
        // URL is replaced by "", so showThumb takes its empty-URL branch and draws defualtHolder.
        // Any other URL loads with placeHolder.
        if (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)) {
            showSmallImage(null, "", imageview, defualtHolder);
        } else {
            showSmallImage(null, url, imageview, placeHolder);
        }
    }

    /**
     * title:   加载小图
     *
     * @return void
     */
    public void showSmallImage(IImageHost iImageHost, String url, YzImageView imageview) {
        int defaultHolderPlace = imageview.isAsCircle() ? defaultPlaceHolderCircle : defaultPlaceHolder;
        showSmallImage(iImageHost, url, imageview, defaultHolderPlace);
    }

    /**
     * title: 加载小图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeholder
     * @return void
     */
    public void showSmallImage(IImageHost iImageHost, String url, YzImageView imageView, int placeholder) {
        showSmallImage(iImageHost, url, imageView, placeholder, -1);
    }

    /**
     * title:   加载小图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeholder
     * @param animate
     * @return void
     */
    public void showSmallImage(IImageHost iImageHost, String url, YzImageView imageView, int placeholder, int animate) {
        showSmallImage(iImageHost, url, imageView, placeholder, animate, null);
    }

    /**
     * title:   加载小图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeholder
     * @param iBitmapListener
     * @return void
     */

    public void showSmallImage(IImageHost iImageHost, String url, YzImageView imageView, int placeholder, IBitmapListener iBitmapListener) {
        showSmallImage(iImageHost, url, imageView, placeholder, -1, iBitmapListener);
    }

    /**
     * title:   加载小图
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeholder
     * @param animate
     * @param bitmapListener
     * @return void
     */

    public void showSmallImage(IImageHost iImageHost, String url, YzImageView imageView, int placeholder, int animate, IBitmapListener bitmapListener) {
        // Every small-image overload ends here with a 100x100 override. No bitmaps are extracted,
        // so the listener only receives the drawable and failure callbacks.
        showThumb(iImageHost, url, imageView, SIZE_SMALL, SIZE_SMALL, placeholder, bitmapListener, -1, false, false, animate);
    }

    /**
     * title: 加载图片
     *
     * @param url
     * @param imageView
     * @param width
     * @param height
     * @return void
     * @description 按指定的宽高来加载图片
     */
    public void showFixImage(String url, YzImageView imageView, int width, int height) {
        // Exact width and height are passed through unchanged. Passing -1 for either one skips the
        // override in setGlideRequest.
        int defaultPlace = imageView.isAsCircle() ? defaultPlaceHolderCircle : defaultPlaceHolder;
        showFixImage(url, imageView, width, height, defaultPlace);
    }

    /**
     * title:加载图片
     *
     * @param url
     * @param imageView
     * @param width
     * @param height
     * @param placeHolder
     * @return void
     */
    public void showFixImage(String url, YzImageView imageView, int width, int height, int placeHolder) {
        showFixImage(null, url, imageView, width, height, placeHolder);

    }

    /**
     * title: 加载图片，带有监听返回图片
     *
     * @param url
     * @param imageView
     * @param width
     * @param height
     * @param placeHolder
     * @param bitmapListener
     * @return void
     */
    public void showFixImage(String url, YzImageView imageView, int width, int height, int placeHolder, IBitmapListener bitmapListener) {
        // blurDegree -1 later becomes the default blur radius of 40 in handleBitmap. getBlurBitmap
        // false means only the original bitmap is produced.
        showFixImage(url, imageView, width, height, placeHolder, bitmapListener, -1, false);
    }


    /**
     * title: 加载图片
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param width
     * @param height
     * @param placeHolder
     * @return void
     */
    public void showFixImage(IImageHost iImageHost, String url, YzImageView imageView, int width, int height, int placeHolder) {
        showFixImage(iImageHost, url, imageView, width, height, placeHolder, null, -1, false, false);
    }

    /**
     * title: 加载图片，带有监听返回图片
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param placeHolder
     * @param bitmapListener
     * @param getOrignalBitmap
     * @param getBlur
     * @return void
     */
    public void showFixImage(IImageHost iImageHost, String url, YzImageView imageView, int width, int height, int placeHolder, IBitmapListener bitmapListener, boolean getOrignalBitmap, boolean getBlur) {
        // Passes blurDegree -1, so a blur requested through this overload always uses the default
        // degree of 40.
        showFixImage(iImageHost, url, imageView, width, height, placeHolder, bitmapListener, -1, getOrignalBitmap, getBlur);
    }

    /**
     * title: 加载图片，返回模糊图片
     *
     * @param url
     * @param imageView
     * @param width
     * @param height
     * @param placeHolder
     * @param bitmapListener
     * @param blurDegree
     * @param getBlurBitmap
     * @return void
     */
    public void showFixImage(String url, YzImageView imageView, int width, int height, int placeHolder, IBitmapListener bitmapListener, int blurDegree, boolean getBlurBitmap) {
        showFixImage(null, url, imageView, width, height, placeHolder, bitmapListener, blurDegree, getBlurBitmap);
    }

    /**
     * title: 按指定宽高加载图片
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param width
     * @param height
     * @param placeHolder
     * @param bitmapListener
     * @param blurDegree
     * @param getBlurBitmap
     * @return void
     */
    public void showFixImage(IImageHost iImageHost, String url, YzImageView imageView, int width, int height, int placeHolder, IBitmapListener bitmapListener, int blurDegree, boolean getBlurBitmap) {
        // Forces getOrignalBitmap to true, so the listener always receives the original bitmap in
        // addition to any blurred one.
        showFixImage(iImageHost, url, imageView, width, height, placeHolder, bitmapListener, blurDegree, true, getBlurBitmap);
    }

    /**
     * title: 按指定宽高加载图片
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param width
     * @param height
     * @param placeHolder
     * @param bitmapListener
     * @param blurDegree
     * @param getOrignalBitmap
     * @param getBlurBitmap
     * @return void
     */
    public void showFixImage(IImageHost iImageHost, String url, YzImageView imageView, int width, int height, int placeHolder, IBitmapListener bitmapListener, int blurDegree, boolean getOrignalBitmap, boolean getBlurBitmap) {
        // animate is fixed at -1, so fixed-size loads always use Glide's default animation.
        showThumb(iImageHost, url, imageView, width, height, placeHolder, bitmapListener, blurDegree, getOrignalBitmap, getBlurBitmap, -1);
    }

    /**
     * title:   加载Gif图片
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @return void
     */
    public void showGifImage(YzImageView imageView, String url, boolean autoplay, int placeHolder) {
        // Only reorders the arguments to call the static variant below, which does not read any
        // instance state.
        showGifImage(imageView, url, placeHolder, autoplay);
    }
    /**
     * title:   加载Gif图片
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param autoplay
     * @return void
     */
    public static void showGifImage(YzImageView imageView,String url,int placeHolder,boolean autoplay){
        // Static so it can be called without init; with autoplay off the image is loaded as a
        // still bitmap drawn by Glide, otherwise DefaultRequest does the final drawing.
        RequestManager requestManager = Glide.with(imageView.getContext());
        DrawableTypeRequest<String> draweTypeRequest = requestManager.load(url);
        if(autoplay){
            draweTypeRequest.asGif();
        }else {
            // The bitmap request returned by asBitmap is kept and configured, so the placeholder
            // and cache settings apply to the still image drawn into the view. The return then
            // skips the GIF path below.
            BitmapTypeRequest<String> bitmapTypeRequest = draweTypeRequest.asBitmap();
            if(placeHolder!=-1){
                bitmapTypeRequest.placeholder(placeHolder);
            }
            // SOURCE caches only the downloaded original bytes, not resized results, so later
            // loads decode again from the cached source.
            bitmapTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            bitmapTypeRequest.into(imageView);
            return;
        }
        if(placeHolder!=-1){
            draweTypeRequest.placeholder(placeHolder);
        }
        // DefaultRequest returns true from onResourceReady, so it, rather than Glide, puts the
        // result on the view, and only while the view still expects this URL.
        draweTypeRequest.listener(new DefaultRequest(url,imageView));
        draweTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        draweTypeRequest.into(imageView);
    }

    /**
     * Pauses only the requests of the RequestManager that Glide.with returns for this context.
     * Loads started under other contexts or fragments keep running.
     */
    public void pause(Context context){
        Glide.with(context).pauseRequests();
    }
    /**
     * Counterpart to pause. It must receive the same context, or the paused manager stays paused.
     */
    public void resume(Context context){
        Glide.with(context).resumeRequests();
    }

    /**
     * title:   加载Gif图片
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @return void
     */
    public void showGifImage(YzImageView imageView, String url, int placeHolder, RequestListener mRequest) {
        // Unlike the static variant, this one caches with ALL and always takes the GIF path. The
        // caller's listener is optional, and without one Glide draws the result itself.
        RequestManager requestManager = Glide.with(imageView.getContext());
        DrawableTypeRequest<String> draweTypeRequest = requestManager.load(url);
        draweTypeRequest.asGif();
        draweTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (mRequest != null) {
            draweTypeRequest.listener(mRequest);
        }
        if (placeHolder != -1) {
            draweTypeRequest.placeholder(placeHolder);
        }
        draweTypeRequest.into(imageView);
    }


    /**
     * title:
     *
     * @param iImageHost
     * @param url
     * @param imageView
     * @param width
     * @param height
     * @param placeHolder
     * @param bitmapListener
     * @param blurDegree
     * @param getOrignalBitmap
     * @param getBlurBitmap
     * @param animate
     * @return void
     */
    public void showThumb(IImageHost iImageHost, String url, YzImageView imageView, int width, int height, int placeHolder, IBitmapListener bitmapListener, int blurDegree, boolean getOrignalBitmap, boolean getBlurBitmap, int animate) {
        // A null URL returns without drawing anything, not even a placeholder. An empty string
        // falls through and shows one.
        if (testHeap || url == null) {
            return;
        }
        // 默认男女头像按空地址处理，显示本地占位图
        if (url.contains(BOY_ICON) || url.contains(GIRL_ICON)) {
            // Clearing the URL makes the TextUtils.isEmpty test below true, which routes default
            // avatars to the placeholder branch.
            url = null;
        }
        // The literal text "null" in any letter case, such as "NULL", is treated like an empty
        // address.
        if (!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)) {
            DrawableTypeRequest<String> requestor = null;
            // With no host, an Activity context loads only while BaseApplication's activity stack
            // still contains it. Otherwise requestor stays null and nothing, not even a
            // placeholder, is drawn. Non-Activity contexts load without that check.
            if (iImageHost == null) {
                // 仅当Activity仍在栈中时才加载
                if (imageView.getContext() instanceof Activity) {
                    Activity activity = (Activity) imageView.getContext();
                    if (BaseApplication.getActivityStacks().contains(activity)) {
                        requestor = Glide.with(activity).load(url);
                    }
                } else {
                    requestor = Glide.with(imageView.getContext()).load(url);
                }
            } else if (iImageHost.getHostType() == 1) {
                // Host type 1 must really be an Activity and type 2 a support Fragment, or the
                // cast throws ClassCastException. Any other type leaves requestor null and skips
                // the load.
                requestor = Glide.with((Activity) iImageHost).load(url);
            } else if (iImageHost.getHostType() == 2) {
                requestor = Glide.with((Fragment) iImageHost).load(url);
            }
            // handle blur bitmap and origin bitmap
            if (requestor != null) {
                // The listener is attached only when there is something to deliver. It must be
                // attached before setGlideRequest, whose into call starts the request.
                if (getOrignalBitmap || getBlurBitmap || bitmapListener != null) {
                    handleBitmap(iImageHost, bitmapListener, blurDegree, getOrignalBitmap, getBlurBitmap, requestor);
                }

                setGlideRequest(requestor, imageView, width, height, placeHolder, animate);
            }
        } else {
            // The placeholder fallback order for a circular view is the explicit placeholder, then
            // the view's otherCircleHolder, then the circular default. Non-circular views fall
            // back straight to defaultPlaceHolder.
            if (imageView.isAsCircle()) {
                if (placeHolder == -1) {
                    if (imageView.getOtherCircleHolder() != -1) {
                        placeHolder = imageView.getOtherCircleHolder();
                    } else {
                        placeHolder = defaultPlaceHolderCircle;
                    }
                }
            } else {
                if (placeHolder == -1) {
                    placeHolder = defaultPlaceHolder;
                }
            }
            // The same host passes through, so the placeholder load follows the same scope and
            // Activity-stack rules as the URL load.
            showLocalThumb(iImageHost, placeHolder, imageView, width, height);
        }

    }

    /**
     * A null host counts as not finished, so the bitmap callbacks of host-less loads are always
     * delivered.
     */
    public boolean hostFinished(IImageHost imageHost) {
        return imageHost != null && imageHost.hasDestroy();
    }

    /**
     * Installs a RequestListener that reports failures, hands the drawable to the UI thread, and
     * can derive an original and a blurred bitmap on the shared pool. bitmapListener is
     * dereferenced in both callbacks.
     */
    private void handleBitmap(final IImageHost imageHost, final IBitmapListener bitmapListener, final int blurDegree, final boolean getOrignalBitmap, final boolean getBlurBitmap, DrawableTypeRequest<String> requestor) {
        if (!testHeap) {
            requestor.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Runs on whatever thread Glide uses for the callback. Returning false leaves
                    // Glide's own error handling in place.
                    bitmapListener.onFail(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(final GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    if (resource != null) {
                        // Bitmap conversion and blurring run on the pool so that they do not block
                        // the main thread during Glide's callback.
                        executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Posted first, so the drawable reaches the listener before either
                                // bitmap. Unlike the bitmap callbacks, this one is not checked
                                // against hostFinished.
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        bitmapListener.onUiThreadFinish(resource);
                                    }
                                });
                                if (getOrignalBitmap || getBlurBitmap) {
                                    // ARGB_4444 uses two bytes per pixel instead of four for
                                    // ARGB_8888, which halves memory at the cost of colour depth.
                                    // The same bitmap is both delivered and used as the blur
                                    // input.
                                    final Bitmap orignalBitmap = ImageUtil.drawableToBitmap(resource, Bitmap.Config.ARGB_4444);
                                    if (getOrignalBitmap) {
                                        getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The host is checked when the callback runs,
                                                // because it may have been destroyed while the
                                                // conversion ran on the pool thread.
                                                if (!hostFinished(imageHost)) {
                                                    bitmapListener.getOriginalBitmap(orignalBitmap);
                                                }
                                            }
                                        });

                                    }
                                    if (getBlurBitmap) {
                                        // -1 maps to a blur degree of 40. For example,
                                        // showFixImage(host, url, view, w, h, ph, listener, false,
                                        // true) arrives with -1 and blurs at 40, while an explicit
                                        // 10 stays 10.
                                        final Bitmap blurBitmap = ImageUtil.getBlurBitmap(orignalBitmap, blurDegree == -1 ? 40 : blurDegree);
                                        getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!hostFinished(imageHost)) {
                                                    bitmapListener.getBlurBitmap(blurBitmap);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                    // Returning false lets Glide still set the drawable on the target view. The
                    // listener work above only runs alongside the normal display.
                    return false;
                }
            });
        }
    }

    /**
     * title:加载动态图片
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param iRequestListener
     * @return void
     */
    public void loadGifImage(ImageView imageView, String url, int placeHolder, RequestListener iRequestListener) {
        // YzImageView loads through Glide and SimpleDraweeView through Fresco. Any other ImageView
        // type is silently ignored.
        if (imageView instanceof YzImageView) {
            Context context = imageView.getContext();
            // The destroyed check applies only to BaseActivity contexts. Other contexts load
            // without it.
            if (context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                if (baseActivity.isDestroy()) {
                    return;
                }
            }
            RequestManager requestManager = Glide.with(imageView.getContext());
            DrawableTypeRequest<String> draweTypeRequest = requestManager.load(url);
            draweTypeRequest.asGif();
            draweTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            if (iRequestListener != null) {
                draweTypeRequest.listener(iRequestListener);
            }
            if (placeHolder != -1) {
                draweTypeRequest.placeholder(placeHolder);
            }
            draweTypeRequest.into(imageView);
        } else if (imageView instanceof SimpleDraweeView) {
            // Fresco autoplays the animation. The placeholder is set on the view's hierarchy after
            // the controller is attached, and only when it is not -1.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(url).setAutoPlayAnimations(true).build();
            ((SimpleDraweeView) imageView).setController(controller);
            if (placeHolder != -1) {
                ((SimpleDraweeView) imageView).getHierarchy().setPlaceholderImage(placeHolder);
            }
        }

    }

    /**
     * Keeps recycled views from showing a stale GIF. It stamps the view with the requested URL and
     * draws a result only if the stamp still matches when the result arrives.
     */
    private static class DefaultRequest implements RequestListener<String, GlideDrawable>{
        private ImageView imageView;
        private String url;
        public DefaultRequest(String url,ImageView imageView){
            this.url = url;
            this.imageView = imageView;
            // Written in the constructor, so the most recent request for a view overwrites any
            // earlier stamp. The same key is read back in onResourceReady.
            imageView.setTag(1<<26,url);
        }
        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // 仅当View的tag仍是当前url时才显示
            if(imageView.getTag(1<<26).equals(url)){
                // Glide's GIF is decoded again from its raw bytes into the pl.droidsonroids
                // GifDrawable, which is then started. Bad data throws IOException, which is
                // printed and leaves the view unchanged.
                if(resource instanceof GifDrawable){
                    try {
                        GifDrawable gifDrawable = (GifDrawable)resource;
                        byte[] data = gifDrawable.getData();
                        pl.droidsonroids.gif.GifDrawable mGifDrawable = new pl.droidsonroids.gif.GifDrawable(data);
                        imageView.setImageDrawable(mGifDrawable);
                        mGifDrawable.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else {
                    imageView.setImageDrawable(resource);
                }

            }
            // Returning true tells Glide the resource was handled. Glide therefore never draws it
            // itself, and results whose URL no longer matches are dropped.
            return true;
        }


    }


    /**
     * Loads a drawable resource id under the same scope rules as showThumb. Circular and rounded
     * views are drawn through a RoundedBitmapDrawable instead of Glide transforms.
     */
    public void showLocalThumb(IImageHost iImageHost, Integer id, YzImageView imageView, int width, int height) {
        if (!testHeap) {
            DrawableTypeRequest<Integer> requestor = null;
            if (iImageHost == null) {
                if (imageView.getContext() instanceof Activity) {
                    Activity activity = (Activity) imageView.getContext();
                    if (BaseApplication.getActivityStacks().contains(activity)) {
                        requestor = Glide.with(activity).load(id);
                    }
                } else {
                    requestor = Glide.with(imageView.getContext()).load(id);
                }
            } else if (iImageHost.getHostType() == 1) {
                requestor = Glide.with((Activity) iImageHost).load(id);
            } else if (iImageHost.getHostType() == 2) {
                requestor = Glide.with((Fragment) iImageHost).load(id);
            }
            if (requestor != null) {
                // Both dimensions must be set for an override. For example, width -1 with height
                // 200 decodes at natural size.
                if (width != -1 && height != -1) {
                    requestor.override(width, height);
                }
                if (imageView.isAsCircle() || imageView.getRoundRadius() > 0) {
                    // The bitmap is center-cropped, then wrapped so that it is clipped either to a
                    // circle or to the view's corner radius. Circle takes precedence when both
                    // apply.
                    requestor.asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                            if (imageView.isAsCircle()) {
                                circularBitmapDrawable.setCircular(true);
                            } else {
                                circularBitmapDrawable.setCornerRadius(imageView.getRoundRadius());
                            }
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                } else {
                    requestor.into(imageView);
                }

            }
        }
    }

    /**
     * Convenience form with no host. The view's context decides whether the load happens.
     */
    public void showLocalThumb(Integer id, YzImageView imageView, int width, int height) {
        showLocalThumb(null, id, imageView, width, height);
    }

    /**
     * title:加载图片url
     *
     * @param context
     * @param url
     * @param simpleTarget
     * @return void
     */
    public void loadImageView(Context context, String url, SimpleTarget<?> simpleTarget) {
        loadImageView(context, url, -1, simpleTarget, -1, -1);
    }

    /**
     * title:加载图片url
     *
     * @param context
     * @param url
     * @param placeHolder
     * @param simpleTarget
     * @param w
     * @param h
     * @return void
     */
    public void loadImageView(Context context, String url, int placeHolder, SimpleTarget<?> simpleTarget, int w, int h) {
        // Unlike showThumb, this performs no null or default-avatar handling. url goes to Glide as
        // given, and -1 skips the placeholder or the override.
        if (!testHeap) {
            DrawableTypeRequest<String> requestor = Glide.with(context).load(url);
            if (placeHolder != -1) {
                requestor.placeholder(placeHolder);
            }
            if (w != -1 && h != -1) {
                requestor.override(w, h);
            }
            requestor.diskCacheStrategy(DiskCacheStrategy.ALL);
            // The wildcard target is cast to the raw type because into cannot accept
            // SimpleTarget<?> directly.
            requestor.into((SimpleTarget) simpleTarget);
        }
    }


    /**
     * title: 控制Bitmap取图的大小以及缓存方式
     *
     * @param requestor
     * @param imageView
     * @param width
     * @param height
     * @param placeHolder
     * @param animate
     * @return void
     */
    private void setGlideRequest(DrawableTypeRequest requestor, YzImageView imageView, int width, int height, int placeHolder, int animate) {
        if (testHeap) {
            return;
        }
        // 图片大小
        if (width != -1 && height != -1) {
            // Both dimensions must differ from -1. For example, showFixImage with (300, -1) leaves
            // the size to Glide.
            requestor.override(width, height);
        }

        // 剪裁模式
        if (imageView.isAsCircle() || imageView.getRoundRadius() > 0) {
            // With CENTER_CROP the image is cropped before shaping. Circular views crop and then
            // circle. Rounded views crop, fit and then round the corners.
            if (imageView.getActualImageScaleType() == ImageView.ScaleType.CENTER_CROP) {
                if (imageView.isAsCircle()) {
                    requestor.transform(new BitmapTransformation[]{new CenterCrop(imageView.getContext()), new GlideCircleTransform(imageView.getContext())});
                } else {
                    requestor.transform(new BitmapTransformation[]{new CenterCrop(imageView.getContext())
                            , new FitCenter(imageView.getContext())
                            , new GlideRoundTransform(imageView.getContext(), imageView.getRoundRadius())
                    });
                }

            } else {
                if (imageView.isAsCircle()) {
                    // For other scale types, circular views are only circled and rounded views are
                    // fitted then rounded. A view that is neither gets no transform.
                    requestor.transform(new BitmapTransformation[]{new GlideCircleTransform(imageView.getContext())});
                } else {
                    if(imageView.getRoundRadius()>0){
                        requestor.transform(new BitmapTransformation[]{new FitCenter(imageView.getContext()), new GlideRoundTransform(imageView.getContext(), imageView.getRoundRadius())  });
                    }

                }
            }
        }
        // 占位图
        if (placeHolder != -1) {
            // For circular views the explicit placeHolder is not used. otherCircleHolder wins,
            // then defaultPlaceHolderCircle. For example, placeHolder 5 with otherCircleHolder -1
            // gives defaultPlaceHolderCircle.
            if (imageView.isAsCircle()) {
                if (imageView.getOtherCircleHolder() != -1) {
                    requestor.placeholder(imageView.getOtherCircleHolder());
                } else {
                    requestor.placeholder(defaultPlaceHolderCircle);
                }
            } else {
                requestor.placeholder(placeHolder);
            }
        } else {
            // With no explicit placeholder, one is set only when the view declares its own
            // placeholder image. Circular views still use the circular holders instead of that
            // image.
            if (imageView.getPlaceholderImage() != -1) {
                if (imageView.isAsCircle()) {
                    if (imageView.getOtherCircleHolder() != -1) {
                        requestor.placeholder(imageView.getOtherCircleHolder());
                    } else {
                        requestor.placeholder(defaultPlaceHolderCircle);
                    }
                } else {
                    requestor.placeholder(imageView.getPlaceholderImage());
                }
            }
        }

        // 设置动画
        if (animate != -1) {
            // animate is an animation resource id. -1 keeps Glide's default.
            requestor.animate(animate);
        }
        // 加载模式
        requestor.diskCacheStrategy(DiskCacheStrategy.ALL);
        // ALL caches both the source and the transformed result. into starts the load, so every
        // setting above must be applied first.
        requestor.into(imageView);
    }


    /**
     * Fluent builder for init. A setter left uncalled leaves its id at 0.
     */
    public static class Config {
        private int defaultPlaceHolderCircle;
        private int defaultPlaceHolder;

        public Config() {

        }

        public Config defaultPlaceHolder(int defaultPlaceHolder) {
            this.defaultPlaceHolder = defaultPlaceHolder;
            return this;
        }

        public Config defaultCirclePlaceHolder(int defaultCirclePlaceHolder) {
            this.defaultPlaceHolderCircle = defaultCirclePlaceHolder;
            return this;
        }
    }

    /**
     * Delivers a bitmap to the listener without any view. It ignores testHeap, and url must be
     * non-null because contains is called on it.
     */
    public void getBitmapWithoutImageView(Context context, String url, int width, int height, boolean asCircle, int roundRadius, int holderPlace, final IBitmapListener iBitmapListener) {

        // A default-avatar URL becomes a null model, so Glide is asked to load null rather than
        // the avatar address.
        String loadUrl = (url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON))?null:url;

        BitmapTypeRequest<String> bitmapTypeRequest = Glide.with(context).load(loadUrl).asBitmap();
        if (asCircle) {
            // Circle takes precedence over roundRadius. Both shapes are center-cropped first, and
            // with neither the bitmap keeps its scaled shape.
            bitmapTypeRequest.transform(new CenterCrop(context), new GlideCircleTransform(context));
        } else if (roundRadius > 0) {
            bitmapTypeRequest.transform(new CenterCrop(context), new GlideRoundTransform(context, roundRadius));
        }
        if (width > 0 && height > 0) {
            bitmapTypeRequest.override(width, height);
        }
        // Here 0 and negative values mean "not set", unlike the -1 sentinel used elsewhere. For
        // example, width 0 with height 100 skips the override.
        if (holderPlace > 0) {
            bitmapTypeRequest.placeholder(holderPlace);
        }
        bitmapTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        bitmapTypeRequest.into(new SimpleTarget<Bitmap>(){
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Only getOriginalBitmap and onFail are ever called from this target.
                // onUiThreadFinish and getBlurBitmap stay unused on this path.
                iBitmapListener.getOriginalBitmap(resource);
            }
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                iBitmapListener.onFail(e);
            }
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }
        });

    }


    /**
     * No-op IBitmapListener, so callers can override just the callbacks they need.
     */
    public static class SimpleBitmapListener implements IBitmapListener {

        @Override
        public void getOriginalBitmap(Bitmap bitmap) {

        }

        @Override
        public void getBlurBitmap(Bitmap blurbitmap) {

        }

        @Override
        public void onUiThreadFinish(Drawable resource) {

        }

        @Override
        public void onFail(Exception e) {

        }
    }

}
