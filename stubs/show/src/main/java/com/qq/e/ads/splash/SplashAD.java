// Plain stand-in for the Tencent ad network's splash ad (the network is an ad service, not
// rebuilt; nothing is fetched). A request answers with the image a test gave to
// stubs.show.ads.AdStock ("tencent", "splash"), else with "no fill". A filled ad shows the image
// over the container with a skip label counting the seconds down; it is over when the time runs
// out or the label is tapped.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.io.File;

import stubs.show.ads.AdStock;

public class SplashAD {

    public static final int NO_FILL = 5004;
    /** How long a splash ad shows, ms. */
    public static final long DISPLAY_TIME = 5000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left;
    private boolean over;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public String getPosId() {
        return posId;
    }

    public void fetchAndShowIn(ViewGroup container) {
        File creative = AdStock.take("tencent", "splash");
        if (creative == null) {
            handler.post(() -> listener.onNoAD(new AdError(NO_FILL, "no fill")));
            return;
        }
        FrameLayout ad = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(BitmapFactory.decodeFile(creative.getPath()));
        image.setOnClickListener(v -> listener.onADClicked());
        ad.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView skip = new TextView(context);
        skip.setTextColor(0xffffffff);
        skip.setBackgroundColor(0x99000000);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        skip.setPadding(pad, pad / 2, pad, pad / 2);
        skip.setOnClickListener(v -> dismiss());
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad, pad, pad, pad);
        ad.addView(skip, skipParams);
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        left = DISPLAY_TIME;
        listener.onADPresent();
        tick(skip);
    }

    private void tick(TextView skip) {
        if (over) return;
        if (left <= 0) {
            dismiss();
            return;
        }
        skip.setText("跳过 " + (left / 1000));
        listener.onADTick(left);
        left -= 1000;
        handler.postDelayed(() -> tick(skip), 1000);
    }

    private void dismiss() {
        if (over) return;
        over = true;
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
