/*
 * Wraps a Tencent UnifiedInterstitialAD full-screen ad as a JerryVideoAd and relays the SDK's
 * callbacks to the app. loadAd must come first and needs an Activity. It creates a fresh SDK ad
 * object tied to two listeners that are made once and reused: FullVideoListener gets load,
 * exposure, click and close callbacks, and FullVideoInteractionListener gets video playback
 * events. On success, onADReceive marks the ad cached, collects monitor params and records the
 * bidding price. showAd then posts the show to the main thread once per load. The complete,
 * showInvoked, contextExtra and monitorParams fields and the inherited timing fields are shared by
 * the outer class and both listeners.
 */
package com.meta.android.jerry.wrapper.tencent.videoad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.meta.android.jerry.protocol.ContextExtra;
import com.meta.android.jerry.protocol.LoadCallback;
import com.meta.android.jerry.protocol.ReflectionUtil;
import com.meta.android.jerry.protocol.ad.AdEventListener;
import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.IMultiVideoAd;
import com.meta.android.jerry.protocol.ad.multivideo.JerryVideoAd;
import com.meta.android.jerry.protocol.util.ThreadMgr;
import com.meta.android.jerry.wrapper.tencent.BiddingAdHolder;
import com.meta.android.jerry.wrapper.tencent.extra.hook.TxReportTask;
import com.meta.android.jerry.wrapper.tencent.extra.hook.TxRvBean;
import com.meta.android.jerry.wrapper.tencent.extra.hook.TxVideoHooker;
import com.meta.android.jerry.wrapper.tencent.extra.monitor.MonitorEvent;
import com.meta.android.jerry.wrapper.tencent.extra.monitor.MonitorHolder;
import com.meta.android.sdk.common.log.LoggerHelper;
import com.meta.android.sdk.common.util.StatsUtil;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class TencentFullVideoAd extends JerryVideoAd {
    public static final String TAG = TencentFullVideoAd.class.getSimpleName();
    /**
     * Loading and showing are both posted here, so the SDK calls run on the main thread whatever
     * thread the caller uses.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public UnifiedInterstitialAD unifiedAd;
    public FullVideoListener fullVideoListener;
    public FullVideoInteractionListener interactionListener;
    /**
     * This is set by onVideoComplete, and onADClosed reports a skip only while it is still false.
     * Nothing in this class sets it back to false.
     */
    public boolean complete;
    /**
     * This stops one loaded ad from being shown twice. showAd sets it after posting the show, and
     * onADReceive clears it when a new ad arrives.
     */
    public boolean showInvoked;
    public AdEventListener adEventListener;
    public ContextExtra contextExtra;
    /**
     * checkout fills this on each successful load. The click and show monitor events then attach
     * it.
     */
    public Map<String, String> monitorParams;

    public TencentFullVideoAd(AdInfo adInfo) {
        super(adInfo);
    }

    @Override
    public boolean isAdReady() {
        // An ad is ready only after onADReceive since the last loadAd. Before the first load the
        // listener is null, so the result is false.
        boolean ready = false;
        if (fullVideoListener != null) {
            ready = fullVideoListener.isCached();
        } else {
            LoggerHelper.getInstance().d(TAG, "isAdReady", "tencent fullVideoAd or listener null");
        }
        return ready;
    }

    @Override
    public void loadAd(Context context, LoadCallback loadCallback, AdEventListener adEventListener) {
        LoggerHelper.getInstance().d(TAG, "loadAd", adInfo);
        // The previous SDK ad is closed and destroyed before a new one is made, so each wrapper
        // keeps at most one live UnifiedInterstitialAD.
        if (unifiedAd != null) {
            unifiedAd.close();
            unifiedAd.destroy();
            unifiedAd = null;
        }
        // The listeners are reused across loads. The load-callback set is never cleared, so
        // callbacks added by earlier loadAd calls are also told of later results.
        if (fullVideoListener == null) {
            fullVideoListener = new FullVideoListener();
        }
        // This is cleared before the new request, so isAdReady and showAd report not ready until
        // onADReceive fires for this load.
        fullVideoListener.cached = false;
        fullVideoListener.addLoadCallback(loadCallback);
        if (interactionListener == null) {
            interactionListener = new FullVideoInteractionListener();
        }

        this.adEventListener = adEventListener;
        // The SDK constructor needs an Activity. With any other Context, or with no AdInfo,
        // unifiedAd stays null and the failure branch below reports it.
        if (getAdInfo() != null && context instanceof Activity) {
            unifiedAd = new UnifiedInterstitialAD((Activity) context, adInfo.getUnitId(), fullVideoListener);
            VideoOption.Builder builder = new VideoOption.Builder();
            // Autoplay starts with sound rather than muted.
            builder.setAutoPlayMuted(false);
            unifiedAd.setVideoOption(builder.build());
        } else {
            LoggerHelper.getInstance().d(TAG, "fullVideoAd init fail");
        }

        // Load timing starts here. onADReceive and onNoAD subtract this value to get the load or
        // failure duration.
        loadStartTime = System.currentTimeMillis();
        if (unifiedAd != null) {
            unifiedAd.setMediaListener(interactionListener);
            // The ad object is captured so a posted load can be skipped if a later loadAd has
            // replaced it. The runnable loads only while the field still points to this same
            // object.
            final UnifiedInterstitialAD adToLoad = unifiedAd;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adToLoad == unifiedAd) {
                        adToLoad.loadFullScreenAD();
                    }
                }
            });
            // onAdLoad reports only that a request started. Success or failure arrives later
            // through FullVideoListener.
            if (adEventListener != null) {
                adEventListener.onAdLoad(this);
            }
        } else {
            if (loadCallback != null) {
                loadCallback.onLoadFail("GDT error : fullVideoAd is null");
            }

            if (adEventListener != null) {
                adEventListener.onAdLoadError(this, 0, "ApiCore error : iTxFsVideo is null");
            }
        }
    }

    @Override
    public void showAd(final Activity activity, IMultiVideoAd.IMultiVideoAdListener iMultiVideoAdListener, ContextExtra contextExtra) {
        LoggerHelper.getInstance().d(TAG, "showAd", this);
        // This measures the time from the load result to the app asking to show. onADReceive sets
        // onAdLoadedTime on success, and onNoAD sets it on failure.
        extraEventInfo.setInvokeShowTime(System.currentTimeMillis() - onAdLoadedTime);
        this.contextExtra = contextExtra;
        boolean isReady = false;
        // Show errors use three codes: 10000 when nothing is loaded, 10001 when the ad is loaded
        // but not cached, and 10003 when this load was already shown.
        if (unifiedAd != null && fullVideoListener != null && interactionListener != null) {
            if (fullVideoListener != null) {
                isReady = fullVideoListener.isCached();
            } else {
                LoggerHelper.getInstance().d(TAG, "isAdReady", "tencent fullVideoAd or listener null");
            }
            if (isReady) {
                if (!showInvoked) {
                    // The per-show app listener goes onto both SDK listeners before the show is
                    // posted, so every callback of this show reaches it.
                    fullVideoListener.setListener(iMultiVideoAdListener);
                    // The current time becomes this show's id, which the click and show monitor
                    // events carry.
                    fullVideoListener.setShowId(System.currentTimeMillis());
                    interactionListener.setListener(iMultiVideoAdListener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (unifiedAd != null) {
                                unifiedAd.showFullScreenAD(activity);
                            }
                        }
                    });
                    // For bidding, the SDK object that onADReceive stored under this ad's id is
                    // told it won. Its own eCPM is used as both the win price and the bid price.
                    if (adInfo.isBidding()) {
                        LiteAbstractAD adVideo = BiddingAdHolder.getInstance().getFullVideo(getId());
                        if (adVideo != null) {
                            LoggerHelper.getInstance().d(TAG, "biddingShow", adVideo.getECPM());
                            adVideo.sendWinNotification(adVideo.getECPM());
                            adVideo.setBidECPM(adVideo.getECPM());
                        }
                    }
                    // This is set right after posting and before the SDK shows, so a second call
                    // in the same load cycle gets error 10003.
                    showInvoked = true;
                    setShown(true);
                    LoggerHelper.getInstance().d("VideoAd", "showAd", toString(), adInfo.getProvider(), adInfo.getUnitId());
                } else {
                    if (iMultiVideoAdListener != null) {
                        iMultiVideoAdListener.onShowError(10003, "ad video error");
                    }
                }
            } else {
                if (iMultiVideoAdListener != null) {
                    iMultiVideoAdListener.onShowError(10001, "ad not ready");
                }
            }
        } else {
            if (iMultiVideoAdListener != null) {
                iMultiVideoAdListener.onShowError(10000, "ad not load");
            }
        }
        // This is reported on every showAd call, whether or not the show went ahead.
        if (adEventListener != null) {
            adEventListener.onAppInvokeShow(this, contextExtra);
        }
    }

    @Override
    public boolean needActivityContext() {
        return true;
    }

    /**
     * Handles the SDK's load and lifecycle callbacks for the current unifiedAd and forwards them
     * to the app listener and the AdEventListener. One instance serves every load of this wrapper.
     */
    @Keep
    public class FullVideoListener implements UnifiedInterstitialADListener {
        private boolean cached = false;
        private IMultiVideoAd.IMultiVideoAdListener listener;
        private Set<LoadCallback> loadCallbacks = new HashSet<>();
        private long showId;
        /**
         * clickProcessed, sendClick and sendShow are never reset, and this instance is reused. So
         * the AdEventListener click and the click and show monitor events fire once per wrapper
         * lifetime, while listener callbacks fire every time.
         */
        private boolean clickProcessed = false;
        private boolean sendClick = false;
        private boolean sendShow = false;

        private FullVideoListener() {}

        public void addLoadCallback(LoadCallback loadCallback) {
            if (loadCallback != null) {
                loadCallbacks.add(loadCallback);
            }
        }

        public boolean isCached() {
            return cached;
        }

        @Override
        public void onADClicked() {
            LoggerHelper.getInstance().d(TAG, "onADClicked", adInfo);
            // This is the gap from exposure to click. onAdShowTime is set in onADExposure.
            extraEventInfo.setClickTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (listener != null) {
                listener.onShowClick();
            }
            if (!clickProcessed) {
                clickProcessed = true;
                if (adEventListener != null) {
                    adEventListener.onShowClick(TencentFullVideoAd.this, contextExtra);
                }
            }
            if (!sendClick) {
                sendClick = true;
                // The shared ON_CLICK constant is filled in place with this ad's type, unit, show
                // id and monitorParams before its params are sent. Nothing is sent if the holder
                // has no StatsUtil.
                MonitorHolder monitor = MonitorHolder.ClickHolder.INSTANCE;
                MonitorEvent event = MonitorEvent.ON_CLICK;
                event.fill(adInfo.getType(), adInfo.getUnitId(), showId, monitorParams);
                StatsUtil statsUtil = monitor.statsUtil;
                if (statsUtil != null) {
                    statsUtil.send(event.params);
                }
            }
        }

        @Override
        public void onADClosed() {
            LoggerHelper.getInstance().d(TAG, "onADClosed", adInfo);
            extraEventInfo.setShowCloseTimeGap(System.currentTimeMillis() - onAdShowTime);
            if (listener != null) {
                // A close before onVideoComplete counts as a skip. Both listeners hear the skip
                // before the close.
                if (!complete) {
                    listener.onShowSkip();
                }
                listener.onShowClose();
            }
            if (adEventListener != null) {
                if (!complete) {
                    adEventListener.onShowSkip(TencentFullVideoAd.this, contextExtra);
                }
                adEventListener.onShowClose(TencentFullVideoAd.this, contextExtra);
            }
        }

        @Override
        public void onADExposure() {
            LoggerHelper.getInstance().d(TAG, "onADExposure", adInfo);
            // The exposure time is the base for the click, close and completion gaps measured
            // later.
            onAdShowTime = System.currentTimeMillis();
            extraEventInfo.setShowTimeGap(onAdShowTime - onAdLoadedTime);
            if (listener != null) {
                listener.onShow(getAdEventInfo());
            }
            if (adEventListener != null) {
                adEventListener.onShow(TencentFullVideoAd.this, contextExtra);
            }
            if (!sendShow) {
                sendShow = true;
                MonitorHolder monitor = MonitorHolder.ClickHolder.INSTANCE;
                MonitorEvent event = MonitorEvent.ON_SHOW;
                // This uses the same fill-then-send steps as the click event, but with the shared
                // ON_SHOW constant.
                event.fill(adInfo.getType(), adInfo.getUnitId(), showId, monitorParams);
                StatsUtil statsUtil = monitor.statsUtil;
                if (statsUtil != null) {
                    statsUtil.send(event.params);
                }
            }
        }

        @Override
        public void onADLeftApplication() {
            LoggerHelper.getInstance().d(TAG, "onADLeftApplication", adInfo);
        }

        @Override
        public void onADOpened() {
            LoggerHelper.getInstance().d(TAG, "onADOpened", adInfo);
        }

        @Override
        public void onADReceive() {
            LoggerHelper.getInstance().d(TAG, "onADReceive", adInfo);
            // Load duration is the receive time minus the request time. For example, a request at
            // 1000 ms and a receive at 1450 ms gives 450.
            onAdLoadedTime = System.currentTimeMillis();
            extraEventInfo.setLoadSuccessTime(onAdLoadedTime - loadStartTime);
            // Monitor params are collected before success is announced, so they are in place for
            // later show and click events.
            checkout();
            cached = true;
            // A new ad has arrived, so it may be shown once again.
            showInvoked = false;
            if (loadCallbacks.size() > 0) {
                for (LoadCallback callback : loadCallbacks) {
                    callback.onLoadSuccess();
                }
            }
            // For bidding, the SDK's eCPM becomes this ad's price. The SDK object is stored under
            // the ad id so that showAd can send the win notification.
            if (adInfo.isBidding()) {
                int ecpm = unifiedAd.getECPM();
                LoggerHelper.getInstance().d(TAG, "biddingEcpm", ecpm);
                setPrice(ecpm);
                BiddingAdHolder.getInstance().putFullVideo(getId(), unifiedAd);
            }
            if (adEventListener != null) {
                adEventListener.onAdLoadSuccess(TencentFullVideoAd.this);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            LoggerHelper.getInstance().d(TAG, "onNoAD", adError.getErrorCode(), adError.getErrorMsg(), adInfo);
            // onAdLoadedTime is also set on failure, and cached stays false, so a later showAd
            // answers 10001.
            onAdLoadedTime = System.currentTimeMillis();
            extraEventInfo.setLoadFailedTime(onAdLoadedTime - loadStartTime);
            if (loadCallbacks.size() > 0) {
                for (LoadCallback callback : loadCallbacks) {
                    callback.onLoadFail(adError.getErrorMsg());
                }
            }

            if (adEventListener != null) {
                adEventListener.onAdLoadError(TencentFullVideoAd.this, adError.getErrorCode(), adError.getErrorMsg());
            }
        }

        @Override
        public void onRenderFail() {
            LoggerHelper.getInstance().d(TAG, "onRenderFail", adInfo);
        }

        @Override
        public void onRenderSuccess() {
            LoggerHelper.getInstance().d(TAG, "onRenderSuccess", adInfo);
        }

        @Override
        public void onVideoCached() {
            LoggerHelper.getInstance().d(TAG, "onVideoCached", adInfo);
            // Only the event listener hears about video caching. Readiness was already set by
            // onADReceive.
            if (adEventListener != null) {
                adEventListener.onAdCached(TencentFullVideoAd.this);
            }
        }

        public void setListener(IMultiVideoAd.IMultiVideoAdListener listener) {
            this.listener = listener;
        }

        public void setShowId(long showId) {
            this.showId = showId;
        }

        /**
         * 通过反射读取已加载广告的信息，存为监控参数
         */
        private void checkout() {
            // The random id, position and unit id go into the map first. These three keys remain
            // even if the reflective walk below throws.
            UnifiedInterstitialAD unifiedInterstitialAD = TencentFullVideoAd.this.unifiedAd;
            if (unifiedInterstitialAD != null) {
                TxVideoHooker hooker = TxVideoHooker.HookHolder.INSTANCE;
                int pos = TencentFullVideoAd.this.getPos();
                String unitId = TencentFullVideoAd.this.adInfo.getUnitId();
                Objects.requireNonNull(hooker);
                Map<String, String> map = new HashMap<>();
                map.put("tx_unique_id", UUID.randomUUID().toString());
                map.put("ssp_pos", String.valueOf(pos));
                map.put("ssp_unit_id", unitId);
                try {
                    // This walks a fixed chain of named internal fields from the SDK ad object to
                    // an object whose superclass holds the received data. A missing field, a null
                    // link or a non-JSONObject value throws, and the catch below handles it.
                    Object abstractADObject = hooker.getInheritedFieldValue(unifiedInterstitialAD, "AbstractAD.a");
                    LoggerHelper.getInstance().d(TxVideoHooker.TAG, abstractADObject.toString());

                    Object txRAVAObject = hooker.getFieldValue(abstractADObject, "b");
                    LoggerHelper.getInstance().d(TxVideoHooker.TAG, "txRAVDI", txRAVAObject.toString());

                    Object txRAVBObject = hooker.getFieldValue(txRAVAObject, "b");
                    LoggerHelper.getInstance().d(TxVideoHooker.TAG, txRAVBObject.toString());

                    Object txVideoObject = hooker.getFieldValue(txRAVBObject, "e");
                    LoggerHelper.getInstance().d(TxVideoHooker.TAG, txRAVBObject.toString());

                    Field receiveInfoField = ReflectionUtil.getDeclaredField(txVideoObject.getClass().getSuperclass(), "L");
                    receiveInfoField.setAccessible(true);
                    Object txReceivedInfo = receiveInfoField.get(txVideoObject);

                    TxRvBean rvBean = new TxRvBean();
                    // TxRvBean parses that JSON, and its entries are merged into the map,
                    // replacing any keys with the same name.
                    rvBean.parseJson((JSONObject) txReceivedInfo);
                    Map<String, String> rvData = TxRvBean.getData(rvBean);
                    map.putAll(rvData);
                    LoggerHelper.getInstance().d(TxVideoHooker.TAG, map.toString());
                    if (!map.isEmpty()) {
                        ThreadMgr.exec(new TxReportTask(hooker, map));
                    }
                    // Listeners of the hooker get the map only while its active flag is set.
                    if (hooker.active.get()) {
                        hooker.dispatch(map);
                    }
                } catch (Throwable e) {
                    LoggerHelper.getInstance().d(TxVideoHooker.TAG, "parseTxVideoObject", e);
                    e.printStackTrace();
                }
                // The map is assigned even when the walk failed, in which case it holds only the
                // three base keys.
                TencentFullVideoAd.this.monitorParams = map;
            }
        }
    }

    /**
     * Handles video playback events for the current unifiedAd. Completion is written to the outer
     * complete flag so onADClosed can tell a finished video from a skip.
     */
    @Keep
    public class FullVideoInteractionListener implements UnifiedInterstitialMediaListener {
        private IMultiVideoAd.IMultiVideoAdListener listener;

        private FullVideoInteractionListener() {}

        public boolean isCompleteProcessed() {
            return complete;
        }

        @Override
        public void onVideoComplete() {
            LoggerHelper.getInstance().d(TAG, "onVideoComplete", adInfo);
            extraEventInfo.setCompleteTimeGap(System.currentTimeMillis() - onAdShowTime);
            // The flag is set before notifying, so a close that follows sees it. Finishing the
            // video grants the reward to both listeners, and the event listener also gets
            // onShowComplete.
            complete = true;
            if (listener != null) {
                listener.onShowReward();
            }
            if (adEventListener != null) {
                adEventListener.onShowReward(TencentFullVideoAd.this, contextExtra);
                adEventListener.onShowComplete(TencentFullVideoAd.this, contextExtra);
            }
        }

        @Override
        public void onVideoError(AdError adError) {
            // A null AdError reaches only the app listener, with code 0. Timing and the event
            // listener are skipped in that case.
            if (adError != null) {
                onVideoError(adError.getErrorCode(), adError.getErrorMsg());
            } else {
                if (listener != null) {
                    listener.onShowError(0, "Tencent fs video error");
                }
            }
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
        public void onVideoPageClose() {
            LoggerHelper.getInstance().d(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoPageOpen() {
            LoggerHelper.getInstance().d(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPause() {
            LoggerHelper.getInstance().d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoReady(long l) {
            LoggerHelper.getInstance().d(TAG, "onVideoReady", l);
        }

        @Override
        public void onVideoStart() {
            LoggerHelper.getInstance().d(TAG, "onVideoStart");
        }

        public void setListener(IMultiVideoAd.IMultiVideoAdListener listener) {
            this.listener = listener;
        }

        /**
         * Errors from the SDK land here with its code and message. The gap is measured from the
         * load result, and both listeners are then notified.
         */
        public void onVideoError(int errorCode, String errorMsg) {
            LoggerHelper.getInstance().d(TAG, "onVideoError", errorCode, errorMsg, adInfo);
            extraEventInfo.setShowErrorTimeGap(System.currentTimeMillis() - onAdLoadedTime);
            if (listener != null) {
                listener.onShowError(errorCode, errorMsg);
            }
            if (adEventListener != null) {
                adEventListener.onShowError(TencentFullVideoAd.this, errorCode, errorMsg, contextExtra);
            }
        }
    }
}
