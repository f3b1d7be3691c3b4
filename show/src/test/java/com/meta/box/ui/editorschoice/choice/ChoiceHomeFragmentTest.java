package com.meta.box.ui.editorschoice.choice;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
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

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

/** The choice list shows the server's cards; a card's "more" opens its editors_choice_more page. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceHomeFragmentTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LoopbackApi.answer(server, "/choice/card/list", "{\"code\":200,\"data\":{\"dataList\":["
                + "{\"cardId\":7,\"cardName\":\"New games\",\"cardType\":\"2\",\"gameList\":[{\"id\":31,\"displayName\":\"G\"}]}],\"end\":true}}");
        LoopbackApi.answer(server, "/game/played/list", "{\"code\":200,\"data\":[]}");
        LoopbackApi.answer(server, "/choice/card/games", "{\"code\":200,\"data\":{\"dataList\":[],\"end\":true}}");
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
        waitFor(() -> {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            return activity.findViewById(R.id.tv_card_title) != null;
        });
        assertEquals("New games", ((TextView) activity.findViewById(R.id.tv_card_title)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_card_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.editors_choice_more, nav.getCurrentDestination().getId());
    }
}
