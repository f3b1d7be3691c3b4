package com.meta.box.ui.detail;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.kv.MetaKV;
import com.meta.box.ui.main.ShowMainActivity;
import com.telriro.show.R;

import core.client.GameActivity;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.show.api.GamePart;
import stubs.show.api.PlayTimePart;

/**
 * A downloaded game launched from its detail page runs in the virtual-app engine stand-in: its
 * placeholder screen opens and the in-game lifecycles the program's registry builds attach to it:
 * the floating ball shows on the game's screen and quits to the app; the play time is counted
 * while the game is in front and reported when it goes to the back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InGameLayerTest {

    /** Starts the program, downloads the home card's game from its page and launches it: its screen. */
    public static ActivityController<GameActivity> launchGame(GamePart server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: the engine runs the game in a process named after it, in front
        ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo(
                "com.example.farm", Process.myPid(), new String[]{"com.example.farm"});
        game.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>(Arrays.asList(game));
        processes.addAll(((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);

        ShowMainActivity[] opened = new ShowMainActivity[1];
        GameDetailFragment detail = GameDetailFragmentTest.openFirstCard(opened);
        waitFor(() -> "在星球上种田的休闲游戏".equals(detail.getBinding().ftvGameDetailDesc.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getBinding().dpnGameDetailStartGame.performClick();

        // downloaded, installed into the engine, which starts the game's (placeholder) screen
        Intent[] start = new Intent[1];
        waitFor(() -> (start[0] = GameDetailFragmentTest.started(app, i -> i.getComponent() != null
                && GameActivity.class.getName().equals(i.getComponent().getClassName()))) != null);
        return Robolectric.buildActivity(GameActivity.class, start[0]).setup();
    }

    private static GamePart games() {
        return LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲"));
    }

    @Test
    public void launchedGameGetsFloatingBallAndPlayTime() throws Exception {
        GamePart server = games();
        PlayTimePart playTime = LocalGameApi.server().part(PlayTimePart.class);
        int reported = playTime.reports().size();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<GameActivity> controller = launchGame(server);
        assertEquals(1, server.game(201).downloads);
        GameActivity screen = controller.get();
        assertEquals("com.example.farm", screen.gamePackage());

        // the floating ball is on the game's screen; it opens its quit button
        View[] ball = new View[1];
        waitFor(() -> (ball[0] = windowView(R.id.icon233)) != null);
        View quit = windowView(R.id.quiteGame);
        assertEquals(View.GONE, quit.getVisibility());
        ball[0].performClick();
        assertEquals(View.VISIBLE, quit.getVisibility());
        screenshot(screen, ball[0].getRootView(), "target/in-game.png");

        // in front for 10 s: 10 s of play counted; sent to the back: reported as one stretch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MetaKV kv = (MetaKV) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null);
        assertEquals(10_000L, kv.gameIdStore().durationKv.getLong("kv_single_game_time_com.example.farm", 0));
        assertEquals(10_000L, kv.gameIdStore().durationKv.getLong("key_play_time_last_duration_com.example.farm", 0));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> playTime.reports().size() == reported + 1);
        assertEquals("com.example.farm", playTime.reports().get(reported).packageName);
        assertEquals(10, playTime.reports().get(reported).seconds);
        assertEquals(0L, kv.gameIdStore().durationKv.getLong("key_play_time_last_duration_com.example.farm", -1));
        controller.resume();

        // quitting from the ball goes back to the app's main screen and ends the game's screen
        quit.performClick();
        assertNotNull(GameDetailFragmentTest.started(app, i -> i.getComponent() != null
                && ShowMainActivity.class.getName().equals(i.getComponent().getClassName())));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStretchOfAMinuteIsReportedWhileTheGamePlaysOn() throws Exception {
        PlayTimePart playTime = LocalGameApi.server().part(PlayTimePart.class);
        int reported = playTime.reports().size();
        launchGame(games());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> playTime.reports().size() == reported + 1);
        assertEquals(60, playTime.reports().get(reported).seconds);
        // the total goes on counting (reported after 30 minutes or when the game leaves the front)
        MetaKV kv = (MetaKV) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null);
        assertTrue(kv.gameIdStore().durationKv.getLong("key_play_time_last_duration_com.example.farm", 0) >= 60_000L);
    }

    /** A view of that id in the windows on screen (the game's own and those added over it). */
    @SuppressWarnings("unchecked")
    private static View windowView(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(instance))) {
                View v = root.findViewById(id);
                if (v != null) return v;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void screenshot(GameActivity screen, View ball, String path) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        ball.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST));
        ball.layout(0, 0, ball.getMeasuredWidth(), ball.getMeasuredHeight());
        canvas.translate(0, 60);
        ball.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
