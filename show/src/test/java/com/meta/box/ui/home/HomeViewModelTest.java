package com.meta.box.ui.home;

import static org.junit.Assert.assertEquals;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.MetaRepository;
import com.meta.box.data.base.LoadType;
import com.meta.box.data.base.paging.LoadResult;
import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kotlin.Pair;
import okhttp3.OkHttpClient;
import stubs.show.api.GameApiServer;
import stubs.show.api.GamePart;

/** The home tab's recommended games come in pages from the game-centre replacement; a failed page keeps the list. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    private Pair<LoadResult, List<RecommendGameInfo>> load(HomeViewModel model, boolean refresh) throws Exception {
        Object before = model.getGamesLiveData().getValue();
        if (refresh) model.refreshData(1, 0L); else model.loadMore();
        HomeFragmentTest.waitFor(() -> model.getGamesLiveData().getValue() != before);
        @SuppressWarnings("unchecked")
        Pair<LoadResult, List<RecommendGameInfo>> result = (Pair<LoadResult, List<RecommendGameInfo>>) (Pair<?, ?>) model.getGamesLiveData().getValue();
        return result;
    }

    @Test
    public void pagesAddUpUntilTheEndAndAFailureKeepsTheList() throws Exception {
        GameApiServer api = LocalGameApi.server();
        GamePart games = api.part(GamePart.class).setGames(HomeFragmentTest.games(15, "G"));
        MetaRepository repository = new MetaRepository(new OkHttpClient(), api.baseUrl());
        HomeViewModel model = new HomeViewModel(repository, new DownloadInteractor(RuntimeEnvironment.getApplication()));

        Pair<LoadResult, List<RecommendGameInfo>> first = load(model, true);
        assertEquals(LoadType.Refresh, first.getFirst().getStatus());
        assertEquals(GamePart.HOME_PAGE_SIZE, first.getSecond().size());
        assertEquals("home-1-0", first.getSecond().get(0).getReqId());

        Pair<LoadResult, List<RecommendGameInfo>> second = load(model, false);
        assertEquals(LoadType.End, second.getFirst().getStatus());
        assertEquals("G11", second.getSecond().get(10).getDisplayName());
        assertEquals(15, second.getSecond().size());

        games.down = "服务器维护中";
        Pair<LoadResult, List<RecommendGameInfo>> failed = load(model, false);
        assertEquals(LoadType.Fail, failed.getFirst().getStatus());
        assertEquals("服务器维护中", failed.getFirst().getMessage());
        assertEquals(15, failed.getSecond().size());
        assertEquals(3, model.getReqCount());
    }
}
