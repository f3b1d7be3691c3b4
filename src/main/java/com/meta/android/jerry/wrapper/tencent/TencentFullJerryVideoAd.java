/*
 * Wraps a Tencent unified interstitial ad as a full-screen video ad for the Jerry ad protocol.
 * loadAd tears down any earlier SDK ad, builds a new one bound to an Activity, and posts the SDK
 * load to the handler of the constructing thread. The SDK then drives FullVideoListener, which
 * marks the ad cached, clears showStarted and notifies the load callback and the event listener.
 * showAd checks readiness and showStarted, hands the caller's listener to both inner listeners and
 * posts the show call. The inner listeners share the outer fields completeProcessed,
 * showContextExtra and extraParams, and write timing gaps into extraEventInfo from load start
 * through show, click, completion, error and close.
 */
package com.meta.android.jerry.wrapper.tencent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.meta.android.jerry.protocol.ContextExtra;
import com.meta.android.jerry.protocol.LoadCallback;
import com.meta.android.jerry.protocol.ad.AdEventListener;
import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.IVideoAd;
import com.meta.android.jerry.protocol.ad.multivideo.JerryVideoAd;
import com.meta.android.jerry.protocol.util.ThreadMgr;
import com.meta.android.jerry.wrapper.tencent.extra.hook.AdObjectHook;
import com.meta.android.jerry.wrapper.tencent.extra.hook.HookReportTask;
import com.meta.android.jerry.wrapper.tencent.extra.hook.TxFieldKeys;
import com.meta.android.jerry.wrapper.tencent.extra.monitor.MonitorEvent;
import com.meta.android.jerry.wrapper.tencent.extra.monitor.MonitorReporter;
import com.meta.android.sdk.common.log.LoggerHelper;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TencentFullJerryVideoAd extends JerryVideoAd {
    public static final String TAG = TencentFullJerryVideoAd.class.getSimpleName();

    public UnifiedInterstitialAD unifiedAd;
    public AdEventListener adEventListener;
    public FullVideoListener videoListener;
    public FullVideoInteractionListener interactionListener;
    /**
     * Bound to the looper of the thread that constructs this ad, so construction must happen on a
     * thread that has a Looper; both the SDK load and the SDK show are posted here.
     */
    public Handler mainHandler;
    /**
     * Set by showAd and cleared only by onADReceive, so each received ad can be shown once; a
     * second showAd before a new ad arrives gets "ad video error".
     */
    public boolean showStarted;
    /**
     * Cleared when a show starts and set by onVideoComplete; onADClosed reads it to decide whether
     * the close also counts as a skip.
     */
    public boolean completeProcessed;
    /**
     * Context given to the latest showAd call, forwarded with every show-time event sent to the
     * event listener.
     */
    public ContextExtra showContextExtra;
    /**
     * Values gathered in onADReceive and attached to the show and click monitor reports; null
     * until the first ad is received.
     */
    public Map<String, String> extraParams;

    public TencentFullJerryVideoAd(AdInfo adInfo) {
        super(adInfo);
        this.mainHandler = new Handler(Looper.myLooper());
    }

    @Override
    public boolean isAdReady() {
        if (null != videoListener) {
            return videoListener.isCached();
        }
        LoggerHelper.getInstance().d(TAG, "isAdReady", "tencent fullVideoAd or listener null");
        return false;
    }

    @Override
    public void loadAd(Context context, LoadCallback callback) {
        // Passing null here also replaces any event listener set by an earlier load, so later
        // events from this ad go to no event listener.
        this.loadAd(context, callback, null);
    }

    @Override
    public void showAd(Activity activity, IVideoAd.VideoAdListener listener) {
        this.showAd(activity, listener, null);
    }

    @Override
    public void loadAd(Context context, LoadCallback callback, AdEventListener adEventListener) {
        // The previous SDK ad is closed, destroyed and dropped so each load starts from a new SDK
        // object; the two inner listeners are kept and reused.
        if (null != unifiedAd) {
            unifiedAd.close();
            unifiedAd.destroy();
            unifiedAd = null;
        }
        // Listeners are reused across reloads; the callback set and cached flag are cleared so only
        // the latest load's callback hears the next load result.
        if (null == videoListener) {
            videoListener = new FullVideoListener();
        }
        // Clearing before adding leaves the set holding only this call's callback.
        videoListener.loadCallbacks.clear();
        videoListener.cached = false;
        videoListener.addLoadCallback(callback);

        if (null == interactionListener) {
            interactionListener = new FullVideoInteractionListener();
        }

        this.adEventListener = adEventListener;

        // The SDK constructor needs an Activity; a plain Context or missing AdInfo leaves
        // unifiedAd null and falls through to the failure branch below.
        if (getAdInfo() != null && context instanceof Activity) {
            unifiedAd = new UnifiedInterstitialAD((Activity) context, adInfo.getUnitId(), videoListener);
            VideoOption.Builder video = new VideoOption.Builder();
            // Video starts with sound rather than muted.
            video.setAutoPlayMuted(false);
            unifiedAd.setVideoOption(video.build());
        } else {
            LoggerHelper.getInstance().d(TAG, "fullVideoAd init fail");
        }
        // Recorded before the asynchronous load so onADReceive and onNoAD can compute how long the
        // load took.
        this.loadStartTime = System.currentTimeMillis();
        if (null != unifiedAd) {
            unifiedAd.setMediaListener(interactionListener);
            // The SDK load runs later on the handler's thread, while onAdLoad below is reported at
            // once, before the load has actually begun.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    unifiedAd.loadFullScreenAD();
                }
            });
            if (null != adEventListener) {
                adEventListener.onAdLoad(TencentFullJerryVideoAd.this, 1);
            }
        } else {
            // With no SDK object, failure is reported synchronously to both the callback and the
            // event listener.
            if (null != callback) {
                callback.onLoadFail("GDT error : fullVideoAd is null");
            }
            if (null != adEventListener) {
                adEventListener.onAdLoadError(this, 0, "ApiCore error : iTxFsVideo is null", 1, extraEventInfo);
            }
        }
    }

    @Override
    public void showAd(final Activity activity, IVideoAd.VideoAdListener listener, ContextExtra contextExtra) {
        // Gap between the last load result and this show request; onNoAD also sets onAdLoadedTime,
        // so after a failed load this measures from the failure.
        extraEventInfo.setInvokeShowTime(System.currentTimeMillis() - onAdLoadedTime);
        boolean adReady;
        // All three objects exist only after at least one loadAd that had an Activity; otherwise
        // the caller gets "ad not load".
        if (null == unifiedAd || null == videoListener || null == interactionListener) {
            adReady = false;
        } else {
            adReady = true;
        }
        if (adReady) {
            boolean videoReady = isAdReady();
            if (videoReady) {
                if (!showStarted) {
                    // The caller's listener reaches the inner listeners only here, so show events
                    // before the first showAd go to no client listener.
                    videoListener.setListener(listener);
                    // The show's start time in milliseconds doubles as the id sent with the show
                    // and click monitor reports.
                    videoListener.setShowId(System.currentTimeMillis());
                    showContextExtra = contextExtra;
                    completeProcessed = false;
                    interactionListener.setListener(listener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            unifiedAd.showFullScreenAD(activity);
                        }
                    });
                    // Marked as started right after posting, before the SDK has shown anything, so
                    // a repeat call in the meantime is rejected.
                    showStarted = true;
                    setShown(true);
                    LoggerHelper.getInstance().d("VideoAd", "showAd", toString(), adInfo.getProvider(), adInfo.getUnitId());
                } else {
                    if (null != listener) {
                        listener.onShowError("ad video error");
                    }
                }
            } else {
                if (null != listener) {
                    listener.onShowError("ad not ready");
                }
            }
        } else {
            if (null != listener) {
                listener.onShowError("ad not load");
            }
        }
        // Sent for every showAd call, including the rejected ones above.
        if (null != adEventListener) {
            adEventListener.onAppInvokeShow(this, 0, contextExtra, extraEventInfo);
        }
    }

    @Override
    public boolean needActivityContext() {
        // Required because loadAd builds the SDK ad only from an Activity.
        return true;
    }

    @Keep
    public class FullVideoListener implements UnifiedInterstitialADListener {

        private IVideoAd.VideoAdListener listener;

        /**
         * Holds at most one callback, since loadAd clears the set before adding.
         */
        private Set<LoadCallback> loadCallbacks;
        /**
         * Reset to false by loadAd, so isAdReady reports true only once the latest load has
         * received an ad.
         */
        private boolean cached;
        /**
         * These three flags are never reset, and this listener survives reloads, so each guards
         * its event once for the whole life of the outer ad.
         */
        private boolean clickProcessed;
        private boolean sendClick;
        private boolean sendShow;
        /**
         * Set from showAd; used as the id for monitor reports.
         */
        private long showId;

        private FullVideoListener() {
            this.cached = false;
            this.loadCallbacks = new HashSet<>();
        }

        public void addLoadCallback(LoadCallback loadCallback) {
            loadCallbacks.add(loadCallback);
        }

        public boolean isCached() {
            return cached;
        }

        @Override
        public void onADReceive() {
            onAdLoadedTime = System.currentTimeMillis();
            // Load time is receive time minus loadStartTime; for a load started at 1000 ms and
            // received at 1800 ms this stores 800.
            extraEventInfo.setLoadSuccessTime(onAdLoadedTime - loadStartTime);

            if (null != unifiedAd) {
                AdObjectHook hook = AdObjectHook.Holder.INSTANCE;
                int pos = getPos();
                String unitId = adInfo.getUnitId();
                HashMap<String, String> values = new HashMap<>();
                // A fresh random id per received ad ties together the values reported for it.
                values.put("tx_unique_id", UUID.randomUUID().toString());
                values.put("ssp_pos", String.valueOf(pos));
                values.put("ssp_unit_id", unitId);
                try {
                    // Walk the SDK's internal object chain down to the ad data object
                    Object delegate = hook.getFieldValue(unifiedAd, "a");
                    LoggerHelper.getInstance().d(AdObjectHook.TAG, delegate.toString());
                    Object videoDelegate = hook.getFieldValue(delegate, "a");
                    LoggerHelper.getInstance().d(AdObjectHook.TAG, "tx_RAVDI", videoDelegate);
                    if (videoDelegate != null) {
                        Object adImpl = hook.getFieldValue(videoDelegate, "a");
                        LoggerHelper.getInstance().d(AdObjectHook.TAG, "tx_FS_Ad_a", adImpl);
                        if (adImpl != null) {
                            Object adContainer = hook.getFieldValue(adImpl, "c");
                            LoggerHelper.getInstance().d(AdObjectHook.TAG, "tx_FS_Ad_c", adContainer);
                            if (adContainer != null) {
                                Object adHolder = hook.getFieldValue(adContainer, "c");
                                LoggerHelper.getInstance().d(AdObjectHook.TAG, "tx_FS_Ad_c_c", adHolder);
                                Object adData = hook.getFieldValue(adHolder, "k");
                                if (adData != null) {
                                    LoggerHelper.getInstance().d(AdObjectHook.TAG, "tx_FS_Ad_k", adData);
                                    // Merges the fields listed in TxFieldKeys.FIELDS from the
                                    // final object into the report.
                                    values.putAll(hook.collectFields(adData, TxFieldKeys.FIELDS));
                                }
                            }
                        }
                    }
                    if (!values.isEmpty()) {
                        ThreadMgr.exec(new HookReportTask(hook, values));
                    }
                    if (hook.dumpEnabled.get()) {
                        hook.dumpValues(values);
                    }
                } catch (Throwable e) {
                    LoggerHelper.getInstance().d(AdObjectHook.TAG, "parseTxVideoObject", e);
                    e.printStackTrace();
                }
                extraParams = values;
            }

            // Marks the new ad ready and clears showStarted so showAd will accept it.
            this.cached = true;
            showStarted = false;

            // Only the callback passed to the latest loadAd is notified.
            if (loadCallbacks.size() > 0) {
                for (LoadCallback callback : loadCallbacks) {
                    callback.onLoadSuccess();
                }
            }
            if (null != adEventListener) {
                adEventListener.onAdLoadSuccess(TencentFullJerryVideoAd.this, 1, extraEventInfo);
            }
        }

        @Override
        public void onVideoCached() {
            LoggerHelper.getInstance().d(TAG, "onVideoCached");
            if (null != adEventListener) {
                adEventListener.onAdCached(TencentFullJerryVideoAd.this, 1, extraEventInfo);
            }
        }

        @Override
        public void onNoAD(AdError error) {
            LoggerHelper.getInstance().d(TAG, "onNoAD", error.getErrorCode(), error.getErrorMsg());
            onAdLoadedTime = System.currentTimeMillis();
            extraEventInfo.setLoadFailedTime(onAdLoadedTime - loadStartTime);

            // On failure cached stays false from loadAd, so isAdReady keeps reporting false.
            if (loadCallbacks.size() > 0) {
                for (LoadCallback callback : loadCallbacks) {
                    callback.onLoadFail(error.getErrorMsg());
                }
            }
            if (null != adEventListener) {
                adEventListener.onAdLoadError(TencentFullJerryVideoAd.this, error.getErrorCode(), error.getErrorMsg(), 1, extraEventInfo);
            }
        }

        @Override
        public void onADOpened() {
            LoggerHelper.getInstance().d(TAG, "onADOpened");
        }

        @Override
        public void onADExposure() {
            LoggerHelper.getInstance().d(TAG, "onADExposure");
            // onAdShowTime is the base for the click, completion, error and close gaps.
            onAdShowTime = System.currentTimeMillis();
            extraEventInfo.setShowTimeGap(onAdShowTime - onAdLoadedTime);

            // The client listener and event listener hear every exposure; only the monitor report
            // below is limited to once.
            if (null != this.listener) {
                this.listener.onShow(getAdEventInfo());
            }
            if (null != adEventListener) {
                adEventListener.onShow(TencentFullJerryVideoAd.this, 1, showContextExtra, extraEventInfo);
            }
            if (!sendShow) {
                sendShow = true;

                MonitorReporter reporter = MonitorReporter.Holder.INSTANCE;
                MonitorEvent event = MonitorEvent.ON_SHOW;
                event.report(adInfo.getType(), adInfo.getUnitId(), showId, extraParams);
                if (null != reporter.statsUtil) {
                    reporter.statsUtil.send(event.eventName);
                }
            }
        }

        @Override
        public void onADClicked() {
            LoggerHelper.getInstance().d(TAG, "onADClicked");
            // Click gap is measured from exposure, e.g. exposure at 5000 ms and click at 7500 ms
            // stores 2500.
            extraEventInfo.setClickTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (null != this.listener) {
                this.listener.onShowClick();
            }
            // The client listener hears every click, but the event listener only the first one.
            if (!clickProcessed) {
                clickProcessed = true;
                if (null != adEventListener) {
                    adEventListener.onShowClick(TencentFullJerryVideoAd.this, 1, showContextExtra, extraEventInfo);
                }
            }
            if (!sendClick) {
                sendClick = true;

                MonitorReporter reporter = MonitorReporter.Holder.INSTANCE;
                MonitorEvent event = MonitorEvent.ON_CLICK;
                event.report(adInfo.getType(), adInfo.getUnitId(), showId, extraParams);
                if (null != reporter.statsUtil) {
                    reporter.statsUtil.send(event.eventName);
                }
            }
        }

        @Override
        public void onADLeftApplication() {
            LoggerHelper.getInstance().d(TAG, "onADLeftApplication");
        }

        @Override
        public void onADClosed() {
            LoggerHelper.getInstance().d(TAG, "onADClosed");
            // A close before onVideoComplete is also reported as a skip: closing mid-video gives
            // onShowSkip then onShowClose, while closing after completion gives only onShowClose.
            extraEventInfo.setShowCloseTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (null != this.listener) {
                if (!completeProcessed) {
                    this.listener.onShowSkip();
                }
                this.listener.onShowClose();
            }
            if (null != adEventListener) {
                if (!completeProcessed) {
                    adEventListener.onShowSkip(TencentFullJerryVideoAd.this, 1, showContextExtra, extraEventInfo);
                }
                adEventListener.onShowClose(TencentFullJerryVideoAd.this, 1, showContextExtra, extraEventInfo);
            }
        }

        @Override
        public void onRenderSuccess() {
            LoggerHelper.getInstance().d(TAG, "onRenderSuccess");
        }

        @Override
        public void onRenderFail() {
            LoggerHelper.getInstance().d(TAG, "onRenderFail");
        }

        public void setListener(IVideoAd.VideoAdListener listener) {
            this.listener = listener;
        }

        public void setShowId(long showId) {
            this.showId = showId;
        }
    }

    @Keep
    public class FullVideoInteractionListener implements UnifiedInterstitialMediaListener {

        private IVideoAd.VideoAdListener listener;

        private FullVideoInteractionListener() {}

        /**
         * Reads the outer ad's flag, which onVideoComplete sets and showAd resets.
         */
        public boolean isCompleteProcessed() {
            return completeProcessed;
        }

        @Override
        public void onVideoInit() {
            LoggerHelper.getInstance().d(TAG, "onVideoInit");
        }

        @Override
        public void onVideoLoading() {
            LoggerHelper.getInstance().d(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(long duration) {
            LoggerHelper.getInstance().d(TAG, "onVideoReady", duration);
        }

        @Override
        public void onVideoStart() {
            LoggerHelper.getInstance().d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            LoggerHelper.getInstance().d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoComplete() {
            LoggerHelper.getInstance().d(TAG, "onVideoComplete");
            // Completion gap is measured from exposure time.
            extraEventInfo.setCompleteTimeGap(System.currentTimeMillis() - onAdShowTime);
            // Set before notifying so a later onADClosed does not report a skip for this show.
            completeProcessed = true;
            if (null != this.listener) {
                // Finishing the video counts as earning the reward; the event listener gets the
                // reward before the completion.
                this.listener.onShowReward();
            }
            if (null != adEventListener) {
                adEventListener.onShowReward(TencentFullJerryVideoAd.this, 1, showContextExtra, extraEventInfo);
                adEventListener.onShowComplete(TencentFullJerryVideoAd.this, 1, showContextExtra, extraEventInfo);
            }
        }

        @Override
        public void onVideoError(AdError adError) {
            // A null error reaches only the client listener with a generic message; the event
            // listener is not told.
            if (null != adError) {
                onVideoError(adError.getErrorCode(), adError.getErrorMsg());
            } else {
                if (null != this.listener) {
                    this.listener.onShowError("Tencent fs video error");
                }
            }
        }

        @Override
        public void onVideoPageOpen() {
            LoggerHelper.getInstance().d(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose() {
            LoggerHelper.getInstance().d(TAG, "onVideoPageClose");
        }

        /**
         * Shared path for errors with a code and message; it records the gap since exposure and
         * notifies both listeners.
         */
        public void onVideoError(int code, String msg) {
            LoggerHelper.getInstance().d(TAG, "onVideoError", code, msg);
            extraEventInfo.setShowErrorTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (null != this.listener) {
                this.listener.onShowError(msg);
            }
            if (null != adEventListener) {
                adEventListener.onShowError(TencentFullJerryVideoAd.this, code, msg, 1, showContextExtra, extraEventInfo);
            }
        }

        public void setListener(IVideoAd.VideoAdListener listener) {
            this.listener = listener;
        }
    }
}
