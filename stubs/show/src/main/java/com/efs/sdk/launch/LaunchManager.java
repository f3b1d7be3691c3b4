// Plain stand-in for the APM SDK's launch tracer (com.efs.sdk, not served): the page lifecycle marks
// it is given are not reported anywhere.
package com.efs.sdk.launch;

import android.app.Activity;

public final class LaunchManager {
    private LaunchManager() {
    }

    public static void onTracePage(Activity activity, String page, boolean isStart) {
    }
}
