package com.meta.box.ui.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotSplashActivityTest {

    @Test
    public void aWarmStartWithoutAnAdClosesTheSplash() {
        HotSplashActivity activity = Robolectric.buildActivity(HotSplashActivity.class).setup().get();
        // the ad network answers after the call returns
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
