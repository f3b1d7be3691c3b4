package com.meta.box.ui.im;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.function.main.MainTab;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.telriro.show.R;

import java.util.function.BooleanSupplier;

import stubs.show.api.AccountPart;
import stubs.show.api.GameApiServer;

/** What the friend jobs' tests do on the screens: open the friends tab, sign in through it, wait. */
final class FriendScreens {

    private FriendScreens() {
    }

    /** Runs the main looper until {@code done} holds (the replacements answer on their own threads). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static NavHostFragment host(ShowMainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The screen the nav graph shows. */
    static Fragment current(ShowMainActivity activity) {
        return AccountFlow.current(host(activity));
    }

    /** Selects the friends tab; its screen. */
    static FriendTabFragment friendsTab(ShowMainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(MainTab.ALL.indexOf(MainTab.FRIEND)).select();
        Fragment main = current(activity);
        return (FriendTabFragment) main.getChildFragmentManager().findFragmentByTag("main_bottom_navigation_fragment_tag_" + MainTab.FRIEND.itemId);
    }

    /** Taps the first conversation of the friends tab once it is listed; the chat it opens. */
    static ConversationFragment openFirstConversation(ShowMainActivity activity) {
        RecyclerView conversations = friendsTab(activity).requireView().findViewById(R.id.rv_conversation_list);
        waitFor(() -> {
            conversations.measure(0, 0);
            conversations.layout(0, 0, 1080, 1920);
            return conversations.getChildCount() > 0;
        });
        AccountFlow.tap(conversations.getChildAt(0));
        waitFor(() -> current(activity) instanceof ConversationFragment);
        return (ConversationFragment) current(activity);
    }

    /** Signs in from the signed-out friends tab with the phone's SMS code, and leaves the profile step. */
    static void signIn(ShowMainActivity activity, GameApiServer api, String phone) {
        AccountFlow.online();
        friendsTab(activity).requireView().findViewById(R.id.tvLogin).performClick();
        Fragment login = current(activity);
        ((TextView) login.requireView().findViewById(R.id.input_phone)).setText(phone);
        AccountFlow.tap(login.requireView().findViewById(R.id.phohe_login_tv_get_verifacation_code));
        waitFor(() -> api.part(AccountPart.class).smsCode(phone) != null);
        ((TextView) login.requireView().findViewById(R.id.input_code)).setText(api.part(AccountPart.class).smsCode(phone));
        AccountFlow.tap(login.requireView().findViewById(R.id.phone_code_tv_next_step));
        waitFor(() -> current(activity).getClass() != login.getClass());
        // the first-sign-in profile step: back to the tab
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> host(activity).getNavController().getCurrentDestination().getId() == R.id.main);
    }
}
