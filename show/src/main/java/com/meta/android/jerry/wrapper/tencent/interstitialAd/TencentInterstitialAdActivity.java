/*
 * Shows an ad that was cached earlier, in a dialog hosted by this activity. The launching intent
 * names the ad by its adUniqueId extra. The activity finishes at once if that extra is empty or
 * AdCache holds nothing under it; otherwise it opens InterstitialAdDialog with itself as the
 * callback.
 */
package com.meta.android.jerry.wrapper.tencent.interstitialAd;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.meta.android.jerry.wrapper.tencent.R;
import com.meta.android.jerry.wrapper.tencent.nativead.native2video.AdCache;

public class TencentInterstitialAdActivity extends Activity implements InterstitialAdView.DialogCallback {

    public InterstitialAdDialog dialog;

    public InterstitialAd ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ad);
        final String adUnique = getIntent().getStringExtra("adUniqueId");
        if (TextUtils.isEmpty(adUnique)) {
            finish();
            return;
        }
        ad = (InterstitialAd) AdCache.Holder.INSTANCE.adMap.get(adUnique);
        if (ad == null) {
            finish();
            return;
        }
        dialog = new InterstitialAdDialog(this, ad, this);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is null when onCreate returned early, and dismissing it here keeps it from
        // outliving the activity's window.
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // back presses are ignored while the ad is shown
    }
}
