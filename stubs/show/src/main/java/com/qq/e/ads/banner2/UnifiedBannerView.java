// Plain stand-in for the Tencent ad network's banner (the network is an ad service, not rebuilt;
// nothing is fetched). A load answers with the image a test gave to stubs.show.ads.AdStock
// ("tencent", "banner"), else with "no fill". A filled banner is this view showing the image; it is
// exposed when it is put on screen and a tap on it is a click.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.comm.util.AdError;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubs.show.ads.AdStock;

public class UnifiedBannerView extends FrameLayout {

    public static final int NO_FILL = 5004;

    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedBannerView(Context context, String posId, UnifiedBannerADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public String getPosId() {
        return posId;
    }

    public void loadAD() {
        File creative = AdStock.take("tencent", "banner");
        if (creative == null) {
            handler.post(() -> listener.onNoAD(new AdError(NO_FILL, "no fill")));
            return;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(creative.toPath());
        } catch (IOException e) {
            handler.post(() -> listener.onNoAD(new AdError(NO_FILL, "no fill")));
            return;
        }
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        image.setOnClickListener(v -> listener.onADClicked());
        removeAllViews();
        addView(image, new LayoutParams(-1, -1));
        handler.post(listener::onADReceive);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) listener.onADExposure();
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
