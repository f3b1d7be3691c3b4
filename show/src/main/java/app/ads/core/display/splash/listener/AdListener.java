package app.ads.core.display.splash.listener;

/** What a relive splash ad view tells its owner. */
public interface AdListener {

    void onAdShow();

    void onAdShowError(int code, String message);

    /** The taps and the end of the countdown, told by the view itself. */
    interface Callback extends AdListener {

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();
    }
}
