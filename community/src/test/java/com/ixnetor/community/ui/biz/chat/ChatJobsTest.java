package com.ixnetor.community.ui.biz.chat;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.main.fragment.ZhaiRelatedMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab and the 1v1 chat, with another account played through the chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private static <T extends Fragment> T shown(Fragment parent, Class<T> cls) {
        until(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.isAdded() && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError();
    }

    @Test
    public void messagesTabListsChatsWithLastMessageAndUnread() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        ZhaiRelatedMainFragment tab = shown(home, ZhaiRelatedMainFragment.class);
        ZhaixinFragment chats = shown(tab, ZhaixinFragment.class);
        // The login synced the friend list from the server.
        until(() -> FriendManager.getInstance().isYourFriend(friend.uid));
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "在吗？"));
        assertEquals(0, other.sendText(me.uid, "晚上一起吃饭"));
        RecyclerView list = chats.getView().findViewById(R.id.recycler_view);
        until(() -> hasText(list, "晚上一起吃饭") && hasText(list, "2") && hasText(list, "user" + friend.uid));
        assertEquals(2, LocalApi.chat().unread(me.uid, friend.uid));
        other.close();
    }
}
