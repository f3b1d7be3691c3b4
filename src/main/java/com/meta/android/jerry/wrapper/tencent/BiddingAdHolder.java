/*
 * Keeps the most recent Tencent ad object of each format per unit id, so that a lost bid can later
 * be reported on that exact object. Five maps, one per format, follow the same pattern: put stores
 * an ad and replaces any earlier one for that id, and get hands it back once and removes it. Each
 * report method takes its ad out through get and, if one is found, logs its eCPM, sends a loss
 * notification and sets a bid eCPM, all with fixed arguments. A missing ad is only logged.
 */
package com.meta.android.jerry.wrapper.tencent;

import androidx.annotation.Keep;

import com.meta.android.sdk.common.log.LoggerHelper;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.HashMap;
import java.util.Map;

@Keep
public class BiddingAdHolder {
    private final String TAG = BiddingAdHolder.class.getSimpleName();
    /**
     * Nested holder class: the JVM creates the single instance when InstanceHolder is first used,
     * and class-initialization rules make that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final BiddingAdHolder instance = new BiddingAdHolder();
    }

    public static BiddingAdHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Maps a unit id to the reward ad last put for it, so there is at most one ad per id.
     */
    private final Map<String, RewardVideoAD> tencentRewardAd = new HashMap<>();
    /**
     * Take-once lookup: the entry is removed even on a hit, so a second call with the same id
     * returns null until another put.
     */
    public RewardVideoAD getRewardVideo(String unitId)
    {
        LoggerHelper.getInstance().d(TAG, "get  unitId",unitId);
        RewardVideoAD ad = tencentRewardAd.get(unitId);
        tencentRewardAd.remove(unitId);
        return ad;
    }

    /**
     * Synchronized on the holder instance. Storing under an existing id drops the earlier ad from
     * the map without any report on it.
     */
    public synchronized void putRewardVideo(String unitId, RewardVideoAD ad)
    {
        LoggerHelper.getInstance().d(TAG, "put  unitId",unitId);

        tencentRewardAd.put(unitId,ad);
    }


    /**
     * Full-screen video and interstitial ads share the UnifiedInterstitialAD type but live in
     * separate maps, so the same unit id used in both never collides.
     */
    private final Map<String, UnifiedInterstitialAD> tencentFullAd = new HashMap<>();
    public UnifiedInterstitialAD getFullVideo(String unitId)
    {
        LoggerHelper.getInstance().d(TAG, "get  unitId",unitId);
        UnifiedInterstitialAD ad = tencentFullAd.get(unitId);
        tencentFullAd.remove(unitId);
        return ad;
    }

    public synchronized void putFullVideo(String unitId, UnifiedInterstitialAD ad)
    {
        LoggerHelper.getInstance().d(TAG, "put  unitId",unitId);

        tencentFullAd.put(unitId,ad);
    }

    private final Map<String, UnifiedInterstitialAD> tencentInterAd = new HashMap<>();
    public UnifiedInterstitialAD getInterAd(String unitId)
    {
        LoggerHelper.getInstance().d(TAG, "get  unitId",unitId);
        UnifiedInterstitialAD ad = tencentInterAd.get(unitId);
        tencentInterAd.remove(unitId);
        return ad;
    }
    public synchronized void putInterAd(String unitId, UnifiedInterstitialAD ad)
    {
        LoggerHelper.getInstance().d(TAG, "put  unitId",unitId);
        tencentInterAd.put(unitId,ad);
    }

    private final Map<String, UnifiedBannerView> tencentBannerAd = new HashMap<>();
    public UnifiedBannerView getBannerAd(String unitId)
    {
        LoggerHelper.getInstance().d(TAG, "get  unitId",unitId);

        UnifiedBannerView ad = tencentBannerAd.get(unitId);
        tencentBannerAd.remove(unitId);
        return ad;
    }
    public synchronized void putBannerAd(String unitId, UnifiedBannerView ad)
    {
        LoggerHelper.getInstance().d(TAG, "put  unitId",unitId);

        tencentBannerAd.put(unitId,ad);
    }


    private final Map<String, SplashAD> tencentSplashAd = new HashMap<>();
    public SplashAD getSplashAd(String unitId)
    {
        LoggerHelper.getInstance().d(TAG, "get  unitId",unitId);

        SplashAD ad = tencentSplashAd.get(unitId);
        tencentSplashAd.remove(unitId);
        return ad;
    }
    public synchronized void putSplashAd(String unitId, SplashAD ad)
    {
        LoggerHelper.getInstance().d(TAG, "put  unitId",unitId);

        tencentSplashAd.put(unitId,ad);
    }

    /**
     * Because get removes the ad, a loss is reported at most once per put. Called twice after one
     * put, this reports on the first call and only logs the missing ad on the second.
     */
    public void reportBiddingRewardResult(String unitId){
        LoggerHelper.getInstance().d(TAG, "调用reportBiddingRewardResult---" + unitId);

        LiteAbstractAD rewardVideo = getRewardVideo(unitId);
        if(rewardVideo != null){
            LoggerHelper.getInstance().d(TAG, "竞价失败上报腾讯", rewardVideo.getECPM());
            // The same three arguments go out for every unit and format, and setBidECPM follows
            // with the same 20000.
            rewardVideo.sendLossNotification(20000,1,"WinAdnID");
            rewardVideo.setBidECPM(20000);
        } else {
            LoggerHelper.getInstance().d(TAG, "rewardVideo Ad 不存在");
        }

    }

    public void reportBiddingFullResult(String unitId){
        LoggerHelper.getInstance().d(TAG, "调用reportBiddingFullResult---" + unitId);

        LiteAbstractAD fullVideo = getFullVideo(unitId);
        if(fullVideo != null){
            LoggerHelper.getInstance().d(TAG, "竞价失败上报腾讯", fullVideo.getECPM());
            fullVideo.sendLossNotification(20000,1,"WinAdnID");
            fullVideo.setBidECPM(20000);
        } else {
            LoggerHelper.getInstance().d(TAG, "fullVideo AD 不存在");
        }
    }

    public void reportBiddingInterResult(String unitId){
        LoggerHelper.getInstance().d(TAG, "调用reportBiddingInterResult---" + unitId);

        LiteAbstractAD interAd = getInterAd(unitId);
        if(interAd != null){
            LoggerHelper.getInstance().d(TAG, "竞价失败上报腾讯", interAd.getECPM());
            interAd.sendLossNotification(20000,1,"WinAdnID");
            interAd.setBidECPM(20000);
        } else {
            LoggerHelper.getInstance().d(TAG, "插屏 AD 不存在");
        }
    }

    public void reportBiddingBannerResult(String unitId){
        LoggerHelper.getInstance().d(TAG, "调用reportBiddingBannerResult---" + unitId);

        // Banner ads are fetched as UnifiedBannerView itself, but they go through the same report
        // steps as the other formats.
        UnifiedBannerView bannerAd = getBannerAd(unitId);
        if(bannerAd != null){
            LoggerHelper.getInstance().d(TAG, "竞价失败上报腾讯", bannerAd.getECPM());
            bannerAd.sendLossNotification(20000,1,"WinAdnID");
            bannerAd.setBidECPM(20000);
        } else {
            LoggerHelper.getInstance().d(TAG, "banner AD 不存在");
        }
    }

    public void reportBiddingSplashResult(String unitId){
        LoggerHelper.getInstance().d(TAG, "调用reportBiddingSplashResult---" + unitId);

        LiteAbstractAD splashAd = getSplashAd(unitId);
        if(splashAd != null){
            LoggerHelper.getInstance().d(TAG, "竞价失败上报腾讯", splashAd.getECPM());
            splashAd.sendLossNotification(20000,1,"WinAdnID");
            splashAd.setBidECPM(20000);
        } else {
            LoggerHelper.getInstance().d(TAG, "splash AD不存在");
        }
    }
}
