/*
 * Base wrapper for a loaded ad that holds its AdInfo, price, position and show state, and runs an
 * expiry timer on the main looper. startExpireTime posts a warning one minute before expiry and an
 * expiry callback, both delivered to the BaseAdListener, and release() cancels them. compareTo
 * ranks ads by price and then by expiry, and getAdEventInfo builds a string map of these values
 * for reporting.
 */
package com.meta.android.jerry.protocol.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meta.android.sdk.common.log.LoggerHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告包装对象
 */
public class BaseAd implements Comparable<BaseAd>{

    public static final String TAG = BaseAd.class.getSimpleName();

    /**
     * Lead time in milliseconds: the will-expire warning fires this long, 60 seconds, before
     * expiry.
     */
    public static final int AD_WILL_EXPIRE_NOTIFY_TIME = 60 * 1000;
    /**
     * provider ad 基本信息
     */
    public AdInfo adInfo;
    /**
     * ecpm价格
     */
    public int price;
    /**
     * 有效时间，默认1770秒
     */
    public long expireTime = 1770 * 1000;

    public BaseAdListener baseAdListener;
    /**
     * 是否过期
     */
    public boolean isExpired = false;

    /**
     * Guards startExpireTime so timers are posted at most once; release() does not reset it.
     */
    public boolean isStartedExpireTimer;
    /**
     * 位置
     */
    public int pos;



    public Handler mainHandler;

    /**
     * 广告id，用来区分每一个广告对象
     */
    public String id;

    /**
     * 广告是否已经被展示过
     */
    public boolean isShown = false;

    /**
     * 广告上报信息
     */
    public Map<String, String> adEventInfo = new HashMap<>();

    /**
     * 额外的广告事件信息，用来进行时间计算上报
     */
    public ExtraEventInfo extraEventInfo = new ExtraEventInfo();

    /**
     * 广告开始请求时间
     */
    public  long loadStartTime;


    /**
     * 广告请求成功时间
     */
    public  long onAdLoadedTime;

    /**
     * 广告显示时间
     */
    public  long onAdShowTime;


    public static final class AdEventConstant {
        public static final String POS = "ssp_pos";
        public static final String PROVIDER = "ssp_provider";
        public static final String UNITID = "ssp_unit_id";
        public static final String ADTYPE = "ssp_ad_type";
        public static final String PRICE = "ssp_price";
    }

    /**
     * The id is the unit id followed by the current millisecond clock, e.g. unit "u1" at 12345
     * gives "u112345". The handler is bound to the main looper, so timer callbacks run on the main
     * thread whichever thread builds the ad.
     */
    public BaseAd(AdInfo baseAdInfo) {
        this.adInfo = baseAdInfo;
        this.id = baseAdInfo.getUnitId() + System.currentTimeMillis();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Default returns null; subclasses can override it together with needActivityContext.
     */
    public Activity getLoadActivity() {
        return null;
    }

    public boolean needActivityContext() {
        return false;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * 获取ecpm价格
     */
    public int getPrice() {
        return price;
    }


    /**
     * 获取广告的过期时间
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * 判断是否过期
     */
    public boolean isExpired() {
        LoggerHelper.getInstance().d(TAG, "ad is expired : ", isExpired);
        return isExpired;
    }


    /**
     * 获取广告在sdk请求的位置
     */
    public int getPos() {
        return pos;
    }

    /**
     * Orders ads by price, lower first; for an equal price, a longer expiry sorts first.
     */
    @Override
    public int compareTo(BaseAd o) {
        // A null argument compares as equal. Example: prices 50 and 80 give a negative result; at
        // equal prices, expire times of 1,770,000 and 600,000 ms give Long.compare(600000,
        // 1770000) < 0 for the longer-lived ad.
        if (o == null)
            return 0;
        if (this.getPrice() != o.getPrice())
            return Integer.compare(this.getPrice(), o.getPrice());
        return Long.compare(o.getExpireTime(), this.getExpireTime());
    }

    public BaseAd setPrice(int price) {
        this.price = price;
        return this;
    }

    /**
     * Takes seconds and stores milliseconds: setExpireTime(600) sets 600,000. Call it before
     * startExpireTime, because the timers read expireTime when they are posted.
     */
    public BaseAd setExpireTime(long expiredSeconds) {
        this.expireTime = expiredSeconds * 1000;
        return this;
    }

    public BaseAd setPos(int pos) {
        this.pos = pos;
        return this;
    }

    /**
     * 广告即将过期
     * 提前一分钟通知广告过期
     */
    private void notifyAdWillExpire() {
        if (baseAdListener != null) {
            baseAdListener.onAdWillExpired(this);
        }
    }

    /**
     * 开始计时，当过期时间到了，就过期
     */
    public void startExpireTime() {
        // With the default 1,770,000 ms the warning posts at 1,710,000 ms and expiry at 1,770,000
        // ms; an expireTime of 60,000 ms or less skips the warning. The expiry runnable sets
        // isExpired only if a listener is attached at that moment.
        if (isStartedExpireTimer) return;
        isStartedExpireTimer = true;
        if(expireTime > AD_WILL_EXPIRE_NOTIFY_TIME){
            mainHandler.postDelayed(this::notifyAdWillExpire,expireTime - AD_WILL_EXPIRE_NOTIFY_TIME);
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (baseAdListener != null) {
                    isExpired = true;
                    baseAdListener.onAdExpired(BaseAd.this);
                }
            }
        }, expireTime);
    }

    public void setBaseAdListener(BaseAdListener listener){
        this.baseAdListener = listener;
    }

    public void release(){
        LoggerHelper.getInstance().d(TAG,"ad release",adInfo.getProvider(),adInfo.getUnitId());
        // Clears every pending callback on this ad's own handler, which cancels both expiry
        // timers.
        mainHandler.removeCallbacksAndMessages(null);
        baseAdListener = null;
    }

    /**
     * Overwrites the five ssp_ keys each time, so the map reflects the current pos and price while
     * other entries put there by callers remain.
     */
    private void assembleAdEventInfo(){
        adEventInfo.put(AdEventConstant.POS,String.valueOf(getPos()));
        adEventInfo.put(AdEventConstant.PROVIDER,getAdInfo().getProvider());
        adEventInfo.put(AdEventConstant.UNITID,getAdInfo().getUnitId());
        adEventInfo.put(AdEventConstant.ADTYPE,String.valueOf(getAdInfo().getType()));
        adEventInfo.put(AdEventConstant.PRICE,String.valueOf(getPrice()));
    }


    /**
     * Returns the same live map on every call, refreshed first.
     */
    public Map<String, String> getAdEventInfo(){
        assembleAdEventInfo();
        return adEventInfo;
    }


    public interface BaseAdListener {
        /**
         * 即将过期的通知
         */
        void onAdWillExpired(BaseAd ad);

        /**
         * 广告过期的回调
         */
        void onAdExpired(BaseAd ad);
    }

    public String getId() {
        return id;
    }

    public boolean isShown() {
        return isShown;
    }


    public void setShown(boolean shown) {
        isShown = shown;
    }


    @Override
    public String toString() {
        return "BaseAd{" +
                "adInfo=" + adInfo +
                ", price=" + price +
                ", expireTime=" + expireTime +
                ", isExpired=" + isExpired +
                ", isStartedExpireTimer=" + isStartedExpireTimer +
                ", pos=" + pos +
                ", id='" + id + '\'' +
                ", isShown='" + isShown + '\'' +
                '}';
    }
}
