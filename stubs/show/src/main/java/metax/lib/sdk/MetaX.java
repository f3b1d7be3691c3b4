// Plain stand-in for the games' real-name SDK (MetaX, the game side: a game initialises it in its
// own process; it is not rebuilt here). In the app's process it is never initialised (isInit
// false), so the SDK's real-name screen answers "not init" to a submission, as the SDK does before
// its init.
package metax.lib.sdk;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import metax.lib.sdk.api.RealNameApiImpl;
import metax.lib.sdk.ui.BrowserApiImpl;

public final class MetaX {
    /** The game's context, set by the SDK's init; null until then. */
    public static Context mContext;
    /** Set by the SDK's init: reloads the SDK's configuration. */
    public static Function0<Unit> mConfigApi;
    public static RealNameApiImpl mRealNameApi;
    public static BrowserApiImpl mBrowserApi;
    public static boolean isInit;

    private MetaX() {
    }

    /** Shows the real-name notice; before init there is none to show. */
    public static void showRealNameNotice(Activity activity) {
    }
}
