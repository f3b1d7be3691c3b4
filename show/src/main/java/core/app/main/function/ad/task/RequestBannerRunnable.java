package core.app.main.function.ad.task;

import android.app.Activity;

import com.meta.box.function.ad.receiver.BannerAdReceiver;

import java.lang.ref.WeakReference;

import core.app.main.function.ad.banner.BannerAdController;
import core.app.main.function.ad.holder.BannerAdHolder;

/**
 * The banner asked for by itself (the remote switch for it on) some seconds after the game came to
 * the front: once per game start, over the game's resumed screen.
 */
public final class RequestBannerRunnable implements Runnable {
    private final BannerAdReceiver receiver;
    private final String gamePkg;

    public RequestBannerRunnable(BannerAdReceiver receiver, String gamePkg) {
        this.receiver = receiver;
        this.gamePkg = gamePkg;
    }

    @Override
    public void run() {
        WeakReference<Activity> ref = receiver.getCurActivityRef();
        Activity activity = ref == null ? null : ref.get();
        BannerAdController controller = BannerAdController.INSTANCE;
        if (activity == null || BannerAdHolder.application == null
                || !controller.canRequestBannerAd(gamePkg, BannerAdReceiver.gamePos)) {
            return;
        }
        BannerAdReceiver.isExecAutoRequestBanner = true;
        controller.requestBannerAd(BannerAdHolder.application, BannerAdReceiver.gamePos, gamePkg,
                BannerAdReceiver.gameKey, activity.getWindowManager(), 0L);
    }
}
