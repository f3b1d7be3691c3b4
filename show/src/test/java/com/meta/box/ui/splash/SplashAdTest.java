package com.meta.box.ui.splash;

import static com.meta.box.ui.login.AccountFlow.idle;
import static com.meta.box.ui.splash.SplashProtocolTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.show.ads.AdStock;

/** The splash's ad step on a start after the protocol was agreed, and the warm-start splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static int current(ShowMainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    /** The first start: the protocol is agreed; that splash never shows an ad. Then the server switches the splash ad on. */
    private static ActivityController<ShowMainActivity> firstStartAgreed() {
        ActivityController<ShowMainActivity> controller = Robolectric.buildActivity(ShowMainActivity.class).setup();
        idle();
        ShowMainActivity first = controller.get();
        NavHostFragment host = (NavHostFragment) first.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        View dialog = host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .findFragmentByTag("ProtocolDialogFragment").requireView();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.findViewById(R.id.tv_agree).performClick();
        idle();
        assertEquals(R.id.main, current(first));
        MMKV.mmkvWithID("remote_config").encode("control_toutiao_splash_ad", true);
        return controller;
    }

    @Test
    public void withNoFillTheSplashGoesStraightToTheMainScreen() {
        firstStartAgreed();
        ShowMainActivity activity = start();
        assertEquals(R.id.main, current(activity));
    }

    private File image() throws IOException {
        File image = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    @Test
    public void comingBackAfterTheIntervalOpensTheHotSplashWhoseAdIsSkippedToTheApp() throws IOException {
        ActivityController<ShowMainActivity> main = firstStartAgreed();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // what the first start opened (the permission request)
        }
        main.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        main.restart();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        main.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        AdStock.give("tencent", "splash", image());
        main.restart();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(HotSplashActivity.class.getName(), next.getComponent().getClassName());
        HotSplashActivity splash = Robolectric.buildActivity(HotSplashActivity.class, next).setup().get();
        idle();
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.flContainer)).getChildAt(0);
        assertFalse(splash.isFinishing());
        ad.getChildAt(1).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aGivenAdIsShownCountsDownAndSkipOpensTheMainScreen() throws IOException {
        firstStartAgreed();
        AdStock.give("tencent", "splash", image());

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

    /** A shown ad holds the next ones back for the interval, and once today's count is reached. */
    @Test
    public void aShownAdHoldsTheNextBackForTheIntervalAndTheDailyCount() throws IOException {
        firstStartAgreed();
        AdStock.give("tencent", "splash", image());
        ShowMainActivity shown = start();
        ((ViewGroup) ((ViewGroup) shown.findViewById(R.id.flContainer)).getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertEquals(R.id.main, current(shown));

        AdStock.give("tencent", "splash", image());
        assertEquals(R.id.main, current(start()));

        // the interval (minutes) passed: today's count decides
        MMKV.mmkvWithID("remote_config").encode("control_toutiao_splash_ad_interval", 0);
        MMKV.mmkvWithID("remote_config").encode("control_toutiao_splash_ad_times", 1);
        assertEquals(R.id.main, current(start()));
        MMKV.mmkvWithID("remote_config").encode("control_toutiao_splash_ad_times", 2);
        assertEquals(R.id.splash, current(start()));
    }
}
