package com.meta.box.ui.editorschoice.choice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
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
import java.time.Duration;

/** The choice list shows the server's cards; a card's "more" opens its editors_choice_more page. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceHomeFragmentTest {
    private HttpServer server;

    private void answer(String path, String json) {
        server.createContext(path, ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answer("/choice/card/list", "{\"code\":200,\"data\":{\"dataList\":["
                + "{\"cardId\":7,\"cardName\":\"New games\",\"cardType\":\"2\",\"gameList\":[{\"id\":31,\"displayName\":\"G\"}]}],\"end\":true}}");
        answer("/game/played/list", "{\"code\":200,\"data\":[]}");
        answer("/choice/card/games", "{\"code\":200,\"data\":{\"dataList\":[],\"end\":true}}");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void cardsShowAndMoreOpensTheCardPage() throws Exception {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoopbackApi.use(server);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getChildFragmentManager().beginTransaction().replace(host.getId(), new ChoiceHomeFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        long deadline = System.currentTimeMillis() + 10000;
        while (activity.findViewById(R.id.tv_card_title) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            Thread.sleep(10);
        }
        assertEquals("New games", ((TextView) activity.findViewById(R.id.tv_card_title)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_card_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.editors_choice_more, nav.getCurrentDestination().getId());
    }
}
