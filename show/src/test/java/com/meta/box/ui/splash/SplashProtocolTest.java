package com.meta.box.ui.splash;

import static com.meta.box.ui.login.AccountFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.function.main.MainTab;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolAgainDialogFragment;
import com.meta.box.ui.protocol.ProtocolDialogFragment;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/** The first run: the splash asks for the protocol before anything else. */
@RunWith(RobolectricTestRunner.class)
public class SplashProtocolTest {

    static ShowMainActivity start() {
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static NavHostFragment navHost(ShowMainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static Fragment splashDialog(ShowMainActivity activity, String tag) {
        Fragment splash = navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        return splash.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void click(Fragment fragment, int id) {
        // the buttons take one tap per interval of the clock since boot, which starts near 0 here
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        fragment.requireView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void firstRunShowsTheProtocolDialog() {
        ShowMainActivity activity = start();
        ProtocolDialogFragment dialog = (ProtocolDialogFragment) splashDialog(activity, "ProtocolDialogFragment");
        TextView content = dialog.requireView().findViewById(R.id.tv_content);
        assertEquals(activity.getString(R.string.protocol_content), content.getText().toString());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(R.id.splash, navHost(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void agreeingReachesTheMainScreenWithItsTabs() {
        ShowMainActivity activity = start();
        click(splashDialog(activity, "ProtocolDialogFragment"), R.id.tv_agree);
        assertEquals(R.id.main, navHost(activity).getNavController().getCurrentDestination().getId());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> expected = new ArrayList<>();
        for (MainTab tab : MainTab.ALL) expected.add(activity.getString(tab.titleRes));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab)).getText().toString());
        }
        assertEquals(expected, shown);
        // the choice is kept: the next start asks no more
        ShowMainActivity next = start();
        assertEquals(R.id.main, navHost(next).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void decliningAsksAgainAndDecliningAgainLeaves() {
        ShowMainActivity activity = start();
        click(splashDialog(activity, "ProtocolDialogFragment"), R.id.tv_nope);
        assertNull(splashDialog(activity, "ProtocolDialogFragment"));
        ProtocolAgainDialogFragment again = (ProtocolAgainDialogFragment) splashDialog(activity, "ProtocolAgainDialogFragment");
        assertNotNull(again);
        TextView content = again.requireView().findViewById(R.id.tv_content);
        assertEquals(activity.getString(R.string.protocol_content_again), content.getText().toString());
        click(again, R.id.tv_nope);
        assertTrue(activity.isFinishing());
    }
}
