package com.meta.box.ui.editorschoice.more;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.data.LoopbackApi;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.sun.net.httpserver.HttpServer;
import com.telriro.show.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;


/** The choice tab's "more" page lists a card's games that MetaRepository loads from a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class EditorsChoiceMoreFragmentTest {
    private HttpServer server;
    private volatile String requestBody;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/choice/card/games", ex -> {
            requestBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"dataList\":["
                    + "{\"id\":21,\"packageName\":\"com.game.a\",\"displayName\":\"Game A\",\"rating\":4.5,\"tagList\":[\"RPG\"]},"
                    + "{\"id\":22,\"packageName\":\"com.game.b\",\"displayName\":\"Game B\"}],\"end\":true,\"total\":2}}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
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

    @Test
    public void cardGamesAreListedUnderTheCardName() throws Exception {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the API base URL setting points at the loopback server
        LoopbackApi.use(server);

        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.editors_choice_more, new EditorsChoiceMoreFragmentArgs("c9", "Hot picks").toBundle());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        assertTrue(requestBody, requestBody.contains("\"cardId\":\"c9\"") && requestBody.contains("\"pageNum\":1"));
        assertEquals("Hot picks", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        EditorsChoiceMoreAdapter adapter = (EditorsChoiceMoreAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_game_name);
        assertEquals("Game A", name.getText().toString());
        TextView score = list.getChildAt(0).findViewById(R.id.tv_game_score);
        assertEquals(String.format("%.1f", 4.5f) + " · RPG", score.getText().toString());
    }
}
