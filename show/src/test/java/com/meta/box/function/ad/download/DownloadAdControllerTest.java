package com.meta.box.function.ad.download;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.ui.detail.GameDetailFragment;
import com.meta.box.ui.detail.GameDetailFragmentTest;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.view.CircleProgressBar;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.base.main.preload.video.VideoPreloader;
import stubs.show.api.GamePart;

/**
 * The download ad of a game's download: the game's detail page makes one as its start button starts
 * the download (with the remote switch on and online); its card follows the download the engine
 * makes from the game server, and a tap before the end says the game is still downloading.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadAdControllerTest {

    /** The controller the detail page made: it listens to the download manager. */
    private static DownloadAdController controller(DownloadInteractor downloads) throws Exception {
        Field field = DownloadInteractor.class.getDeclaredField("listeners");
        field.setAccessible(true);
        for (Object listener : (List<?>) field.get(downloads)) {
            if (listener instanceof DownloadAdController) return (DownloadAdController) listener;
        }
        return null;
    }

    @Test
    public void theDetailPagesStartMakesTheCardThatFollowsTheDownload() throws Exception {
        AccountFlow.online();
        VideoPreloader.setLoaded(false);
        MMKV.mmkvWithID("remote_config").encode("control_download_ad", true);
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(205, "星际赛车", "com.example.racer", "太空里的竞速游戏", "竞速"));
        int shows = MMKV.mmkvWithID("comment_service").getInt("key_download_ad_total_count", 0);

        GameDetailFragment detail = GameDetailFragmentTest.openFirstCard(new ShowMainActivity[1]);
        waitFor(() -> "太空里的竞速游戏".equals(detail.getBinding().ftvGameDetailDesc.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getBinding().dpnGameDetailStartGame.performClick();

        // the card is made for the game; the video ad was asked of the aggregator once (the ad server stand-in has none for it here)
        DownloadInteractor downloads = (DownloadInteractor) GlobalContext.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
        DownloadAdController controller = controller(downloads);
        assertEquals("星际赛车", controller.getBinding().tvLoadGameName.getText().toString());
        assertTrue(VideoPreloader.getLoaded());
        assertEquals(shows + 1, MMKV.mmkvWithID("comment_service").getInt("key_download_ad_total_count", 0));
        if (!controller.getDownloadFinished()) {
            controller.getBinding().getRoot().performClick();
            assertEquals("游戏下载中，请稍候", ShadowToast.getTextOfLatestToast());
        }

        waitFor(controller::getDownloadFinished);
        assertEquals(1, server.game(205).downloads);
        assertEquals(CircleProgressBar.Status.Finish, controller.getBinding().cpbLoadGameLoading.getStatus());
        assertEquals(100, controller.getBinding().cpbLoadGameLoading.getProgress());
        assertEquals("下载完成", controller.getBinding().tvLoadGameLoading.getText().toString());
        // the game is started: the engine (a stand-in) opens its screen
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> GameDetailFragmentTest.started(app, i -> i.getComponent() != null
                && "core.client.GameActivity".equals(i.getComponent().getClassName())) != null);
    }

    @Test
    public void leavingTheDetailPageStopsItsCardListeningToTheDownloads() throws Exception {
        AccountFlow.online();
        MMKV.mmkvWithID("remote_config").encode("control_download_ad", true);
        LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(207, "冰川滑雪", "com.example.skier", "雪山上的滑雪游戏", "竞速"));
        ShowMainActivity[] activity = new ShowMainActivity[1];
        GameDetailFragment detail = GameDetailFragmentTest.openFirstCard(activity);
        waitFor(() -> "雪山上的滑雪游戏".equals(detail.getBinding().ftvGameDetailDesc.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getBinding().dpnGameDetailStartGame.performClick();
        DownloadInteractor downloads = (DownloadInteractor) GlobalContext.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
        assertNotNull(controller(downloads));

        activity[0].getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> detail.getView() == null);
        assertNull(controller(downloads));
    }
}
