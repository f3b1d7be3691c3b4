// Plain stand-in for the scanner library's (com.shouzhong.scanner, not served) camera scanner view.
// It is a device part: there is no camera and no recognition here. It keeps its settings, shows
// its view finder, and hands the program's callback what the camera side recognised: only what
// deliver() is given (a test plays the camera), while the view is resumed and not waiting for a
// restart.
package com.shouzhong.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IViewFinder viewFinder;
    private Callback callback;
    private boolean saveBmp;
    private boolean enableIdCard;
    private boolean previewing;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewFinder(IViewFinder viewFinder) {
        if (this.viewFinder instanceof View) {
            removeView((View) this.viewFinder);
        }
        this.viewFinder = viewFinder;
        if (viewFinder instanceof View) {
            addView((View) viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setSaveBmp(boolean saveBmp) {
        this.saveBmp = saveBmp;
    }

    public void setEnableIdCard(boolean enableIdCard) {
        this.enableIdCard = enableIdCard;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Starts the preview (the camera is opened while the page is shown). */
    public void onResume() {
        previewing = true;
    }

    /** Stops the preview. */
    public void onPause() {
        previewing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** After a frame was reported the preview pauses; it goes on after [delayMs]. */
    public void restartPreviewAfterDelay(long delayMs) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> previewing = true, delayMs);
    }

    /**
     * What the camera side recognised in a frame (here: what a test hands it). Reported to the
     * callback on the main thread when the preview runs and ID cards are looked for; after an empty
     * frame the preview waits for restartPreviewAfterDelay.
     */
    public void deliver(Result result) {
        handler.post(() -> {
            if (!previewing || !enableIdCard || callback == null) {
                return;
            }
            if (result == null || result.data == null) {
                previewing = false;
            }
            callback.result(result);
        });
    }
}
