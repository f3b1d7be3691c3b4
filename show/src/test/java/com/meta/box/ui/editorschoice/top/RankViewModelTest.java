package com.meta.box.ui.editorschoice.top;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.MetaRepository;
import com.meta.box.data.base.LoadType;
import com.meta.box.data.model.rank.RankGameInfo;
import com.meta.box.data.model.rank.RankInfo;
import com.meta.box.ui.home.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import okhttp3.OkHttpClient;
import stubs.show.api.GameApiServer;
import stubs.show.api.GamePart;

/**
 * The rank tab's view models (the tab is not opened by the program: the editors' choice host is not
 * in the tree) against the game-centre replacement: the tables, a table's games in pages up to the
 * end, and a failed page that keeps the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RankViewModelTest {

    private static <T> T next(LiveData<T> data, Runnable load) throws Exception {
        T before = data.getValue();
        load.run();
        waitFor(() -> data.getValue() != before);
        return data.getValue();
    }

    private static List<String> names(List<RankGameInfo> games) {
        List<String> names = new ArrayList<>();
        for (RankGameInfo g : games) names.add(g.getRank() + g.getDisplayName());
        return names;
    }

    @Test
    public void tablesThenPagedGamesAndAFailureKeepsTheList() throws Exception {
        GameApiServer api = LocalGameApi.server();
        GamePart games = api.part(GamePart.class).setGames(HomeFragmentTest.games(150, "G"));
        MetaRepository repository = new MetaRepository(new OkHttpClient(), api.baseUrl());

        RankViewModel tabs = new RankViewModel(repository);
        Pair<LoadType, ArrayList<RankInfo>> tables = next(tabs.getTableListLiveData(), tabs::getData);
        assertEquals(LoadType.Refresh, tables.getFirst());
        assertEquals("新游榜", tables.getSecond().get(1).getRankName());

        // the newest games first, 100 a page, the second page the last
        RankListViewModel list = new RankListViewModel(repository);
        String newest = tables.getSecond().get(1).getRankId();
        Pair<LoadType, List<RankGameInfo>> first = next(list.getData(), () -> list.getData(newest, true));
        assertEquals(LoadType.Refresh, first.getFirst());
        assertEquals(100, first.getSecond().size());
        assertEquals(List.of("1G150", "2G149"), names(first.getSecond()).subList(0, 2));
        Pair<LoadType, List<RankGameInfo>> second = next(list.getData(), () -> list.getData(newest, false));
        assertEquals(LoadType.End, second.getFirst());
        assertEquals(150, second.getSecond().size());
        assertEquals("150G1", names(second.getSecond()).get(149));

        games.down = "服务器维护中";
        Pair<LoadType, List<RankGameInfo>> failed = next(list.getData(), () -> list.getData(newest, true));
        assertEquals(LoadType.Fail, failed.getFirst());
        assertEquals(150, failed.getSecond().size());
    }
}
