/*
 * Debounces posted work: each call cancels the runnable from the previous call, on the handler
 * given now, and then posts the new runnable after the delay.
 */
package com.ixnetor.common.util;

import android.os.Handler;

public class HandlerDelayUtil {

    private static Runnable lastRunnable;


    public static void setDelayRunnable(Handler handler, Runnable runnable, long delayMillis) {
        if (handler == null || runnable == null)
            return;
        if (lastRunnable != null) {
            handler.removeCallbacks(lastRunnable);
        }
        handler.postDelayed(runnable, delayMillis);
        lastRunnable = runnable;
    }
}
