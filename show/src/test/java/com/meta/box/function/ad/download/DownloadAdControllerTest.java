package com.meta.box.function.ad.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.google.gson.Gson;
import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.view.CircleProgressBar;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;

import app.base.main.preload.video.VideoPreloader;

/**
 * The download ad of a game's download (the detail screen makes one as it starts the download):
 * its card follows the download the engine makes from a loopback server, then starts the game.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadAdControllerTest {
    private static final String[] PROXY = {"https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort"};
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // the download engine's rule server is reached through the proxy: a closed loopback port
        String closed;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = String.valueOf(s.getLocalPort());
        }
        for (int i = 0; i < PROXY.length; i += 2) {
            System.setProperty(PROXY[i], "127.0.0.1");
            System.setProperty(PROXY[i + 1], closed);
        }
        byte[] apk = new byte[200000];
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        VideoPreloader.setLoaded(false);
    }

    @After
    public void tearDown() {
        server.stop(0);
        for (String p : PROXY) System.clearProperty(p);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theCardFollowsTheDownloadThenStartsTheGameAndIsOffWithTheSwitchOff() throws Exception {
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        idle();
        MMKV counters = MMKV.mmkvWithID("comment_service");
        MetaAppInfoEntity game = new Gson().fromJson("{\"id\":5,\"packageName\":\"com.example.racer\",\"appName\":\"星际赛车\",\"apkUrl\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/game.apk\"}", MetaAppInfoEntity.class);

        int shows = counters.getInt("key_download_ad_total_count", 0);
        // switched off by the server: no card, the show is still counted
        DownloadAdController off = new DownloadAdController(new WeakReference<>(activity), activity, game, new ResIdBean());
        assertNull(off.getBinding());
        assertEquals(shows + 1, counters.getInt("key_download_ad_total_count", 0));

        MMKV.mmkvWithID("remote_config").encode("control_download_ad", true);
        DownloadAdController controller = new DownloadAdController(new WeakReference<>(activity), activity, game, new ResIdBean());
        assertNotNull(controller.getBinding());
        assertEquals("星际赛车", controller.getBinding().tvLoadGameName.getText().toString());
        // the video ad was asked of the aggregator once (no network fills it here)
        assertTrue(VideoPreloader.getLoaded());
        assertEquals(shows + 2, counters.getInt("key_download_ad_total_count", 0));

        // a tap while the game downloads
        idle();
        controller.getBinding().getRoot().performClick();
        assertEquals("游戏下载中，请稍候", ShadowToast.getTextOfLatestToast());

        DownloadInteractor downloads = (DownloadInteractor) GlobalContext.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
        downloads.startDownload(game, 0F, null, 0);
        long deadline = System.currentTimeMillis() + 20000;
        while (!controller.getDownloadFinished() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(CircleProgressBar.Status.Finish, controller.getBinding().cpbLoadGameLoading.getStatus());
        assertEquals(100, controller.getBinding().cpbLoadGameLoading.getProgress());
        assertEquals("下载完成", controller.getBinding().tvLoadGameLoading.getText().toString());
        // the game is started at once: the engine (a stand-in) opens its screen
        idle();
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && (started.getComponent() == null || !"core.client.GameActivity".equals(started.getComponent().getClassName()))) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.example.racer", started.getStringExtra("core.client.game_package"));
    }
}
