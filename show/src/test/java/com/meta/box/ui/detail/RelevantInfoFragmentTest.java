package com.meta.box.ui.detail;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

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

/** A game's relevant info page shows developer and version and links the privacy policy the server names. */
@RunWith(RobolectricTestRunner.class)
public class RelevantInfoFragmentTest {
    private HttpServer server;
    private volatile String requestBody;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game/private/info", ex -> {
            requestBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "{\"code\":200,\"data\":{\"url\":\"http://127.0.0.1/privacy.html\"}}".getBytes(StandardCharsets.UTF_8);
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
    public void privacyLinkFromTheServerOpensTheWebPage() throws Exception {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoopbackApi.use(server);

        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.relevantInfoFragment, new RelevantInfoFragmentArgs("1.2.0", "Studio", 42L).toBundle());
        shadowOf(Looper.getMainLooper()).idle();
        TextView link = activity.findViewById(R.id.tv_private_protocol);
        waitFor(link::isShown);
        assertEquals("Studio", ((TextView) activity.findViewById(R.id.tv_developer)).getText().toString());
        assertEquals("1.2.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(requestBody, requestBody.contains("\"gameId\":42"));
        assertTrue(link.isShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        link.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.web, nav.getCurrentDestination().getId());
    }
}
