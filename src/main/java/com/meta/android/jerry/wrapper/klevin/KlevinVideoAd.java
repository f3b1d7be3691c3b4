/*
 * Adapts a Klevin rewarded video to the JerryVideoAd contract. loadAd builds one RewardAdRequest
 * and passes it to RewardAd.load with an inner load listener. On success, that listener stores the
 * returned RewardAd, marks it cached and attaches the inner interaction listener. showAd plays the
 * ad only when both a RewardAd and the cached flag are present; otherwise it reports an error code
 * to the caller. Both inner listeners forward SDK events to the per-show listener and the shared
 * AdEventListener, recording time gaps in extraEventInfo against loadStartTime, onAdLoadedTime and
 * onAdShowTime.
 */
package com.meta.android.jerry.wrapper.klevin;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.meta.android.jerry.protocol.ContextExtra;
import com.meta.android.jerry.protocol.LoadCallback;
import com.meta.android.jerry.protocol.ad.AdEventListener;
import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.IMultiVideoAd;
import com.meta.android.jerry.protocol.ad.multivideo.JerryVideoAd;
import com.meta.android.sdk.common.log.LoggerHelper;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import java.util.HashSet;
import java.util.Set;

/**
 * klevin sdk 广告
 */
public class KlevinVideoAd extends JerryVideoAd {
    public static final String TAG = KlevinVideoAd.class.getSimpleName();
    /**
     * Set on the first click, so AdEventListener.onShowClick fires once per object, while the
     * per-show listener still hears every click.
     */
    public boolean clickReported;
    /**
     * Null until onAdLoaded receives a non-null ad; showAd treats null as nothing loaded and
     * answers code 10000.
     */
    public RewardAd rewardAd;
    /**
     * Stored by loadAd and read by both inner listeners; when null, events only reach the log and
     * the per-show listener.
     */
    public AdEventListener eventListener;
    /**
     * Set by showAd right before playback, so later event callbacks report the context of the show
     * that started them.
     */
    public ContextExtra contextExtra;
    /**
     * Created by the first loadAd; because it is then non-null, any later loadAd call skips
     * issuing a new request.
     */
    public KlevinRewardLoadListener rewardLoadListener;
    /**
     * Created in loadAd before the request, so it already exists when onAdLoaded attaches it to
     * the returned RewardAd.
     */
    public KlevinRvAdInteractionListener interactionListener;

    public KlevinVideoAd(AdInfo info) {
        super(info);
    }

    @Override
    public boolean isAdReady() {
        // The null guard keeps this log line from throwing when isAdReady is called before any
        // load.
        LoggerHelper.getInstance().d(TAG, "KlevinVideoAd", rewardLoadListener != null && rewardLoadListener.isCached());
        boolean isCached = false;
        if (rewardAd != null && rewardLoadListener != null) {
            isCached = rewardLoadListener.isCached();
            LoggerHelper.getInstance().d(TAG, "isAdReady", true);
        } else {
            LoggerHelper.getInstance().d(TAG, "isAdReady", "unCached or shown");
        }
        return isCached;
    }

    /**
     * Only the first call on an object loads; later calls return without a request and without
     * registering their callback.
     */
    @Override
    public void loadAd(Context context, LoadCallback callback, AdEventListener eventListener) {
        // Set before the guard, so even an ignored call moves the start point of the load gaps;
        // e.g. a start at 2000 ms and a load at 2600 ms gives a load time of 600.
        loadStartTime = System.currentTimeMillis();
        if (rewardLoadListener == null) {
            rewardLoadListener = new KlevinRewardLoadListener();
            rewardLoadListener.addLoadCallback(callback);
            this.eventListener = eventListener;
            interactionListener = new KlevinRvAdInteractionListener();
            RewardAdRequest.Builder addExtraBuilder = new RewardAdRequest.Builder();
            // The unit id must parse as a long; otherwise NumberFormatException leaves loadAd here
            // after the listeners exist, so later loadAd calls are skipped as well.
            addExtraBuilder
                    .autoMute(false)
                    .setRewardTrigger(5)
                    .setPosId(Long.parseLong(this.adInfo.getUnitId()))
                    .setAdCount(1);

            RewardAdRequest rewardAdRequest = addExtraBuilder.build();
            // Loading is asynchronous; the result arrives at rewardLoadListener, which also holds
            // the callback registered above.
            RewardAd.load(rewardAdRequest, rewardLoadListener);
            LoggerHelper.getInstance().d(TAG, "load id : ", adInfo.getProvider(), adInfo.getUnitId(), "klevin video");
            // onAdLoad means the request was issued; success or failure comes later through the
            // load listener.
            if (eventListener != null) {
                eventListener.onAdLoad(this);
            }
        }
    }

    /**
     * Notifies eventListener of the show request first. Playback then happens only if a RewardAd
     * exists and is cached; otherwise the caller gets 10000 (nothing loaded) or 10001 (loaded but
     * not cached).
     */
    @Override
    public void showAd(final Activity activity, final IMultiVideoAd.IMultiVideoAdListener listener, ContextExtra contextExtra) {
        // Measured from onAdLoadedTime, which is also stamped on a load error; e.g. a load at 5000
        // ms and a show call at 8000 ms gives 3000.
        extraEventInfo.setInvokeShowTime(System.currentTimeMillis() - onAdLoadedTime);
        if (eventListener != null) {
            eventListener.onAppInvokeShow(this, contextExtra);
        }
        if (rewardAd != null && interactionListener != null) {
            // rewardLoadListener cannot be null here, because a RewardAd is only ever stored by
            // that listener.
            LoggerHelper.getInstance().d(TAG, "KlevinVideoAd", rewardLoadListener.isCached());
            boolean isCached = false;
            // Since rewardAd is already known to be non-null, only the cached flag decides the
            // outcome.
            if (rewardAd != null && rewardLoadListener != null) {
                isCached = rewardLoadListener.isCached();
                LoggerHelper.getInstance().d(TAG, "isAdReady", true);
            } else {
                LoggerHelper.getInstance().d(TAG, "isAdReady", "unCached or shown");
            }
            if (isCached) {
                // The listener and context are set before rewardAd.show(), so events raised during
                // playback reach this show's caller.
                this.contextExtra = contextExtra;
                interactionListener.setListener(listener);
                interactionListener.setShowId(System.currentTimeMillis());
                rewardAd.show();
                // Marked as shown as soon as show() is requested, not when the SDK calls onAdShow.
                setShown(true);
                LoggerHelper.getInstance().d("IVideoAd", "showAd", this.toString(), adInfo.getProvider(), adInfo.getUnitId());
            } else {
                if (listener != null) {
                    listener.onShowError(10001, "ad not ready");
                }
            }
        } else {
            if (listener != null) {
                listener.onShowError(10000, "ad not load");
            }
        }

    }


    /**
     * Attached to the RewardAd in onAdLoaded. It times each playback event against onAdShowTime or
     * onAdLoadedTime, then passes it to the show listener and eventListener.
     */
    @Keep
    public class KlevinRvAdInteractionListener implements RewardAd.RewardAdListener {

        private long showId;
        /**
         * Set per show by showAd; before that, events reach only eventListener.
         */
        private IMultiVideoAd.IMultiVideoAdListener listener;

        private boolean sendShow;
        private boolean sendClick;

        @Override
        public void onAdShow() {
            LoggerHelper.getInstance().d(TAG, "onVideoPlayStart", listener, adInfo.getProvider(), adInfo.getUnitId());
            // Base for the click, complete, reward, skip and close gaps; e.g. shown at 10000 ms
            // and closed at 40000 ms gives a close gap of 30000.
            onAdShowTime = System.currentTimeMillis();
            extraEventInfo.setShowTimeGap(onAdShowTime - onAdLoadedTime);
            if (listener != null) {
                listener.onShow(getAdEventInfo());
            }
            if (eventListener != null) {
                eventListener.onShow(KlevinVideoAd.this, contextExtra);
            }

            if (!sendShow) {
                sendShow = true;

            }
        }

        @Override
        public void onAdClick() {
            LoggerHelper.getInstance().d(TAG, "onAdClicked", listener);
            extraEventInfo.setClickTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (listener != null) {
                listener.onShowClick();
            }
            if (eventListener != null && !clickReported) {
                clickReported = true;
                eventListener.onShowClick(KlevinVideoAd.this, contextExtra);
            }

            if (!sendClick) {
                sendClick = true;

            }
        }

        @Override
        public void onVideoComplete() {
            LoggerHelper.getInstance().d(TAG, "onVideoPlayEnd", listener);
            extraEventInfo.setCompleteTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (eventListener != null) {
                eventListener.onShowComplete(KlevinVideoAd.this, contextExtra);
            }
        }

        @Override
        public void onAdError(int code, String error) {
            LoggerHelper.getInstance().d(TAG, "onVideoError", listener);
            // Overwrites onAdShowTime with the error time, so any later gaps count from the error
            // rather than from the show.
            onAdShowTime = System.currentTimeMillis();
            extraEventInfo.setShowErrorTimeGap(onAdShowTime - onAdLoadedTime);
            if (listener != null) {
                // The caller's listener always gets code 10003, while eventListener receives the
                // SDK's own code and message.
                listener.onShowError(10003, "ad video error");
            }
            if (eventListener != null) {
                eventListener.onShowError(KlevinVideoAd.this, code, error, contextExtra);
            }
        }

        @Override
        public void onReward() {
            LoggerHelper.getInstance().d(TAG, "onRewardVerify", listener);
            extraEventInfo.setRewardTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (listener != null) {
                listener.onShowReward();
            }
            if (eventListener != null) {
                eventListener.onShowReward(KlevinVideoAd.this, contextExtra);
            }
        }

        @Override
        public void onAdSkip() {
            LoggerHelper.getInstance().d(TAG, "onSkippedVideo", listener);
            extraEventInfo.setSkipTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (listener != null) {
                listener.onShowSkip();
            }
            if (eventListener != null) {
                eventListener.onShowSkip(KlevinVideoAd.this, contextExtra);
            }
        }

        @Override
        public void onAdClosed() {
            LoggerHelper.getInstance().d(TAG, "onPageDismiss", listener);
            // Closing leaves rewardAd and the cached flag as they are.
            extraEventInfo.setShowCloseTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (listener != null) {
                listener.onShowClose();
            }
            if (eventListener != null) {
                eventListener.onShowClose(KlevinVideoAd.this, contextExtra);
            }
        }

        public void setShowId(long showId) {
            this.showId = showId;
        }

        public void setListener(IMultiVideoAd.IMultiVideoAdListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Turns the SDK load result into the stored RewardAd and the cached flag read by isAdReady and
     * showAd, and notifies the registered callbacks.
     */
    @Keep
    public class KlevinRewardLoadListener implements RewardAd.RewardAdLoadListener {
        /**
         * Being a HashSet, a callback object added twice is notified once, and the notification
         * order is unspecified.
         */
        private Set<LoadCallback> loadCallbacks = new HashSet<>();
        private boolean cached = false;

        /**
         * Private, yet KlevinVideoAd can still construct it, since an outer class may reach its
         * inner class's private members.
         */
        private KlevinRewardLoadListener() {
        }

        public void addLoadCallback(LoadCallback callback) {
            loadCallbacks.add(callback);
        }

        public boolean isCached() {
            return cached;
        }

        @Override
        public void onAdLoaded(RewardAd rewardAd) {
            // Stamped before the null check, so even a null ad moves the base of the invoke-show
            // gap.
            onAdLoadedTime = System.currentTimeMillis();
            extraEventInfo.setLoadSuccessTime(onAdLoadedTime - loadStartTime);
            // A null ad leaves the object uncached and notifies neither the callbacks nor
            // eventListener.
            if (rewardAd != null) {
                KlevinVideoAd.this.rewardAd = rewardAd;
                cached = true;
                // Routes all playback events of this ad to the interaction listener created in
                // loadAd.
                rewardAd.setListener(interactionListener);
                if (loadCallbacks.size() > 0) {
                    for (LoadCallback callback : loadCallbacks) {
                        callback.onLoadSuccess();
                    }
                }
                if (eventListener != null) {
                    // Both events fire together, since the ad counts as cached as soon as it is
                    // loaded.
                    eventListener.onAdLoadSuccess(KlevinVideoAd.this);
                    eventListener.onAdCached(KlevinVideoAd.this);
                }
            }
        }

        @Override
        public void onAdLoadError(int errCode, String message) {
            LoggerHelper.getInstance().d(TAG, "onError", errCode, message);
            // rewardAd stays null after a failure, so a later showAd answers 10000, with its gap
            // measured from this failure time.
            onAdLoadedTime = System.currentTimeMillis();
            extraEventInfo.setLoadFailedTime(onAdLoadedTime - loadStartTime);
            if (loadCallbacks.size() > 0) {
                for (LoadCallback callback : loadCallbacks) {
                    callback.onLoadFail(message);
                }
            }
            if (eventListener != null) {
                eventListener.onAdLoadError(KlevinVideoAd.this, errCode, message);
            }
        }

        @Override
        public void onVideoPrepared(RewardAd rewardAd) {
            LoggerHelper.getInstance().d(TAG, "onVideoPrepared");
        }

    }
}
