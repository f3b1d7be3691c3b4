package com.meta.box.data;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meta.box.data.base.LoadType;
import com.meta.box.data.model.rank.RankGameInfo;
import com.meta.box.ui.editorschoice.top.RankListViewModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Pair;
import okhttp3.OkHttpClient;

/** The rank list screen's model loads its pages through MetaRepository from a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class MetaRepositoryTest {
    private HttpServer server;
    private volatile String requestBody;
    private volatile int status = 200;
    private volatile String answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rank/games", ex -> {
            requestBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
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

    private Pair<LoadType, List<RankGameInfo>> load(RankListViewModel model, boolean refresh) throws Exception {
        Object before = model.getData().getValue();
        model.getData("r7", refresh);
        waitFor(() -> model.getData().getValue() != before);
        return model.getData().getValue();
    }

    @Test
    public void pageParsesIntoTheListAndFailedCallsEndInFail() throws Exception {
        MetaRepository repository = new MetaRepository(new OkHttpClient(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        RankListViewModel model = new RankListViewModel(repository);

        answer = "{\"code\":200,\"message\":\"ok\",\"data\":{\"dataList\":"
                + "[{\"id\":11,\"packageName\":\"com.game.one\",\"displayName\":\"One\"}],\"end\":false,\"total\":5}}";
        Pair<LoadType, List<RankGameInfo>> page = load(model, true);
        assertEquals(LoadType.Refresh, page.getFirst());
        assertEquals(1, page.getSecond().size());
        assertEquals("com.game.one", page.getSecond().get(0).getPackageName());
        assertEquals(11L, page.getSecond().get(0).getId());
        assertTrue(requestBody, requestBody.contains("\"rankId\":\"r7\"") && requestBody.contains("\"pageNum\":1"));

        // the server refuses the next page: the list is kept and the page does not move on
        answer = "{\"code\":500,\"message\":\"busy\"}";
        Pair<LoadType, List<RankGameInfo>> failed = load(model, false);
        assertEquals(LoadType.Fail, failed.getFirst());
        assertEquals(1, failed.getSecond().size());
        assertTrue(requestBody.contains("\"pageNum\":2"));

        // an HTTP error ends the same way
        status = 502;
        answer = "bad gateway";
        assertEquals(LoadType.Fail, load(model, false).getFirst());
        assertTrue(requestBody.contains("\"pageNum\":2"));
    }
}
