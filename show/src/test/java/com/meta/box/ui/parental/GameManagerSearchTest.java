package com.meta.box.ui.parental;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static com.meta.box.ui.login.AccountFlow.click;
import static com.meta.box.ui.login.AccountFlow.current;
import static com.meta.box.ui.parental.ParentalPasswordTest.enter;
import static com.meta.box.ui.parental.ParentalPasswordTest.parentalAccount;
import static com.meta.box.ui.parental.ParentalPasswordTest.signIn;
import static com.meta.box.ui.parental.ParentalPasswordTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.show.api.CompliancePart;
import stubs.show.api.GameApiServer;
import stubs.show.api.GamePart;

/**
 * The game manager's search tab: a parent searches the server's games by name and locks one for
 * the child, then unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameManagerSearchTest {

    @Test
    public void searchLocksAndUnlocksAGame() throws Exception {
        GameApiServer api = LocalGameApi.use();
        api.part(GamePart.class).setGames(
                new GamePart.Game(301, "极速赛车", "com.example.speed", "赛道上的比赛", "竞速"),
                new GamePart.Game(302, "宝石消除", "com.example.gems", "三个连成一线", "休闲"));
        GameApiServer.Account account = parentalAccount(api, "1357");
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        signIn(account);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();

        // parental home → "change limits" with the password → setting home → game manager
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.ll_home_feedback).performClick();
        click(current(host), R.id.tvStatusMess);
        enter(current(host), "1357");
        waitFor(nav, R.id.parentalModelSettingHome);
        click(current(host), R.id.tvGameManage);
        assertEquals(R.id.gameManagerFragment, nav.getCurrentDestination().getId());
        Fragment manager = current(host);
        TabLayout tabs = manager.requireView().findViewById(R.id.tab_layout);
        assertEquals(activity.getString(R.string.parental_game_manager_search), tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        ViewPager2 pager = manager.requireView().findViewById(R.id.view_pager);
        waitFor(() -> pager.getCurrentItem() == 2 && manager.getChildFragmentManager().findFragmentByTag("f2") != null
                && manager.getChildFragmentManager().findFragmentByTag("f2").getView() != null);
        Fragment search = manager.getChildFragmentManager().findFragmentByTag("f2");
        View root = search.requireView();

        ((EditText) root.findViewById(R.id.edit_query)).setText("赛车");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.tv_search).performClick();
        Fragment[] result = new Fragment[1];
        waitFor(() -> {
            result[0] = search.getChildFragmentManager().findFragmentByTag(GameCategorySearchListFragment.TAG_SEARCH_RESULT);
            if (result[0] == null || result[0].getView() == null) return false;
            RecyclerView list = result[0].requireView().findViewById(R.id.recyclerView);
            return list.getChildCount() >= 1 && list.getChildAt(0).findViewById(R.id.tv_name) != null;
        });
        RecyclerView list = result[0].requireView().findViewById(R.id.recyclerView);
        assertEquals("极速赛车", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        TextView lock = list.getChildAt(0).findViewById(R.id.tv_lock);
        assertEquals(activity.getString(R.string.parental_game_unlock), lock.getText().toString());

        lock.performClick();
        CompliancePart.Parental parental = api.part(CompliancePart.class).parental(account);
        waitFor(() -> parental.lockedGames.contains(301L)
                && activity.getString(R.string.parental_game_lock).equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_lock)).getText().toString()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).findViewById(R.id.tv_lock).performClick();
        waitFor(() -> !parental.lockedGames.contains(301L)
                && activity.getString(R.string.parental_game_unlock).equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_lock)).getText().toString()));
        assertFalse(parental.lockedGames.contains(301L));
    }
}
