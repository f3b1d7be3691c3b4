package app.ads.core.display.splash.listener;

import com.meta.box.ad.relive.splash.SplashAdView;

/** Lets the splash view report a tap on the ad again. */
public final class ClickResetRunnable implements Runnable {
    private final SplashAdView view;

    public ClickResetRunnable(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clicked.set(false);
    }
}
