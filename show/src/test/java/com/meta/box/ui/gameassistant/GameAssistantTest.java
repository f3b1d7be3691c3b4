package com.meta.box.ui.gameassistant;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.LocalGameApi;
import com.meta.box.data.model.game.GameInfo;
import com.meta.box.ui.detail.GameDetailFragmentTest;
import com.meta.box.ui.detail.InGameLayerTest;
import com.meta.box.ui.gameassistant.main.GameAssistantMainLandscapeFragment;
import com.meta.box.ui.gameassistant.main.GameAssistantMainPortraitFragment;
import com.meta.box.ui.gameassistant.recommend.RecommendGameFragment;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.telriro.show.R;

import core.client.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shared.app.main.function.pandora.PandoraConfigStore;
import stubs.show.api.GameAssistantPart;
import stubs.show.api.GamePart;

/**
 * The game assistant style of the floating ball (its pandora toggle on): the ball over a launched
 * game opens GameAssistantActivity, whose main page lists the game's assistant menu and shows the
 * recommend shelf's other games; its quit button ends the game and goes back to the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameAssistantTest {

    @Test
    public void ballOpensTheAssistantWithTheShelfGamesAndItsQuitEndsTheGame() throws Exception {
        GameActivity game = launchWithAssistant();
        GameAssistantActivity assistant = openAssistant();
        Fragment main = page(assistant);
        assertTrue(main instanceof GameAssistantMainPortraitFragment);

        // the menu's one entry is chosen; its page lists the shelf's games but the one played
        RecyclerView menu = main.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> menu.getAdapter().getItemCount() == 1);
        RecommendGameFragment[] recommend = new RecommendGameFragment[1];
        waitFor(() -> (recommend[0] = recommendPage(main)) != null && recommendPage(main).getView() != null);
        RecyclerView games = recommend[0].requireView().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().size() == 2);
        List<?> shown = ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData();
        assertEquals("太空赛车", ((GameInfo) shown.get(0)).getDisplayName());
        assertEquals("海岛钓鱼", ((GameInfo) shown.get(1)).getDisplayName());
        AccountFlow.screenshot(assistant, "game-assistant");

        // quitting: the app's main screen opens, the assistant and the game end
        main.requireView().findViewById(R.id.rl_parent_exit).performClick();
        assertNotNull(GameDetailFragmentTest.started(RuntimeEnvironment.getApplication(), i -> i.getComponent() != null
                && ShowMainActivity.class.getName().equals(i.getComponent().getClassName())));
        assertTrue(assistant.isFinishing());
        assertTrue(game.isFinishing());
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-land")
    public void aLandscapeGameGetsTheLandscapePage() throws Exception {
        launchWithAssistant();
        GameAssistantActivity assistant = openAssistant();
        Fragment main = page(assistant);
        assertTrue(main instanceof GameAssistantMainLandscapeFragment);
        RecyclerView menu = main.requireView().findViewById(R.id.recyclerView);
        // the menu's entry and the column's footer
        waitFor(() -> menu.getAdapter().getItemCount() == 2);
        waitFor(() -> recommendPage(main) != null);
        AccountFlow.screenshot(assistant, "game-assistant-land");
    }

    /** The farm game launched with the assistant style on; its menu has the shelf of three games. */
    private static GameActivity launchWithAssistant() throws Exception {
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲"),
                new GamePart.Game(202, "太空赛车", "com.example.racer", "在星际赛道上竞速", "竞速"),
                new GamePart.Game(203, "海岛钓鱼", "com.example.fish", "在海岛边钓鱼", "休闲"));
        LocalGameApi.server().part(GameAssistantPart.class)
                .menu(201, new GameAssistantPart.Menu("推荐好游戏", "GAME_LIST", "好玩的游戏", "", "shelf-1"))
                .shelf("shelf-1", 201, 202, 203);
        // the developer's local toggle, saved as the developer toggle screen saves it
        PandoraConfigStore.INSTANCE.putValue("game_assistant_floating_ball_style", "true");
        PandoraConfigStore.INSTANCE.setToggleStatus(true);
        try {
            return InGameLayerTest.launchGame(server).get();
        } finally {
            PandoraConfigStore.INSTANCE.putValue("game_assistant_floating_ball_style", "false");
            PandoraConfigStore.INSTANCE.setToggleStatus(false);
        }
    }

    /** Taps the ball (the window added last that holds one) and opens the screen it starts. */
    private static GameAssistantActivity openAssistant() throws Exception {
        View[] ball = new View[1];
        waitFor(() -> (ball[0] = lastWindowView(R.id.icon233)) != null && ball[0].isAttachedToWindow());
        ball[0].performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = GameDetailFragmentTest.started(app, i -> i.getComponent() != null
                && GameAssistantActivity.class.getName().equals(i.getComponent().getClassName()));
        assertNotNull(intent);
        assertEquals(201L, intent.getLongExtra("EXTRA_KEY_GAME_ID", 0));
        return Robolectric.buildActivity(GameAssistantActivity.class, intent).setup().get();
    }

    private static Fragment page(GameAssistantActivity assistant) throws Exception {
        Fragment host = assistant.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecommendGameFragment recommendPage(Fragment main) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendGameFragment && f.isVisible()) return (RecommendGameFragment) f;
        }
        return null;
    }

    private static View lastWindowView(int id) {
        List<View> roots = InGameLayerTest.windowRoots();
        Collections.reverse(roots);
        for (View root : roots) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }
}
