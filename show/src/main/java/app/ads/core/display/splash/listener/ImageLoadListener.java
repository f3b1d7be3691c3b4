package app.ads.core.display.splash.listener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meta.box.ad.relive.splash.SplashAdView;

/**
 * The relive splash image loaded: the ad shows and its five-second skip countdown starts; not
 * loaded: the ad is not shown.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public static final long SHOW_MILLIS = 5000;
    private final SplashAdView view;

    public ImageLoadListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (view.listener != null) {
            view.listener.onAdShowError(-1, e == null ? "image not loaded" : e.getMessage());
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (view.listener != null) {
            view.listener.onAdShow();
        }
        view.countDownTimer = view.new SkipCountDownTimer(SHOW_MILLIS, 1000);
        view.countDownTimer.start();
        return false;
    }
}
