package com.meta.box.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.ly123.tes.mgs.metacloud.MetaCloud;
import com.meta.box.function.main.MainTab;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {

    @Test
    public void friendsTabShowsTheEmptyConversationList() {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(MainTab.ALL.indexOf(MainTab.FRIEND)).select();
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ConversationListFragment screen = (ConversationListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().findFragmentByTag("main_bottom_navigation_fragment_tag_" + MainTab.FRIEND.itemId);
        View view = screen.requireView();
        // no IM server runs here: the start set MetaCloud up, it is not connected and has no conversations
        assertTrue(MetaCloud.INSTANCE.isInitialized());
        assertFalse(MetaCloud.INSTANCE.isConnected());
        RecyclerView list = view.findViewById(R.id.rv_conversation_list);
        assertEquals(0, ((ConversationAdapter) list.getAdapter()).getData().size());
        assertTrue(view.findViewById(R.id.v_empty_layout).isShown());
        assertFalse(view.findViewById(R.id.v_error_layout).isShown());
        // the bar above the list says the message connection is down
        assertTrue(view.findViewById(R.id.v_connection_status_layout).isShown());

        // a pull to refresh that again finds nothing ends the refresh
        SwipeRefreshLayout refresh = view.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        screen.loadFirstData();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refresh.isRefreshing());
        assertTrue(view.findViewById(R.id.v_empty_layout).isShown());
    }
}
