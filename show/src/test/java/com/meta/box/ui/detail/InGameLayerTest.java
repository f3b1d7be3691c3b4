package com.meta.box.ui.detail;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.MyPlayedGame;
import com.meta.box.data.model.mgs.MgsInviteData;
import com.meta.box.data.model.recommend.RecommendGameInfo;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.kv.MetaKV;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.telriro.show.R;

import core.client.GameActivity;
import com.meta.box.function.pandora.PandoraToggle;
import shared.app.main.function.pandora.PandoraConfigStore;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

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
        AccountFlow.screenshot(screen, "in-game", ball[0].getRootView());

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

    @Test
    public void aSecondScreenOfTheGameOpensBesideTheFirst() throws Exception {
        ActivityController<GameActivity> first = launchGame(games());
        ActivityController<GameActivity> second = Robolectric.buildActivity(GameActivity.class, first.getIntent()).setup();
        assertFalse(second.get().isFinishing());
        first.pause().stop().destroy();
        // the game's registry still takes the invites for the screen that is left
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(MgsInviteData.class));
    }

    @Test
    public void recommendStyleBallOpensItsPanelOfPlayedAndRelatedGamesAndQuitsTheGame() throws Exception {
        // the developer's local toggle (saved as the developer toggle screen saves it) picks the
        // recommend style; the account played the fishing game before
        PandoraConfigStore.INSTANCE.putValue("recommend_floating_ball_style", "true");
        PandoraConfigStore.INSTANCE.setToggleStatus(true);
        try {
            playRecommendStyle();
        } finally {
            PandoraConfigStore.INSTANCE.setToggleStatus(false);
        }
        // with the screen's local switch off, the saved value is not read
        assertFalse(PandoraToggle.INSTANCE.isRecommendFloatingBallStyle());
    }

    private static void playRecommendStyle() throws Exception {
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲"),
                new GamePart.Game(202, "太空赛车", "com.example.racer", "在星际赛道上竞速", "竞速"),
                new GamePart.Game(203, "海岛钓鱼", "com.example.fish", "在海岛边钓鱼", "休闲"));
        server.played(null, 203);
        GameActivity screen = launchGame(server).get();

        // a tap on the ball opens the panel: the game played lately, the other games related
        // (the recommend style's ball is the one without the plain ball's quit button)
        View[] ball = new View[1];
        waitFor(() -> windowView(R.id.recommendRv) != null
                && (ball[0] = windowView(R.id.icon233, R.id.quiteGame)) != null);
        RecyclerView related = (RecyclerView) windowView(R.id.recommendRv);
        View root = ball[0].getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MotionLayout panelLayout = (MotionLayout) related.getRootView().findViewById(R.id.motionLayout);
        assertEquals(R.id.floating_ball_end, panelLayout.getCurrentState());
        assertTrue(panelLayout.getLayoutParams().width > 1);
        RecyclerView played = related.getRootView().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) played.getAdapter()).getData().size() == 1
                && ((BaseQuickAdapter<?, ?>) related.getAdapter()).getData().size() == 2);
        assertEquals("海岛钓鱼", ((MyPlayedGame) ((BaseQuickAdapter<?, ?>) played.getAdapter()).getData().get(0)).getName());
        List<?> relatedGames = ((BaseQuickAdapter<?, ?>) related.getAdapter()).getData();
        assertEquals("太空赛车", ((RecommendGameInfo) relatedGames.get(0)).getDisplayName());
        assertEquals("海岛钓鱼", ((RecommendGameInfo) relatedGames.get(1)).getDisplayName());
        AccountFlow.screenshot(screen, "in-game-recommend-panel", related.getRootView());

        // quitting from the panel goes back to the app's main screen and ends the game
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        related.getRootView().findViewById(R.id.tv_quit).performClick();
        assertNotNull(GameDetailFragmentTest.started(app, i -> i.getComponent() != null
                && ShowMainActivity.class.getName().equals(i.getComponent().getClassName())));
        assertTrue(screen.isFinishing());
    }

    /** A view of that id in the windows on screen (the game's own and those added over it). */
    public static View windowView(int id) {
        return windowView(id, 0);
    }

    /** A view of that id in a window on screen that holds no view of id {@code without} (0: any window). */
    private static View windowView(int id, int without) {
        for (View root : windowRoots()) {
            View v = root.findViewById(id);
            if (v != null && (without == 0 || root.findViewById(without) == null)) return v;
        }
        return null;
    }

    /** The root views of the windows on screen, in the order they were added. */
    @SuppressWarnings("unchecked")
    public static List<View> windowRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
