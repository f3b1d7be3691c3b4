package app.core.main.interactor.ad.free;

import android.app.Activity;
import android.widget.Toast;

import com.telriro.show.R;

import java.lang.ref.WeakReference;

/** The ad-free notices' service (Koin): it follows the running game's resumed screen. */
public final class AdFreeInteractor {
    /** The game's resumed screen (weak: it does not keep a closed screen). */
    public WeakReference<Activity> curActivityRef;

    /**
     * Whether the user has the game [packageName] without ads ([type] "1": its download ad). Ad
     * removal is a paid privilege and the purchase service is not rebuilt (it answers unpaid), so
     * no game is ad-free here.
     */
    public boolean isAdFree(String packageName, String type) {
        return false;
    }

    public void bindActivity(Activity activity) {
        curActivityRef = new WeakReference<>(activity);
    }

    /** Tells the user, on the bound screen, that the ad of [appId]'s [type] is left out for them. */
    public void showAdFreeTip(String appId, int type) {
        Activity activity = curActivityRef == null ? null : curActivityRef.get();
        if (activity != null) {
            Toast.makeText(activity, R.string.ad_free_tip, Toast.LENGTH_SHORT).show();
        }
    }
}
