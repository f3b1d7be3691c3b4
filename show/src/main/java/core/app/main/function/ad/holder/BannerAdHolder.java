package core.app.main.function.ad.holder;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/** What the in-game banner needs of the running game: its resumed screen, the app, the SDK's start. */
public final class BannerAdHolder {
    public static final BannerAdHolder INSTANCE = new BannerAdHolder();

    /** The game's resumed screen (weak: it does not keep a closed screen). */
    public static WeakReference<Activity> activityRef;
    /** The app's own Application (not the game's). */
    public static Application application;
    /** The ad SDK has started in the game's process. */
    public static boolean initDone;

    private BannerAdHolder() {
    }
}
