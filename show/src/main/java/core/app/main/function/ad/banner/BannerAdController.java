package core.app.main.function.ad.banner;

import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meta.android.jerry.JerryApi;
import com.meta.android.jerry.protocol.ContextExtra;
import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.IBannerAd;
import com.meta.box.databinding.ViewBannerAdBinding;

import java.util.List;

import timber.log.Timber;

/**
 * The banner over a running game: asked of the ad aggregator for the game's ad position and, when
 * one comes, shown in a window of its own at the bottom of the game's screen (view_banner_ad: the
 * ad's container and a close button). One banner at a time; closed by its button, by the ad, or by
 * the game's close broadcast.
 */
public final class BannerAdController {
    public static final BannerAdController INSTANCE = new BannerAdController();

    public static boolean isShownBanner;
    /** The window manager of the screen the banner is on (null: none shown). */
    public static WindowManager windowManager;
    private static View bannerView;
    private static String shownPkg;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private BannerAdController() {
    }

    public final boolean canRequestBannerAd(String gamePkg, int pos) {
        return !isShownBanner && !TextUtils.isEmpty(gamePkg);
    }

    public final void requestBannerAd(Application metaApp, int pos, String gamePkg, String gameKey,
                                      WindowManager windowManager, long delay) {
        handler.postDelayed(() -> {
            LoadConfig config = new LoadConfig.Builder().setPos(pos).setAppUid(gameKey).build();
            JerryApi.get().getBannerAdManager().load(config, new IBannerAd.IBannerAdLoadListener() {
                @Override
                public void onAdReceived(List<IBannerAd> ads) {
                    handler.post(() -> showBannerAd(metaApp, ads.get(0), pos, gamePkg, windowManager));
                }

                @Override
                public void onAdLoadFailed(String error) {
                    Timber.d("banner of %s: %s", gamePkg, error);
                }
            });
        }, delay);
    }

    private void showBannerAd(Application metaApp, IBannerAd ad, int pos, String gamePkg, WindowManager wm) {
        if (isShownBanner || !ad.isAdReady()) return;
        ViewBannerAdBinding binding = ViewBannerAdBinding.inflate(LayoutInflater.from(metaApp));
        binding.tvClose.setOnClickListener(v -> removeWindowManager(gamePkg));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        wm.addView(binding.getRoot(), params);
        bannerView = binding.getRoot();
        windowManager = wm;
        shownPkg = gamePkg;
        isShownBanner = true;
        ad.showAd(binding.flAdContainer, new IBannerAd.BannerAdListener() {
            @Override
            public void onShow() {
                Timber.d("banner shown over %s", gamePkg);
            }

            @Override
            public void onShowClick() {
                Timber.d("banner clicked over %s", gamePkg);
            }

            @Override
            public void onShowClose() {
                removeWindowManager(gamePkg);
            }

            @Override
            public void onShowError(String errorMsg) {
                Timber.d("banner over %s: %s", gamePkg, errorMsg);
                removeWindowManager(gamePkg);
            }
        }, new ContextExtra.Builder().setPos(pos).setGame(gamePkg).build());
    }

    /** Takes the game's banner off the screen (another game's stays). */
    public final void removeWindowManager(String gamePkg) {
        if (bannerView == null || !TextUtils.equals(gamePkg, shownPkg)) return;
        try {
            windowManager.removeViewImmediate(bannerView);
        } catch (IllegalArgumentException e) {
            // the game's screen and its windows are already gone
            Timber.w(e);
        }
        bannerView = null;
        windowManager = null;
        shownPkg = null;
        isShownBanner = false;
    }
}
