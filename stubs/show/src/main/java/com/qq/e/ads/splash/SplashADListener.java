// Plain stand-in for the Tencent ad network SDK's splash callbacks (the SDK is not rebuilt).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADClicked();

    /** Milliseconds left of the ad's display. */
    void onADTick(long millisUntilFinished);

    /** The ad is over: its time ran out or the user skipped it. */
    void onADDismissed();

    void onNoAD(AdError error);
}
