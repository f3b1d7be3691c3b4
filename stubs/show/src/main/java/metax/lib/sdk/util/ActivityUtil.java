// Part of the real-name SDK stand-in (see metax.lib.sdk.MetaX): the SDK's window setup of its
// screens (the app's own theme is kept here).
package metax.lib.sdk.util;

import android.app.Activity;

public final class ActivityUtil {
    private ActivityUtil() {
    }

    public static void setup(Activity activity) {
    }
}
