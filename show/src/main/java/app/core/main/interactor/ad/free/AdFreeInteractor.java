package app.core.main.interactor.ad.free;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The ad-free notices' service (Koin): it follows the running game's resumed screen. */
public final class AdFreeInteractor {
    /** The game's resumed screen (weak: it does not keep a closed screen). */
    public WeakReference<Activity> curActivityRef;
}
