package com.meta.box.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.meta.box.ui.main.ShowMainActivity;
import com.telriro.show.R;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.show.ads.AdStock;

/** The splash's ad step on a start after the protocol was agreed. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShowMainActivity start() {
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static int current(ShowMainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    /** The first start: the protocol is agreed; that splash never shows an ad. Then the server switches the splash ad on. */
    private static void firstStartAgreed() {
        ShowMainActivity first = start();
        NavHostFragment host = (NavHostFragment) first.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        View dialog = host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .findFragmentByTag("ProtocolDialogFragment").requireView();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.findViewById(R.id.tv_agree).performClick();
        idle();
        assertEquals(R.id.main, current(first));
        MMKV.mmkvWithID("remote_config").encode("control_toutiao_splash_ad", true);
    }

    @Test
    public void withNoFillTheSplashGoesStraightToTheMainScreen() {
        firstStartAgreed();
        ShowMainActivity activity = start();
        assertEquals(R.id.main, current(activity));
    }

    @Test
    public void aGivenAdIsShownCountsDownAndSkipOpensTheMainScreen() throws IOException {
        firstStartAgreed();
        File image = tmp.newFile("splash.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdStock.give("tencent", "splash", image);

        ShowMainActivity activity = start();
        assertEquals(R.id.splash, current(activity));
        ViewGroup ad = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.flContainer)).getChildAt(0);
        assertTrue(((ImageView) ad.getChildAt(0)).getDrawable() != null);
        TextView skip = (TextView) ad.getChildAt(1);
        assertEquals("跳过 5", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("跳过 3", skip.getText().toString());
        assertEquals(R.id.splash, current(activity));

        skip.performClick();
        idle();
        assertEquals(R.id.main, current(activity));
    }
}
