package com.meta.android.bobtail.ads.api.listener;

/**
 * Callbacks shared by every ad type. Each ad interface binds its own sub-interface through
 * IBaseAdInfo.
 */
public interface IAdInteractionListener {
    /**
     * Ad show
     */
    void onAdShow();

    /**
     * Ad click
     */
    void onAdClicked();

    /**
     * Ad close
     */
    void onAdClose();

    /**
     * Ad show error
     *
     * @param code    Error code
     * @param message Error message
     */
    void onAdShowError(int code, String message);

    /**
     * Adds no callbacks of its own but gives banner ads a distinct listener type.
     */
    public interface IBannerAdInteractionListener extends IAdInteractionListener {
        //Banner ad interaction listener
    }

    // Splash ad interaction listener
    public interface ISplashAdInteractionListener extends IAdInteractionListener {
        /**
         * Splash timeout
         */
        void onAdTimeOver();

        /**
         * Splash skip
         */
        void onAdSkip();
    }

    // Video ad interaction listener
    public interface IVideoAdInteractionListener extends IAdInteractionListener {

        // Video complete
        void onAdComplete();

        /**
         * Bound by IFullScreenVideoAd.
         */
        interface IFsVideoInteractionListener extends IVideoAdInteractionListener {
            /**
             * Video skip show
             */
            void onShowSkip();

            /**
             * Video skip clicked
             */
            void onClickSkip();
        }

        /**
         * Bound by IRewardVideoAd.
         */
        interface IRewardVideoInteractionListener extends IVideoAdInteractionListener {
            /**
             * Video reward
             */
            void onVideoReward();
        }
    }
}
