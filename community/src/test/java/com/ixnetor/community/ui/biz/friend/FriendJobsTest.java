package com.ixnetor.community.ui.biz.friend;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.until;

import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.chat.Chats;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.main.fragment.ZhaiRelatedMainFragment;
import com.ixnetor.community.ui.widget.SearchFriendItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Friends, from the messages tab: search, and a request seen and accepted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendJobsTest {


    /** The first view of the class under the root that shows the text. */
    static View withText(View root, Class<? extends View> cls, String text) {
        if (cls.isInstance(root) && hasText(root, text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ZhaiRelatedMainFragment messagesTab(MainActivity main) {
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        return shown(home, ZhaiRelatedMainFragment.class);
    }

    @Test
    public void searchFindsTheAccountAndAnAcceptedRequestPutsEachInTheOthersList() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account other = Chats.register();
        // The other account asks through the program's own call.
        Chats.as(other);
        HttpUtils.sendRequestOfAddFriend(me.uid, other.uid, "我是" + other.uid).observable().blockingFirst();

        MainActivity main = Chats.start(me);
        ZhaiRelatedMainFragment tab = messagesTab(main);
        click(tab, R.id.imbtn_more);
        AddFriendFragment add = top(main, AddFriendFragment.class);
        click(add, R.id.search_view);
        type(add, R.id.et_search, other.uid);
        until(() -> withText(add.getView(), SearchFriendItemView.class, "user" + other.uid) != null);
        main.onBackPressed();

        ZhaiyouFragment friends = shown(tab, ZhaiyouFragment.class);
        click(friends, R.id.cl_add_friend_apply);
        ZhaiyouApplyFragment applies = top(main, ZhaiyouApplyFragment.class);
        until(() -> hasText(applies.getView(), "我是" + other.uid));
        Chats.shot(main, "friend-applies");
        applies.getView().findViewById(R.id.ytv_friend_apply_agree).performClick();
        until(() -> LocalApi.chatPart().isFriend(Integer.parseInt(me.uid), Integer.parseInt(other.uid)));
        // The app keeps the new friend too.
        until(() -> FriendManager.getInstance().isYourFriend(other.uid));
    }
}
