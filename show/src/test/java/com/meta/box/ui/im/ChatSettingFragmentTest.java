package com.meta.box.ui.im;

import static com.meta.box.ui.im.FriendScreens.current;
import static com.meta.box.ui.im.FriendScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.im.chatsetting.ChatSettingFragment;
import com.meta.box.ui.im.chatsetting.RemarkAlertFragment;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import stubs.show.api.FriendPart;
import stubs.show.api.GameApiServer;

/** Chat settings: a remark set there names the friend in the chat and the friend list; deleting the friend ends the friendship. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingFragmentTest {

    @Test
    public void remarkIsShownAndDeletedFriendLeavesTheList() {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000301", "小红", "20000301");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000302", "小明", "20000302"))
                .connect(LocalGameApi.im().address());
        other.call("friend/apply", Map.of("friendId", me.uuid, "reason", "一起玩"));
        new OtherAccount(api, me).call("friend/agree", Map.of("uuid", other.account.uuid));
        other.sendText(me.uuid, "你好");

        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        FriendScreens.signIn(activity, api, "13800000301");

        // the chat's more button opens its settings, which show the friend
        FriendScreens.openFirstConversation(activity).requireView().findViewById(R.id.img_chat_more).performClick();
        waitFor(() -> current(activity) instanceof ChatSettingFragment);
        View settings = current(activity).requireView();
        waitFor(() -> "小明".equals(((TextView) settings.findViewById(R.id.tvFriendName)).getText().toString()));

        // a remark: the remark screen starts from the name
        settings.findViewById(R.id.slRemarks).performClick();
        waitFor(() -> current(activity) instanceof RemarkAlertFragment);
        View remark = current(activity).requireView();
        TextView input = remark.findViewById(R.id.etRemarlk);
        assertEquals("小明", input.getText().toString());
        input.setText("阿明");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        remark.findViewById(R.id.tvCommit).performClick();
        waitFor(() -> current(activity) instanceof ChatSettingFragment);
        waitFor(() -> "阿明".equals(((TextView) current(activity).requireView().findViewById(R.id.tvFriendName)).getText().toString()));
        assertEquals("阿明", new OtherAccount(api, me).call("friend/info", Map.of("uuid", other.account.uuid))
                .getAsJsonObject("data").get("remark").getAsString());

        // back in the chat, the title is the remark; back on the tab, the friend list shows it
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current(activity) instanceof ConversationFragment);
        TextView title = current(activity).requireView().findViewById(R.id.tv_chat_name);
        waitFor(() -> "阿明".equals(title.getText().toString()));
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> activity.findViewById(R.id.tab_layout) != null);
        RecyclerView friends = FriendScreens.friendsTab(activity).requireView().findViewById(R.id.rv_friend_list);
        waitFor(() -> {
            friends.measure(0, 0);
            friends.layout(0, 0, 1080, 1920);
            return friends.getChildCount() == 2
                    && "阿明".equals(((TextView) friends.getChildAt(1).findViewById(R.id.tv_friend_name)).getText().toString());
        });

        // the friend opens the chat again; deleting the friend closes the settings and the chat, and the
        // friend is gone from the list and the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        friends.getChildAt(1).performClick();
        waitFor(() -> current(activity) instanceof ConversationFragment);
        current(activity).requireView().findViewById(R.id.img_chat_more).performClick();
        waitFor(() -> current(activity) instanceof ChatSettingFragment);
        View again = current(activity).requireView();
        waitFor(() -> "阿明".equals(((TextView) again.findViewById(R.id.tvFriendName)).getText().toString()));
        again.findViewById(R.id.slDeleteFriend).performClick();
        waitFor(() -> FriendScreens.host(activity).getNavController().getCurrentDestination().getId() == R.id.main
                && activity.findViewById(R.id.tab_layout) != null);
        assertFalse(api.part(FriendPart.class).isFriend(me.uuid, other.account.uuid));
        RecyclerView list = FriendScreens.friendsTab(activity).requireView().findViewById(R.id.rv_friend_list);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty();
        });
    }
}
