package com.meta.android.jerry.wrapper.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.meta.android.jerry.protocol.ad.IInterstitialAd;
import com.meta.android.jerry.wrapper.tencent.interstitialAd.InterstitialAd;
import com.meta.android.jerry.wrapper.tencent.interstitialAd.TencentInterstitialAdActivity;
import com.meta.android.jerry.wrapper.tencent.nativead.native2video.AdCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The Tencent wrapper's interstitial screen (nothing in this build loads an interstitial or opens
 * it): it shows the cached ad named in its intent in a dialog; closing the ad closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Intent open(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), TencentInterstitialAdActivity.class).putExtra("adUniqueId", id);
    }

    @Test
    public void theCachedAdIsShownAndClosingItClosesTheScreen() throws Exception {
        assertTrue(Robolectric.buildActivity(TencentInterstitialAdActivity.class, open("missing")).setup().get().isFinishing());

        File image = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> events = new ArrayList<>();
        AdCache.Holder.INSTANCE.adMap.put("ad-1", new InterstitialAd("ad-1", image, new IInterstitialAd.InterstitialAdListener() {
            public void onShow() { events.add("show"); }
            public void onShowClick() { events.add("click"); }
            public void onShowError(int errorCode, String errorMsg) { events.add("error"); }
            public void onShowClose() { events.add("close"); }
        }));
        TencentInterstitialAdActivity activity = Robolectric.buildActivity(TencentInterstitialAdActivity.class, open("ad-1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_interstitial_image).performClick();
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
        dialog.findViewById(R.id.tv_interstitial_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("show", "click", "close"), events);
    }
}
