package com.meta.box.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meta.box.data.MetaRepository;
import com.meta.box.data.base.LoadType;
import com.meta.box.data.base.paging.LoadResult;
import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Pair;
import okhttp3.OkHttpClient;

/** The home tab's recommended games come in pages from a loopback server; a failed page keeps the list. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private HttpServer server;
    private volatile String query;
    private volatile int status = 200;
    private volatile String answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/recommend/home/list", ex -> {
            query = ex.getRequestURI().getQuery();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String page(long id, boolean end, int next) {
        return "{\"code\":200,\"message\":\"ok\",\"data\":{\"items\":[{\"id\":" + id + ",\"packageName\":\"com.game." + id
                + "\",\"displayName\":\"G" + id + "\"}],\"isEnd\":" + end + ",\"nextIndex\":" + next + ",\"reqId\":\"r" + id + "\"}}";
    }

    private Pair<LoadResult, List<RecommendGameInfo>> load(HomeViewModel model, boolean refresh) throws Exception {
        Object before = model.getGamesLiveData().getValue();
        if (refresh) model.refreshData(1, 0L); else model.loadMore();
        long deadline = System.currentTimeMillis() + 10000;
        while (model.getGamesLiveData().getValue() == before && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        @SuppressWarnings("unchecked")
        Pair<LoadResult, List<RecommendGameInfo>> result = (Pair<LoadResult, List<RecommendGameInfo>>) (Pair<?, ?>) model.getGamesLiveData().getValue();
        return result;
    }

    @Test
    public void pagesAddUpUntilTheEndAndAFailureKeepsTheList() throws Exception {
        MetaRepository repository = new MetaRepository(new OkHttpClient(), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        HomeViewModel model = new HomeViewModel(repository, new DownloadInteractor(RuntimeEnvironment.getApplication()));

        answer = page(1, false, 10);
        Pair<LoadResult, List<RecommendGameInfo>> first = load(model, true);
        assertEquals(LoadType.Refresh, first.getFirst().getStatus());
        assertEquals("index=0", query);
        assertEquals("r1", first.getSecond().get(0).getReqId());

        answer = page(2, true, 20);
        Pair<LoadResult, List<RecommendGameInfo>> second = load(model, false);
        assertEquals(LoadType.End, second.getFirst().getStatus());
        assertEquals("index=10", query);
        assertEquals(2, second.getSecond().size());

        status = 500;
        Pair<LoadResult, List<RecommendGameInfo>> failed = load(model, false);
        assertEquals(LoadType.Fail, failed.getFirst().getStatus());
        assertTrue(failed.getFirst().getMessage().contains("500"));
        assertEquals(2, failed.getSecond().size());
        assertEquals(3, model.getReqCount());
    }
}
