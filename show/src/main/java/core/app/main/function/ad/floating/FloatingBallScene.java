package core.app.main.function.ad.floating;

import com.meta.android.jerry.JerryApi;
import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.box.function.pandora.PandoraToggle;

/**
 * The floating ball's banner scene: behind the pandora toggle {@code control_floating_ball_ad}, a
 * banner is kept ready for the ball's panel once the ad SDK has started in the game.
 */
public final class FloatingBallScene {
    public static final FloatingBallScene INSTANCE = new FloatingBallScene();

    private FloatingBallScene() {
    }

    public final boolean isEnabled() {
        return PandoraToggle.INSTANCE.controlFloatingBallAd() != 0;
    }

    public final void onBannerAdPrepared() {
        if (isEnabled()) {
            JerryApi.get().getBannerAdManager().preload(new LoadConfig.Builder().build());
        }
    }
}
