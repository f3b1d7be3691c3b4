/*
 * Mutable record of eleven long timestamps and time gaps for one ad's load and show events, filled
 * through setters and read through getters; BaseAd creates one for each ad. Nothing here computes,
 * checks or converts values, so units and reference points are whatever the caller stores, and
 * every field starts at 0.
 */
package com.meta.android.jerry.protocol.ad;

/**
 * 额外的广告事件信息
 * 包括信息的时间等
 */
public class ExtraEventInfo {


   /**
    * 广告加载成功的时间
    */
   public long loadSuccessTime;

   /**
    * 广告加载失败的时间
    */
   public long loadFailedTime;

   /**
    * 广告缓存
    */
   public long cachedTime;

   /**
    * 广告开始播放时候的时间戳
    */
   public long invokeShowTime;

   /**
    * 广告展示时的时间
    */
   public  long showTimeGap;

   /**
    * 广告展示失败时间
    */
   public long showErrorTimeGap;

   /**
    * 广告点击时的时间
    */
   public long clickTimeGap;
   /**
    * 广告跳过时时间
    */
   public long skipTimeGap;
   /**
    * 广告奖励时时间
    */
   public long rewardTimeGap;
   /**
    * 广告完成时的时间
    */
   public  long completeTimeGap;

   /**
    * 广告关闭时时间
    */
   public long showCloseTimeGap;

   /**
    * An unset field reads 0, which cannot be told apart from a stored 0, so a missing event cannot
    * be detected from this value alone.
    */
   public long getLoadSuccessTime() {
      return loadSuccessTime;
   }

   public void setLoadSuccessTime(long loadSuccessTime) {
      this.loadSuccessTime = loadSuccessTime;
   }

   public long getLoadFailedTime() {
      return loadFailedTime;
   }

   public void setLoadFailedTime(long loadFailedTime) {
      this.loadFailedTime = loadFailedTime;
   }

   public long getCachedTime() {
      return cachedTime;
   }

   public void setCachedTime(long cachedTime) {
      this.cachedTime = cachedTime;
   }

   public long getInvokeShowTime() {
      return invokeShowTime;
   }

   /**
    * Stored as given; nothing here checks its order against the load or cached times.
    */
   public void setInvokeShowTime(long invokeShowTime) {
      this.invokeShowTime = invokeShowTime;
   }

   /**
    * The TimeGap fields are stored as given; this class never subtracts one time from another to
    * produce them.
    */
   public long getShowTimeGap() {
      return showTimeGap;
   }

   public void setShowTimeGap(long showTimeGap) {
      this.showTimeGap = showTimeGap;
   }

   public long getShowErrorTimeGap() {
      return showErrorTimeGap;
   }

   public void setShowErrorTimeGap(long showErrorTimeGap) {
      this.showErrorTimeGap = showErrorTimeGap;
   }

   public long getClickTimeGap() {
      return clickTimeGap;
   }

   public void setClickTimeGap(long clickTimeGap) {
      this.clickTimeGap = clickTimeGap;
   }

   public long getSkipTimeGap() {
      return skipTimeGap;
   }

   public void setSkipTimeGap(long skipTimeGap) {
      this.skipTimeGap = skipTimeGap;
   }

   public long getRewardTimeGap() {
      return rewardTimeGap;
   }

   public void setRewardTimeGap(long rewardTimeGap) {
      this.rewardTimeGap = rewardTimeGap;
   }

   public long getCompleteTimeGap() {
      return completeTimeGap;
   }

   public void setCompleteTimeGap(long completeTimeGap) {
      this.completeTimeGap = completeTimeGap;
   }

   public long getShowCloseTimeGap() {
      return showCloseTimeGap;
   }

   /**
    * The fields are public, so they can also be written directly, bypassing these setters.
    */
   public void setShowCloseTimeGap(long showCloseTimeGap) {
      this.showCloseTimeGap = showCloseTimeGap;
   }


   /**
    * Prints all eleven fields in declaration order; BaseAd.toString() does not include this
    * object.
    */
   @Override
   public String toString() {
      return "ExtraEventInfo{" +
              "loadSuccessTime=" + loadSuccessTime +
              ", loadFailedTime=" + loadFailedTime +
              ", cachedTime=" + cachedTime +
              ", invokeShowTime=" + invokeShowTime +
              ", showTimeGap=" + showTimeGap +
              ", showErrorTimeGap=" + showErrorTimeGap +
              ", clickTimeGap=" + clickTimeGap +
              ", skipTimeGap=" + skipTimeGap +
              ", rewardTimeGap=" + rewardTimeGap +
              ", completeTimeGap=" + completeTimeGap +
              ", showCloseTimeGap=" + showCloseTimeGap +
              '}';
   }
}
