package com.meta.box.ui.detail.inout;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.MetaRepository;
import com.meta.box.data.base.ListState;
import com.meta.box.data.base.LoadType;
import com.meta.box.data.interactor.EdgeRecInteractor;
import com.meta.box.data.local.AppDatabase;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.home.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.base.data.AppRepository;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import stubs.show.api.GameApiServer;
import stubs.show.api.GamePart;
import shared.app.main.function.pandora.PandoraConfigStore;
import com.meta.box.ui.detail.card.CardGameDetailViewModel;

/**
 * The games the card and in/out detail pages swipe through (the pages are built; nothing in the
 * program opens them), their view model against the game-centre replacement: the opened game
 * first and the others in pages up to the end, each page's games told as the load kind the pages
 * read, and a failed refresh that keeps the list; the card page's swipe guide, shown once when the
 * page has been opened as often as its toggle says.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailInOutViewModelTest {

    private static Pair<ListState, List<MetaAppInfoEntity>> next(GameDetailInOutViewModule vm, Runnable load) throws Exception {
        Pair<ListState, List<MetaAppInfoEntity>> before = vm.getGameDetailLiveData().getValue();
        load.run();
        waitFor(() -> vm.getGameDetailLiveData().getValue() != before);
        return vm.getGameDetailLiveData().getValue();
    }

    private static List<String> names(Pair<ListState, List<MetaAppInfoEntity>> page) {
        List<String> names = new ArrayList<>();
        for (MetaAppInfoEntity g : page.getSecond()) names.add(g.getDisplayName());
        return names;
    }

    @Test
    public void theGameFirstThenPagesToTheEndAndAFailedRefreshKeepsTheList() throws Exception {
        GameApiServer api = LocalGameApi.server();
        GamePart games = api.part(GamePart.class).setGames(HomeFragmentTest.games(12, "G"));
        MetaRepository metaRepository = new MetaRepository(new OkHttpClient(), api.baseUrl());
        AppDatabase db = (AppDatabase) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        GameDetailInOutViewModule vm = new GameDetailInOutViewModule(new AppRepository(metaRepository, db), new EdgeRecInteractor(metaRepository));

        Pair<ListState, List<MetaAppInfoEntity>> first = next(vm, () -> vm.refreshData(105, "com.example.game5", 0, 0L, 0, null));
        assertEquals(LoadType.Refresh, first.getFirst().getLoadType());
        assertEquals(List.of("G5", "G1", "G2", "G3", "G4"), names(first));
        assertEquals("inout-105-0", first.getSecond().get(0).getReqId());

        Pair<ListState, List<MetaAppInfoEntity>> second = next(vm, () -> vm.loadMore(105, "com.example.game5", 0, null));
        assertEquals(LoadType.LoadMore, second.getFirst().getLoadType());
        assertEquals(10, second.getSecond().size());
        Pair<ListState, List<MetaAppInfoEntity>> last = next(vm, () -> vm.loadMore(105, "com.example.game5", 0, null));
        assertEquals(LoadType.End, last.getFirst().getLoadType());
        assertEquals("G12", names(last).get(11));

        games.down = "服务器维护中";
        Pair<ListState, List<MetaAppInfoEntity>> failed = next(vm, () -> vm.refreshData(105, "com.example.game5", 0, 0L, 0, null));
        assertEquals(LoadType.Fail, failed.getFirst().getLoadType());
        assertEquals(12, failed.getSecond().size());
    }

    @Test
    public void theCardGuideShowsOnceAtTheToggledOpenCount() throws Exception {
        GameApiServer api = LocalGameApi.server();
        MetaRepository metaRepository = new MetaRepository(new OkHttpClient(), api.baseUrl());
        AppDatabase db = (AppDatabase) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        PandoraConfigStore.INSTANCE.putValue("guide_showing_on_game_detail_open_times", "2");
        PandoraConfigStore.INSTANCE.setToggleStatus(true);
        try {
            AppRepository repository = new AppRepository(metaRepository, db);
            repository.setGameDetailOpenTimes(0);
            repository.setGuideShowTimes(0);
            CardGameDetailViewModel vm = new CardGameDetailViewModel(repository, new EdgeRecInteractor(metaRepository));
            vm.incrementGameDetailOpenTimes();
            waitFor(() -> vm.getGuideShowStateLiveData().getValue() != null);
            assertEquals(false, vm.getGuideShowStateLiveData().getValue());
            vm.incrementGameDetailOpenTimes();
            waitFor(() -> Boolean.TRUE.equals(vm.getGuideShowStateLiveData().getValue()));
            // shown: the count of shows goes up and a later open does not show it again
            vm.updateGuideIsShowing();
            waitFor(() -> repository.getGuideShowTimes() == 1);
            vm.incrementGameDetailOpenTimes();
            waitFor(() -> repository.getGameDetailOpenTimes() == 3);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(false, vm.getGuideShowStateLiveData().getValue());
        } finally {
            PandoraConfigStore.INSTANCE.setToggleStatus(false);
        }
    }
}
