package com.meta.box.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.ResIdManager;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.telriro.show.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.show.ads.AdStock;

/**
 * The splash before a game (GameSplashActivity with its Args; nothing in this build starts it):
 * its ad goes as the splash ad does, then the game is started.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSplashActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<Object> starts = new CopyOnWriteArrayList<>();
    private final Analytics.Sink sink = (event, params) -> {
        if (event.equals(ResIdManager.GAME_START)) starts.add(params.get("packagename"));
    };

    @After
    public void removeSink() {
        Analytics.removeSink(sink);
    }

    private static Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameSplashActivity.class);
        intent.putExtras(new GameSplashActivityArgs("com.example.racer", "5", new ResIdBean()).toBundle());
        return intent;
    }

    @Test
    public void noFillStartsTheGameAtOnceAGivenAdIsShownUntilSkipped() throws Exception {
        Analytics.addSink(sink);
        // without Args there is no game to start
        assertTrue(Robolectric.buildActivity(GameSplashActivity.class).setup().get().isFinishing());

        GameSplashActivity noFill = Robolectric.buildActivity(GameSplashActivity.class, intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noFill.isFinishing());
        assertEquals(List.of("com.example.racer"), starts);

        File image = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdStock.give("tencent", "splash", image);
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class, intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.flContainer)).getChildAt(0);
        TextView skip = (TextView) ad.getChildAt(1);
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(List.of("com.example.racer", "com.example.racer"), starts);
    }
}
