package sdk.core.internal.ad.impl.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.meta.android.bobtail.ads.api.AdRequestParam;
import com.meta.android.bobtail.ads.api.AdVideoPlayParam;
import com.meta.android.bobtail.ads.api.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.IRewardVideoAd;
import com.meta.android.bobtail.manager.core.AdRequestManagerImpl;
import com.meta.android.jerry.JerryStatsListener;
import com.meta.android.jerry.SdkConfig;
import com.meta.android.jerry.bean.AdPlacement;
import com.meta.android.jerry.manager.IAgentJerry;
import com.meta.android.jerry.manager.IBannerAdManager;
import com.meta.android.jerry.manager.IInterstitialAdManager;
import com.meta.android.jerry.manager.IMultiSplashAdManager;
import com.meta.android.jerry.manager.INativeAdManager;
import com.meta.android.jerry.manager.ISplashAdManager;
import com.meta.android.jerry.manager.IVideoAdManager;
import com.meta.android.jerry.protocol.AdProviderType;
import com.meta.android.jerry.protocol.ContextExtra;
import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IBannerAd;
import com.meta.android.jerry.protocol.ad.IMultiSplashAd;
import com.meta.android.jerry.protocol.ad.INativeAd;
import com.meta.android.jerry.protocol.ad.ISplashAd;
import com.meta.android.jerry.protocol.ad.IVideoAd;
import com.meta.android.sdk.common.log.LoggerHelper;
import com.meta.android.jerry.protocol.LoadCallback;
import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.JerryBannerAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ad aggregator behind {@link com.meta.android.jerry.JerryApi}: one agent per process. Its
 * splash manager asks the splash network (Tencent's splash ad) for an ad when the splash shows
 * one; its banner manager asks the banner network (Tencent's banner) when a banner is loaded or
 * preloaded; its video manager asks the program's own ad SDK (bobtail, {@link AdProviderType#BOBTAIL})
 * for the position's reward video; the native and interstitial managers have no network joined to
 * them in this build, so their loads end in "no fill".
 */
public final class AgentHolder implements IAgentJerry {

    private static final String TAG = "AgentHolder";

    /** The splash placement's unit id at the splash network. */
    public static final String SPLASH_POS_ID = "splash";
    /** The banner placement's unit id at the banner network. */
    public static final String BANNER_POS_ID = "banner";

    public static final class AgentRef {
        public static final IAgentJerry INSTANCE = new AgentHolder();
    }

    private Context context;
    private SdkConfig sdkConfig;
    private JerryStatsListener statsListener;
    private AdPlacement jointOperationPlacement;

    private final ISplashAdManager splashAdManager = new SplashManager();
    private final IMultiSplashAdManager multiSplashAdManager = new MultiSplashManager();
    private final NoFillManager noFillManager = new NoFillManager();
    private final BannerManager bannerManager = new BannerManager();
    private final VideoManager videoManager = new VideoManager();

    private AgentHolder() {
    }

    @Override
    public int transferInterModelPos(int pos) {
        return PositionUtil.transferInterModelPos(pos);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ISplashAdManager getSplashAdManager() {
        return splashAdManager;
    }

    @Override
    public IMultiSplashAdManager getMultiSplashAdManager() {
        return multiSplashAdManager;
    }

    @Override
    public IInterstitialAdManager getInterstitialAdManager() {
        return noFillManager;
    }

    @Override
    public INativeAdManager getNativeAdManager() {
        return noFillManager;
    }

    @Override
    public IBannerAdManager getBannerAdManager() {
        return bannerManager;
    }

    @Override
    public IVideoAdManager getVideoAdManger() {
        return videoManager;
    }

    @Override
    public void init(Application application, SdkConfig sdkConfig) {
        init(application, sdkConfig, null);
    }

    @Override
    public void init(Application application, SdkConfig sdkConfig, JerryStatsListener statsListener) {
        this.context = application;
        this.sdkConfig = sdkConfig;
        this.statsListener = statsListener;
        AdCallbackHolder.Holder.INSTANCE.willExpiredCallback = sdkConfig == null ? null : sdkConfig.getWillExpiredCallback();
    }

    @Override
    public void initJointOperationAds(AdPlacement adPlacement) {
        this.jointOperationPlacement = adPlacement;
    }

    /** Splash: the ad is fetched from the network when shown, into the caller's container. */
    private static final class SplashManager implements ISplashAdManager {

        @Override
        public void show(Activity activity, ViewGroup containerView, ISplashAd.SplashAdListener listener) {
            show(activity, containerView, listener, false);
        }

        @Override
        public void show(Activity activity, ViewGroup containerView, ISplashAd.SplashAdListener listener, boolean isAutoReload) {
            SplashAD ad = new SplashAD(activity, SPLASH_POS_ID, new SplashADListener() {
                @Override
                public void onADPresent() {
                    listener.onShow();
                }

                @Override
                public void onADClicked() {
                    listener.onShowClick();
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    listener.onShowTick(millisUntilFinished / 1000);
                }

                @Override
                public void onADDismissed() {
                    listener.onShowClose();
                }

                @Override
                public void onNoAD(AdError error) {
                    LoggerHelper.getInstance().d(TAG, "splash no ad", error.getErrorCode(), error.getErrorMsg());
                    listener.onShowError(error.getErrorCode(), error.getErrorMsg());
                }
            }, 0);
            ad.fetchAndShowIn(containerView);
        }

        /** A splash ad is fetched together with its show, so none waits ready beforehand. */
        @Override
        public boolean isAdReady() {
            return false;
        }

        @Override
        public void prepareSplashAd() {
        }
    }

    /**
     * Splash of an ad position (the splash before a game): fetched from the splash network when
     * shown, as the app's splash is.
     */
    private static final class MultiSplashManager implements IMultiSplashAdManager {

        @Override
        public void show(int pos, Activity activity, ViewGroup adContainer, IMultiSplashAd.IMultiSplashAdListener listener,
                         ContextExtra extra, long loadTimeout) {
            SplashAD ad = new SplashAD(activity, SPLASH_POS_ID, new SplashADListener() {
                @Override
                public void onADPresent() {
                    listener.onShow(Collections.singletonMap("pos", String.valueOf(pos)));
                }

                @Override
                public void onADClicked() {
                    listener.onShowClick();
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                }

                @Override
                public void onADDismissed() {
                    listener.onShowClose();
                }

                @Override
                public void onNoAD(AdError error) {
                    LoggerHelper.getInstance().d(TAG, "splash of pos", pos, "no ad", error.getErrorCode(), error.getErrorMsg());
                    listener.onShowError(error.getErrorCode(), error.getErrorMsg());
                }
            }, 0);
            ad.fetchAndShowIn(adContainer);
        }

        /** A splash ad is fetched together with its show, so none waits ready beforehand. */
        @Override
        public boolean isAdReady(int type) {
            return false;
        }

        @Override
        public <T extends BaseAd> List<T> fetch(LoadConfig config) {
            return Collections.emptyList();
        }

        @Override
        public void preload(LoadConfig config) {
        }
    }

    /**
     * Banners from the banner network: a load takes a preloaded banner when one is ready, else
     * asks the network; a preload asks the network and keeps what it answers.
     */
    private final class BannerManager implements IBannerAdManager {

        private final List<TencentBannerAd> preloaded = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseAd> List<T> fetch(LoadConfig config) {
            synchronized (preloaded) {
                List<T> ads = new ArrayList<>();
                for (TencentBannerAd ad : preloaded) {
                    if (ad.isAdReady()) ads.add((T) ad);
                }
                preloaded.removeAll(ads);
                return ads;
            }
        }

        @Override
        public void preload(LoadConfig config) {
            if (context == null) return;
            TencentBannerAd ad = newAd(config);
            ad.loadAd(context, config, new LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    synchronized (preloaded) {
                        preloaded.add(ad);
                    }
                }

                @Override
                public void onLoadFail(String errorMsg) {
                    LoggerHelper.getInstance().d(TAG, "banner preload", errorMsg);
                }
            });
        }

        @Override
        public void load(LoadConfig loadConfig, IBannerAd.IBannerAdLoadListener listener) {
            List<TencentBannerAd> ready = fetch(loadConfig);
            if (!ready.isEmpty()) {
                listener.onAdReceived(new ArrayList<>(ready));
                return;
            }
            if (context == null) {
                listener.onAdLoadFailed("not initialised");
                return;
            }
            TencentBannerAd ad = newAd(loadConfig);
            ad.loadAd(context, loadConfig, new LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    listener.onAdReceived(Collections.singletonList(ad));
                }

                @Override
                public void onLoadFail(String errorMsg) {
                    listener.onAdLoadFailed(errorMsg);
                }
            });
        }

        private TencentBannerAd newAd(LoadConfig config) {
            TencentBannerAd ad = new TencentBannerAd(new AdInfo.Builder().setProvider("tencent").setUnitId(BANNER_POS_ID).build());
            ad.pos = config.pos;
            return ad;
        }
    }

    /** One banner of the banner network, put into the caller's container when shown. */
    private static final class TencentBannerAd extends JerryBannerAd {

        private UnifiedBannerView view;
        private LoadCallback loadCallback;
        private IBannerAd.BannerAdListener showListener;
        private boolean loaded;

        TencentBannerAd(AdInfo adInfo) {
            super(adInfo);
        }

        @Override
        public void loadAd(Context context, LoadConfig adConfig, LoadCallback callback) {
            loadAd(context, adConfig, callback, null);
        }

        @Override
        public void loadAd(Context context, LoadConfig adConfig, LoadCallback callback, com.meta.android.jerry.protocol.ad.AdEventListener eventListener) {
            loadCallback = callback;
            view = new UnifiedBannerView(context, adInfo.unitId, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError error) {
                    LoggerHelper.getInstance().d(TAG, "banner no ad", error.getErrorCode(), error.getErrorMsg());
                    loadCallback.onLoadFail(error.getErrorMsg());
                }

                @Override
                public void onADReceive() {
                    loaded = true;
                    loadCallback.onLoadSuccess();
                }

                @Override
                public void onADExposure() {
                    isShown = true;
                    if (showListener != null) showListener.onShow();
                }

                @Override
                public void onADClicked() {
                    if (showListener != null) showListener.onShowClick();
                }
            });
            view.loadAD();
        }

        @Override
        public boolean isAdReady() {
            return loaded && !isShown;
        }

        /** The network's banner does not rotate in this build. */
        @Override
        public void setRefresh(int second) {
        }

        @Override
        public void showAd(ViewGroup viewGroup, IBannerAd.BannerAdListener bannerAdListener, ContextExtra extra) {
            if (!isAdReady()) {
                bannerAdListener.onShowError("banner not ready");
                return;
            }
            showListener = bannerAdListener;
            viewGroup.removeAllViews();
            viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Reward videos of the program's own ad SDK: the position's number is the unit asked of its
     * request manager; a preload keeps what it answers until it is shown (a fetch, as the in-game
     * ads' readiness check makes, leaves it there).
     */
    private static final class VideoManager implements IVideoAdManager {

        private final List<BobtailVideoAd> preloaded = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseAd> List<T> fetch(LoadConfig config) {
            synchronized (preloaded) {
                List<T> ads = new ArrayList<>();
                for (Iterator<BobtailVideoAd> it = preloaded.iterator(); it.hasNext(); ) {
                    BobtailVideoAd ad = it.next();
                    if (!ad.isAdReady()) it.remove();
                    else if (ad.pos == config.pos) ads.add((T) ad);
                }
                return ads;
            }
        }

        @Override
        public void preload(LoadConfig config) {
            request(config, new IVideoAd.IVideoAdLoadListener() {
                @Override
                public void onAdReceived(List<IVideoAd> ads) {
                    synchronized (preloaded) {
                        for (IVideoAd ad : ads) preloaded.add((BobtailVideoAd) ad);
                    }
                }

                @Override
                public void onAdLoadFailed(String error) {
                    LoggerHelper.getInstance().d(TAG, "video preload", config.pos, error);
                }
            });
        }

        @Override
        public void load(LoadConfig loadConfig, IVideoAd.IVideoAdLoadListener listener) {
            List<BobtailVideoAd> ready = fetch(loadConfig);
            if (!ready.isEmpty()) {
                listener.onAdReceived(new ArrayList<>(ready));
                return;
            }
            request(loadConfig, listener);
        }

        /** As {@link #load(LoadConfig, IVideoAd.IVideoAdLoadListener)}; no answer within the timeout fails the load, a later one is dropped. */
        @Override
        public void load(LoadConfig loadConfig, IVideoAd.IVideoAdLoadListener listener, long timeoutMillis) {
            AtomicBoolean answered = new AtomicBoolean();
            Handler main = new Handler(Looper.getMainLooper());
            Runnable timeout = () -> {
                if (answered.compareAndSet(false, true)) listener.onAdLoadFailed("timeout");
            };
            main.postDelayed(timeout, timeoutMillis);
            load(loadConfig, new IVideoAd.IVideoAdLoadListener() {
                @Override
                public void onAdReceived(List<IVideoAd> ads) {
                    main.removeCallbacks(timeout);
                    if (answered.compareAndSet(false, true)) listener.onAdReceived(ads);
                }

                @Override
                public void onAdLoadFailed(String error) {
                    main.removeCallbacks(timeout);
                    if (answered.compareAndSet(false, true)) listener.onAdLoadFailed(error);
                }
            });
        }

        private static void request(LoadConfig config, IVideoAd.IVideoAdLoadListener listener) {
            String unitId = String.valueOf(config.pos);
            AdRequestManagerImpl.getInstance().loadRewardVideoAd(new AdRequestParam.Builder().setUnitId(unitId).build(),
                    new IRewardVideoAd.RewardVideoListener() {
                        @Override
                        public void onAdLoaded(IRewardVideoAd ad) {
                            BobtailVideoAd videoAd = new BobtailVideoAd(ad, unitId);
                            videoAd.pos = config.pos;
                            listener.onAdReceived(Collections.singletonList(videoAd));
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            listener.onAdLoadFailed(msg);
                        }
                    });
        }
    }

    /** One reward video of the program's own ad SDK, played on its reward-video page when shown. */
    private static final class BobtailVideoAd extends BaseAd implements IVideoAd {

        private final IRewardVideoAd ad;

        BobtailVideoAd(IRewardVideoAd ad, String unitId) {
            super(new AdInfo.Builder().setProvider(AdProviderType.BOBTAIL).setUnitId(unitId).build());
            this.ad = ad;
        }

        @Override
        public boolean isAdReady() {
            return !isShown && ad.isAdReady();
        }

        @Override
        public void showAd(Activity activity, VideoAdListener listener) {
            showAd(activity, listener, null);
        }

        @Override
        public void showAd(Activity activity, VideoAdListener listener, ContextExtra extra) {
            if (!isAdReady()) {
                listener.onShowError("video not ready");
                return;
            }
            isShown = true;
            ad.setInteractionListener(new IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener() {
                @Override
                public void onVideoReward() {
                    listener.onShowReward();
                }

                @Override
                public void onAdComplete() {
                }

                @Override
                public void onAdClicked() {
                    listener.onShowClick();
                }

                @Override
                public void onAdClose() {
                    listener.onShowClose();
                }

                @Override
                public void onAdShow() {
                    listener.onShow(getAdEventInfo());
                }

                @Override
                public void onAdShowError(int code, String msg) {
                    listener.onShowError(msg);
                }
            });
            AdVideoPlayParam.Builder param = new AdVideoPlayParam.Builder();
            if (extra != null) param.setPos(extra.pos).setGamePackageName(extra.game);
            ad.showAd(activity, param.build());
        }
    }

    /** The formats no network serves in this build: every load ends in "no fill". */
    private static final class NoFillManager implements IInterstitialAdManager, INativeAdManager, IBannerAdManager {

        private static final String NO_FILL = "no fill";

        @Override
        public <T extends BaseAd> List<T> fetch(LoadConfig config) {
            return Collections.emptyList();
        }

        @Override
        public void preload(LoadConfig config) {
        }

        @Override
        public void load(LoadConfig loadConfig, com.meta.android.jerry.protocol.ad.IInterstitialAd.IInterstitialAdLoadListener listener) {
            listener.onAdLoadFailed(-1, NO_FILL);
        }

        @Override
        public void load(LoadConfig loadConfig, INativeAd.INativeAdLoadListener listener) {
            listener.onAdLoadFailed(NO_FILL);
        }

        @Override
        public void load(LoadConfig loadConfig, IBannerAd.IBannerAdLoadListener listener) {
            listener.onAdLoadFailed(NO_FILL);
        }
    }
}
