package com.meta.android.bobtail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meta.android.bobtail.ads.api.AdRequestParam;
import com.meta.android.bobtail.ads.api.AdVideoPlayParam;
import com.meta.android.bobtail.ads.api.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.IRewardVideoAd;
import com.meta.android.bobtail.manager.core.AdRequestManagerImpl;
import com.meta.android.bobtail.manager.core.video.VideoAdRequester;
import com.meta.android.bobtail.ui.activity.BobFullScreenActivity;
import com.meta.android.bobtail.ui.activity.BobRewardVideoActivity;
import com.meta.android.jerry.session.CommonSessionProvider;
import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.detail.GameDetailFragment;
import com.meta.box.ui.detail.GameDetailFragmentTest;
import com.meta.box.ui.home.HomeFragmentTest;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base.main.preload.video.VideoPreloader;
import stubs.show.ads.AdStock;
import stubs.show.ads.BobtailAdServer;
import stubs.show.api.GamePart;

/**
 * Video ads of the ad SDK: asked by the game's download ad through the aggregator, and asked of its
 * request manager, played on its reward-video and full-screen pages.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the host's part: it creates the manifest's providers at the start, and its decoder reads
        // the ad's video as 6 seconds long
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.telriro.show.jerry.CommonSessionProvider";
        new CommonSessionProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        VideoAdRequester.serverUrl = new BobtailAdServer().start().url();
    }

    private Object load(String unitId) throws InterruptedException {
        Object[] result = new Object[1];
        AdRequestManagerImpl.getInstance().loadRewardVideoAd(new AdRequestParam.Builder().setUnitId(unitId).build(),
                new IRewardVideoAd.RewardVideoListener() {
                    @Override
                    public void onAdLoaded(IRewardVideoAd ad) {
                        result[0] = ad;
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        result[0] = errorCode;
                    }
                });
        HomeFragmentTest.waitFor(() -> result[0] != null);
        return result[0];
    }

    private BobRewardVideoActivity show(IRewardVideoAd ad) {
        ad.setInteractionListener(new IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener() {
            @Override public void onVideoReward() { events.add("reward"); }
            @Override public void onAdComplete() { events.add("complete"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdShowError(int code, String msg) { events.add("error " + msg); }
        });
        ShowMainActivity host = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        ad.showAd(host, new AdVideoPlayParam.Builder().build());
        BobRewardVideoActivity page = Robolectric.buildActivity(BobRewardVideoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private IRewardVideoAd givenAd() throws Exception {
        File video = tmp.newFile("ad.mp4");
        Files.write(video.toPath(), new byte[2048]);
        AdStock.give("bobtail", "reward/unit_reward", video);
        Object ad = load("unit_reward");
        assertTrue("loaded: " + ad, ad instanceof IRewardVideoAd);
        return (IRewardVideoAd) ad;
    }

    /**
     * Where the program asks for a video ad: a game's download ad (position 2) is asked of the
     * aggregator as the detail page starts the download; the ad SDK's reward video the test gave
     * for that unit plays over the page to its end, and its close button closes it.
     */
    @Test
    public void theDownloadAdsRewardVideoPlaysOverTheDetailPage() throws Exception {
        AccountFlow.online();
        VideoPreloader.setLoaded(false);
        MMKV.mmkvWithID("remote_config").encode("control_download_ad", true);
        LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(206, "深海探险", "com.example.diver", "潜到海底找宝藏", "冒险"));
        File video = tmp.newFile("download_ad.mp4");
        Files.write(video.toPath(), new byte[2048]);
        AdStock.give("bobtail", "reward/2", video);
        ShadowLog.clear();

        GameDetailFragment detail = GameDetailFragmentTest.openFirstCard(new ShowMainActivity[1]);
        HomeFragmentTest.waitFor(() -> "潜到海底找宝藏".equals(detail.getBinding().ftvGameDetailDesc.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getBinding().dpnGameDetailStartGame.performClick();
        Application app = RuntimeEnvironment.getApplication();
        HomeFragmentTest.waitFor(() -> GameDetailFragmentTest.started(app, i -> i.getComponent() != null
                && BobRewardVideoActivity.class.getName().equals(i.getComponent().getClassName())) != null);
        BobRewardVideoActivity page = Robolectric.buildActivity(BobRewardVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("download ad shown"));
        View close = page.findViewById(R.id.bobtailCloseTv);
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(logged("download ad closed"));
        assertTrue(page.isFinishing());
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) return true;
        }
        return false;
    }

    @Test
    public void aUnitWithoutAnAdAnswersNoFill() throws Exception {
        assertEquals(1002, load("unit_empty"));
    }

    @Test
    public void playingToTheEndGivesTheRewardThenTheCloseButtonCloses() throws Exception {
        BobRewardVideoActivity page = show(givenAd());
        TextView countDown = page.findViewById(R.id.countDownTv);
        assertEquals("6秒", countDown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("4秒", countDown.getText().toString());
        assertEquals(List.of("show"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("show", "complete", "reward"), events);
        View close = page.findViewById(R.id.bobtailCloseTv);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals(List.of("show", "complete", "reward", "close"), events);
        assertTrue(page.isFinishing());
    }

    @Test
    public void closingBeforeTheEndGivesNoReward() throws Exception {
        IRewardVideoAd ad = givenAd();
        BobRewardVideoActivity page = show(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("show", "close"), events);
        assertTrue(page.isFinishing());
        assertFalse(ad.isAdReady());
    }

    @Test
    public void aFullScreenVideoOffersSkipAfterFiveSecondsAndSkipCloses() throws Exception {
        File video = tmp.newFile("full.mp4");
        Files.write(video.toPath(), new byte[2048]);
        AdStock.give("bobtail", "fullscreen/unit_full", video);
        Object[] result = new Object[1];
        AdRequestManagerImpl.getInstance().loadFullScreenVideoAd(new AdRequestParam.Builder().setUnitId("unit_full").build(),
                new IFullScreenVideoAd.FullScreenVideoListener() {
                    @Override
                    public void onAdLoaded(IFullScreenVideoAd ad) {
                        result[0] = ad;
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        result[0] = errorCode;
                    }
                });
        HomeFragmentTest.waitFor(() -> result[0] != null);
        IFullScreenVideoAd ad = (IFullScreenVideoAd) result[0];
        ad.setInteractionListener(new IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener() {
            @Override public void onClickSkip() { events.add("skip"); }
            @Override public void onShowSkip() { events.add("skip shown"); }
            @Override public void onAdComplete() { events.add("complete"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdShowError(int code, String msg) { events.add("error " + msg); }
        });
        ShowMainActivity host = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        ad.showAd(host, new AdVideoPlayParam.Builder().build());
        BobFullScreenActivity page = Robolectric.buildActivity(BobFullScreenActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView countDown = page.findViewById(R.id.countDownTv);
        countDown.performClick();
        assertEquals(List.of("show"), events);
        assertEquals("6秒", countDown.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("1秒 | 跳过", countDown.getText().toString());
        countDown.performClick();
        assertEquals(List.of("show", "skip shown", "skip", "close"), events);
        assertTrue(page.isFinishing());
    }
}
