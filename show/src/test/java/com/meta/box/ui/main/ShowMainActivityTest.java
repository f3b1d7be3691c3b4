package com.meta.box.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.data.interactor.CommentService;
import com.meta.box.function.main.MainTab;
import com.meta.box.ui.community.CommunityTabFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.mine.MineFragment;

import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowMainActivityTest {

    @Test
    public void backTwiceOnTheMainScreenLeaves() {
        // the protocol was agreed on an earlier run
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.main, host.getNavController().getCurrentDestination().getId());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabOpensItsScreen() {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment main = host.getChildFragmentManager().getPrimaryNavigationFragment();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(MainTab.ALL.size(), tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            MainTab item = MainTab.ALL.get(i);
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = main.getChildFragmentManager().findFragmentByTag("main_bottom_navigation_fragment_tag_" + item.itemId);
            assertEquals(item.fragmentClassName, screen.getClass().getName());
            assertTrue(screen.isVisible());
            if (screen instanceof CommunityTabFragment) {
                // the tab is a web page: its web screen is the child in the container
                assertTrue(screen.getChildFragmentManager().findFragmentById(R.id.fl_web_fragment_container) instanceof com.meta.box.ui.web.WebFragment);
            }
            if (screen instanceof MineFragment) {
                // signed out: the header asks to sign in, the list holds the actions (about us, settings, ...)
                assertEquals(activity.getString(R.string.mine_not_login),
                        ((android.widget.TextView) screen.requireView().findViewById(R.id.tv_username)).getText().toString());
                RecyclerView list = screen.requireView().findViewById(R.id.rv_list);
                assertTrue(list.getAdapter().getItemCount() >= 4);
            }
        }
    }

    @Test
    public void firstLaunchOpensTheHomeTab() throws InterruptedException {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment main = host.getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment home = main.getChildFragmentManager().findFragmentByTag("main_bottom_navigation_fragment_tag_" + MainTab.HOME.itemId);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(MainTab.HOME.itemId, tabs.getTabAt(tabs.getSelectedTabPosition()).getId());
        // the recommended games list, headed by the location-permission row
        RecyclerView list = home.requireView().findViewById(R.id.rv);
        assertEquals(1, ((com.meta.box.ui.home.adapter.BaseHomeAdapter<?>) list.getAdapter()).getHeaderLayoutCount());
        // "recently played" reads the my-games table (Room) through MyGameViewModel: none yet
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        home.requireView().findViewById(R.id.iv_recently_play).performClick();
        com.meta.box.ui.mygame.MyGameViewModel myGames = new androidx.lifecycle.ViewModelProvider(home).get(com.meta.box.ui.mygame.MyGameViewModel.class);
        // the query runs on Room's executor
        com.meta.box.ui.home.HomeFragmentTest.waitFor(() -> myGames.getPlayedGameLiveData().getValue() != null);
        assertEquals(com.meta.box.data.base.LoadStatus.EMPTY, myGames.getPlayedGameLiveData().getValue().getStatus());
    }

    @Test
    public void laterStartOpensTheHomeTabWithTheServersGames() throws InterruptedException {
        com.meta.box.data.LocalGameApi.use().part(stubs.show.api.GamePart.class).setGames(com.meta.box.ui.home.HomeFragmentTest.games(2, "游戏"));
        ProtocolHelper.agree();
        Robolectric.buildActivity(ShowMainActivity.class).setup().pause().stop().destroy();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(MainTab.HOME.itemId, tabs.getTabAt(tabs.getSelectedTabPosition()).getId());
        RecyclerView list = com.meta.box.ui.home.HomeFragmentTest.home(activity).requireView().findViewById(R.id.rv);
        com.meta.box.ui.home.HomeFragmentTest.waitFor(() -> ((com.meta.box.ui.home.adapter.BaseHomeAdapter<?>) list.getAdapter()).getData().size() == 2);
    }

    /** Taps the Mine tab's action row titled [name]. */
    private static void tapMineItem(ShowMainActivity activity, int name) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(MainTab.ALL.indexOf(MainTab.MINE)).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (activity.getString(name).equals(((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineItemsOpenTheirScreens() {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        tapMineItem(activity, R.string.about_us);
        assertEquals(R.id.about_us_fragment, host.getNavController().getCurrentDestination().getId());
        Fragment about = host.getChildFragmentManager().getPrimaryNavigationFragment();
        android.widget.TextView version = about.requireView().findViewById(R.id.tv_version);
        assertTrue(version.getText().toString().startsWith("版本："));

        host.getNavController().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        tapMineItem(activity, R.string.mine_setting);
        assertEquals(R.id.setting_fragment, host.getNavController().getCurrentDestination().getId());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Fragment setting = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // personalised recommendation is on until the user turns it off
        assertTrue(((com.meta.box.ui.view.SettingLineView) setting.requireView().findViewById(R.id.v_recommend_switch)).getSwitch().isChecked());
    }

    @Test
    public void communityTabInYouthsModeShowsTheLimit() {
        ProtocolHelper.agree();
        new CommentService().getYouthsStatus().save(true);
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(MainTab.ALL.indexOf(MainTab.COMMUNITY)).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.btnSwitchLimit).isShown());
    }
}
