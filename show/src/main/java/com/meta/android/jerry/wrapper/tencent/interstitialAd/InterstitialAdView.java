package com.meta.android.jerry.wrapper.tencent.interstitialAd;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meta.android.jerry.wrapper.tencent.R;

/** The interstitial's content: the ad's image, tapped to open the ad, and a close button. */
public class InterstitialAdView extends LinearLayout {

    /** The screen the interstitial is shown on; it closes with the ad. */
    public interface DialogCallback {
        void finish();
    }

    public final ImageView image;
    public final TextView close;

    public InterstitialAdView(Context context, InterstitialAd ad, View.OnClickListener onImage, View.OnClickListener onClose) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_interstitial_ad, this);
        image = findViewById(R.id.iv_interstitial_image);
        close = findViewById(R.id.tv_interstitial_close);
        image.setImageBitmap(BitmapFactory.decodeFile(ad.image.getPath()));
        image.setOnClickListener(onImage);
        close.setOnClickListener(onClose);
    }
}
