package core.app.main.function.ad;

import com.meta.config.RemoteConfig;

/**
 * The remote switches of the banner shown over a running game: whether it shows at all, and
 * whether it is asked for by itself when the game comes to the front (else when the game asks for
 * it by broadcast).
 */
public final class BannerAdSettings {
    public static final BannerAdSettings INSTANCE = new BannerAdSettings();

    private BannerAdSettings() {
    }

    public static boolean canShowGameBannerAd() {
        return RemoteConfig.get("control_game_banner_ad", false);
    }

    public static boolean isAutoRequestBannerAd() {
        return RemoteConfig.get("control_game_banner_ad_auto", false);
    }
}
