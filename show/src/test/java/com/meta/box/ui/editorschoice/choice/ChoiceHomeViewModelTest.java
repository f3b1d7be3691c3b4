package com.meta.box.ui.editorschoice.choice;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.meta.box.data.LoopbackApi;
import com.meta.box.data.MetaRepository;
import com.meta.box.data.base.LoadType;
import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/** The choice tab's model: cards and recently played games from a loopback server; a deleted game leaves the played row. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceHomeViewModelTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LoopbackApi.answer(server, "/choice/card/list", "{\"code\":200,\"data\":{\"dataList\":["
                + "{\"cardId\":1,\"cardName\":\"Big picks\",\"cardType\":\"1\",\"gameList\":[{\"id\":31,\"displayName\":\"G\"}]},"
                + "{\"cardId\":2,\"cardName\":\"Unknown\",\"cardType\":\"9\"}],\"end\":true}}");
        LoopbackApi.answer(server, "/game/played/list", "{\"code\":200,\"data\":["
                + "{\"gameId\":5,\"packageName\":\"com.p.five\",\"name\":\"Five\",\"duration\":0},"
                + "{\"gameId\":6,\"packageName\":\"com.p.six\",\"name\":\"Six\",\"duration\":100}]}");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static <T> T await(LiveData<T> data, Object before) throws Exception {
        waitFor(() -> data.getValue() != before);
        return data.getValue();
    }

    @Test
    public void cardsOfKnownTypesAndPlayedGamesLoadAndADeletedGameLeaves() throws Exception {
        MetaRepository repository = new MetaRepository(new OkHttpClient(), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ChoiceHomeViewModel model = new ChoiceHomeViewModel(repository);

        model.refreshData();
        Pair<?, List<ChoiceCardInfo>> cards = await(model.getCardListLiveData(), null);
        assertEquals(LoadType.End, ((com.meta.box.data.base.ListState) cards.getFirst()).getLoadType());
        assertEquals(1, cards.getSecond().size());
        assertEquals("Big picks", cards.getSecond().get(0).getCardName());

        model.getPlayedGames();
        List<MyGameInfoEntity> played = await(model.getPlayedGameLiveDataEntity(), null);
        assertEquals(2, played.size());

        // a game never played for any time leaves the row when its download is deleted
        DownloadInteractor downloads = (DownloadInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
        downloads.deleteGame(5L, "com.p.five");
        ShadowLooper.idleMainLooper();
        played = model.getPlayedGameLiveDataEntity().getValue();
        assertEquals(1, played.size());
        assertEquals(6L, played.get(0).getGameId());
    }

    @Test
    public void aDeletedGameThatWasPlayedStaysInTheRow() throws Exception {
        MetaRepository repository = new MetaRepository(new OkHttpClient(), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ChoiceHomeViewModel model = new ChoiceHomeViewModel(repository);
        model.getPlayedGames();
        assertEquals(2, await(model.getPlayedGameLiveDataEntity(), null).size());

        // a game played for some time stays (at the front, as no download is under way) when its download is deleted
        DownloadInteractor downloads = (DownloadInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
        downloads.deleteGame(6L, "com.p.six");
        ShadowLooper.idleMainLooper();
        List<MyGameInfoEntity> played = model.getPlayedGameLiveDataEntity().getValue();
        assertEquals(2, played.size());
        assertEquals(6L, played.get(0).getGameId());
    }
}
