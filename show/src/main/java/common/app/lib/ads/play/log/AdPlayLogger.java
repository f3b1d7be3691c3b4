package common.app.lib.ads.play.log;

import timber.log.Timber;

/**
 * The log of the ads played for a game (the relive and brand videos): shown, failed, rewarded,
 * completed, skipped, closed. It is written to the debug log.
 */
public final class AdPlayLogger {
    public static final AdPlayLogger INSTANCE = new AdPlayLogger();

    private AdPlayLogger() {
    }

    private static void log(String event, String gamePkg) {
        Timber.tag("AdPlayLogger").d("%s gamePkg=%s", event, gamePkg);
    }

    public void onShow(String gamePkg) {
        log("show", gamePkg);
    }

    public void onShowFailed(String gamePkg) {
        log("show_failed", gamePkg);
    }

    public void onReward(String gamePkg) {
        log("reward", gamePkg);
    }

    public void onComplete(String gamePkg) {
        log("complete", gamePkg);
    }

    public void onSkip(String gamePkg) {
        log("skip", gamePkg);
    }

    public void onClose(String gamePkg) {
        log("close", gamePkg);
    }

    public void onCloseBroadcastSent(String gamePkg) {
        log("close_broadcast_sent", gamePkg);
    }
}
