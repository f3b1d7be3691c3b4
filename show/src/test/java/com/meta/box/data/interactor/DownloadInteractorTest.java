package com.meta.box.data.interactor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/** A game's apk comes through the download engine from a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadInteractorTest {
    private static final String[] PROXY = {"https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort"};
    private HttpServer server;
    private final byte[] apk = new byte[300000];

    @Before
    public void startServer() throws Exception {
        // the engine's rule server is reached through the proxy setting, pointed at a closed
        // loopback port, so it falls back to its local rule (loopback downloads bypass proxies)
        String closed;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = String.valueOf(s.getLocalPort());
        }
        for (int i = 0; i < PROXY.length; i += 2) {
            System.setProperty(PROXY[i], "127.0.0.1");
            System.setProperty(PROXY[i + 1], closed);
        }
        new Random(7).nextBytes(apk);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        for (String p : PROXY) System.clearProperty(p);
    }

    private static MetaAppInfoEntity game(String packageName, String url) {
        return new Gson().fromJson("{\"id\":3,\"packageName\":\"" + packageName + "\",\"apkUrl\":\"" + url + "\"}",
                MetaAppInfoEntity.class);
    }

    /** Records the callbacks as they arrive on the main thread. */
    private static class Events implements DownloadInteractor.DownloadListener {
        final List<String> ends = new CopyOnWriteArrayList<>();
        final List<Float> progress = new CopyOnWriteArrayList<>();
        File file;

        public void onIntercept(MetaAppInfoEntity info, int status) { ends.add("intercept"); }
        public void onProgress(MetaAppInfoEntity info, float p, int status) { progress.add(p); }
        public void onSucceed(MetaAppInfoEntity info, File apkFile, int status) { file = apkFile; ends.add("succeed"); }
        public void onFailed(MetaAppInfoEntity info, long code, int status) { ends.add("failed " + code); }

        void await() throws InterruptedException {
            long deadline = System.currentTimeMillis() + 20000;
            while (ends.isEmpty() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void downloadsTheApkReportingProgressAndFailsForAnUnreachableServer() throws Exception {
        DownloadInteractor interactor = new DownloadInteractor(RuntimeEnvironment.getApplication());
        Events events = new Events();
        interactor.addDownloadListener(events);

        MetaAppInfoEntity game = game("com.game.one", "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
        interactor.startDownload(game, 0F, null, 1);
        assertTrue(interactor.isDownloading(game));
        events.await();
        assertEquals(List.of("succeed"), events.ends);
        assertFalse(interactor.isDownloading(game));
        assertFalse(events.progress.isEmpty());
        assertEquals(1F, interactor.getDownloadProgress("com.game.one"), 0F);
        assertEquals(interactor.getDownloadFile("com.game.one"), events.file);
        assertArrayEquals(apk, Files.readAllBytes(events.file.toPath()));

        Events failed = new Events();
        interactor.removeDownloadListener(events);
        interactor.addDownloadListener(failed);
        int closed;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        interactor.startDownload(game("com.game.two", "http://127.0.0.1:" + closed + "/game.apk"), 0F, null, 1);
        failed.await();
        assertEquals(1, failed.ends.size());
        assertTrue(failed.ends.get(0), failed.ends.get(0).startsWith("failed"));
        assertTrue(events.ends.size() == 1);
    }
}
