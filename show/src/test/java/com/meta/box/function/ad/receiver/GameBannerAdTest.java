package com.meta.box.function.ad.receiver;

import static com.meta.box.ui.detail.InGameLayerTest.launchGame;
import static com.meta.box.ui.detail.InGameLayerTest.windowView;
import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import com.meta.box.data.LocalGameApi;
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycleRegistry;
import com.meta.box.ui.login.AccountFlow;
import com.tencent.mmkv.MMKV;
import com.telriro.show.R;

import core.client.GameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.show.ads.AdStock;
import stubs.show.api.GamePart;

/**
 * A launched game's in-game ad lifecycle (SSPAdLifecycle, made by the program's
 * {@link VirtualLifecycleRegistry}) registers the banner receivers in the game: with the remote
 * switch on, the game's ask for a banner shows one over its screen when the ad network has one
 * (nothing otherwise), and the game's close broadcast takes it off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBannerAdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String GAME = "com.example.farm";

    /** What the game sends to ask for its banner of ad position 3. */
    private static Intent ask() {
        return new Intent(GAME + ".banner.ad").putExtra("mpg_cm_key", "farm-key")
                .putExtra("mpg_cm_pkg", GAME).putExtra("mpg_cm_pos", 3);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theGamesAskShowsTheGivenBannerAndItsCloseBroadcastTakesItOff() throws Exception {
        MMKV.mmkvWithID("remote_config").encode("control_game_banner_ad", true);
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(201, "星际农场", GAME, "在星球上种田的休闲游戏", "休闲"));
        GameActivity screen = launchGame(server).get();
        Application app = RuntimeEnvironment.getApplication();
        idle(2); // the ad SDK starts in the game

        // no ad at the network: nothing shows
        app.sendBroadcast(ask());
        idle(1);
        assertNull(windowView(R.id.flAdContainer));

        File image = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(320, 50, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0xe0, 0x60, 0x20));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdStock.give("tencent", "banner", image);
        app.sendBroadcast(ask());
        waitFor(() -> windowView(R.id.flAdContainer) != null);
        ViewGroup container = (ViewGroup) windowView(R.id.flAdContainer);
        idle(1);
        assertEquals(1, container.getChildCount());
        AccountFlow.screenshot(screen, "game-banner", container.getRootView());

        // the game closes it
        app.sendBroadcast(new Intent(GAME + ".banner.ad.operation").putExtra("mpg_cm_pkg", GAME)
                .putExtra("mpg_cm_banner_operation", 1));
        idle(1);
        assertNull(windowView(R.id.flAdContainer));
    }
}
