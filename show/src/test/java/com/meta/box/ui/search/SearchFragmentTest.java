package com.meta.box.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.LocalGameApi;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.data.model.search.SearchTag;
import com.meta.box.ui.home.HomeFragmentTest;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.show.api.GamePart;

import static org.robolectric.Shadows.shadowOf;

/** The home search bar opens search: hot words, related games while typing, results, the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(item instanceof SearchTag ? ((SearchTag) item).getKeyword() : String.valueOf(((SearchGameDisplayInfo) item).getDisplayName()));
        }
        return names;
    }

    private static List<String> labels(View labelsView) {
        List<String> labels = new ArrayList<>();
        ViewGroup group = (ViewGroup) labelsView;
        for (int i = 0; i < group.getChildCount(); i++) labels.add(((TextView) group.getChildAt(i)).getText().toString());
        return labels;
    }

    @Test
    public void hotWordsRelatedGamesResultsAndHistory() throws Exception {
        LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(201, "星际赛车", "com.example.starrace", "太空里的赛车", "竞速"),
                new GamePart.Game(202, "赛车大师", "com.example.racemaster", "城市赛道", "竞速"),
                new GamePart.Game(203, "宝石消除", "com.example.gems", "三个连成一线", "休闲"));
        ProtocolHelper.agree();
        AccountFlow.online();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();

        // the home tab's search bar opens the search screen
        HomeFragmentTest.waitFor(() -> HomeFragmentTest.home(activity).getView() != null);
        // a moment later (a tap counts once per interval of the clock since boot)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeFragmentTest.home(activity).requireView().findViewById(R.id.view_search_bg).performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        HomeFragmentTest.waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchFragment);
        SearchFragment search = (SearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        View root = search.requireView();

        // before anything is typed: the server's hot words and tags
        RecyclerView hotWords = root.findViewById(R.id.hot_search_listview);
        HomeFragmentTest.waitFor(() -> names(hotWords).size() == 3);
        assertEquals(List.of("星际赛车", "赛车大师", "宝石消除"), names(hotWords));
        HomeFragmentTest.waitFor(() -> labels(root.findViewById(R.id.hot_tag)).equals(List.of("竞速", "休闲")));

        // an empty query searches nothing: no results page, no word kept
        root.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(search.getViewModel().getSearchData().getValue());
        assertTrue(root.findViewById(R.id.history_parent).isShown());
        assertTrue(labels(root.findViewById(R.id.history)).isEmpty());

        // typing: the related games
        EditText query = root.findViewById(R.id.edit_query);
        query.setText("赛车");
        HomeFragmentTest.waitFor(() -> {
            RecyclerView related = root.findViewById(R.id.related_word_listview);
            return related != null && related.isShown() && names(related).equals(List.of("星际赛车", "赛车大师"));
        });

        // searching (a second later: the button takes one tap a second): the results, the word
        // kept in the history
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.tv_search).performClick();
        HomeFragmentTest.waitFor(() -> {
            RecyclerView results = root.findViewById(R.id.result_listview);
            return results != null && results.isShown() && names(results).equals(List.of("星际赛车", "赛车大师"));
        });
        root.findViewById(R.id.img_clear).performClick();
        HomeFragmentTest.waitFor(() -> root.findViewById(R.id.history_parent).isShown()
                && labels(root.findViewById(R.id.history)).equals(List.of("赛车")));

        // the history cleared
        root.findViewById(R.id.tv_clear).performClick();
        HomeFragmentTest.waitFor(() -> labels(root.findViewById(R.id.history)).isEmpty());
        assertTrue(query.getText().toString().isEmpty());
    }
}
