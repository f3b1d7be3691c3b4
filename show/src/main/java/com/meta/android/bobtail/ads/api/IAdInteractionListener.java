package com.meta.android.bobtail.ads.api;

public interface IAdInteractionListener {

  /**
   * Notification of an ad click
   */
  void onAdClicked();

  /**
   * Called when the ad is closed
   */
  void onAdClose();

  /**
   * Called when the ad is shown
   */
  void onAdShow();

  /**
   * Called when showing the ad fails
   *
   * @param code error code
   * @param msg error message
   */
  void onAdShowError(int code, String msg);

  /**
   * Adds completion for video ads; full screen and reward video ads take the nested subtypes
   * below.
   */
  interface IVideoAdInteractionListener extends IAdInteractionListener {

    /**
     * Notify the end of an ad's playback.
     */
    void onAdComplete();

    /**
     * The ad interaction listener used by FullScreen
     */
    interface IFsVideoInteractionListener extends IVideoAdInteractionListener {

      /**
       * Notification of skip button clicks
       */
      void onClickSkip();

      /**
       * Notification that the skip button is displayed
       */
      void onShowSkip();
    }

    /**
     * Ad interaction listening used by reward video
     */
    interface IRewardVideoInteractionListener extends IVideoAdInteractionListener {

      /**
       * Callbacks for successful rewards
       */
      void onVideoReward();
    }
  }

  /**
   * Ad interaction listening used by splash ads
   */
  interface ISplashAdInteractionListener extends IAdInteractionListener {

    /**
     * Called when the splash countdown is over
     */
    void onAdTimeOver();

    /**
     * Called when the splash ad is skipped
     */
    void onAdSkip();
  }
}
