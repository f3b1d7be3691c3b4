package com.meta.box.ui.im;

import static com.meta.box.ui.im.FriendScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly123.tes.mgs.metacloud.MetaCloud;
import com.ly123.tes.mgs.metacloud.message.MetaConversation;
import com.ly123.tes.mgs.metacloud.message.TextMessage;
import com.ly123.tes.mgs.metacloud.model.Conversation;
import com.meta.box.data.model.MetaSimpleUserEntity;
import com.meta.box.data.model.im.ImUpdate;
import com.meta.box.data.model.im.ImUpdateType;
import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.show.api.GameApiServer;
import xiaofei.library.hermes.eventbus.HermesEventBus;

/** Job 1: the friends tab, signed in, is connected to the IM service and shows the conversations and friends the replacements hold. */
@RunWith(RobolectricTestRunner.class)
public class FriendTabFragmentTest {

    @Test
    public void signedInFriendsTabShowsConversationsUnreadCountsAndFriends() {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000101", "小红", "20000101");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000102", "小明", "20000102"))
                .connect(LocalGameApi.im().address());
        // the other account asks to be friends and is accepted; it writes before this one signs in
        other.call("friend/apply", Map.of("friendId", me.uuid, "reason", "一起玩"));
        new OtherAccount(api, me).call("friend/agree", Map.of("uuid", other.account.uuid));
        other.sendText(me.uuid, "你好");

        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        // signed out: the tab asks to sign in
        FriendTabFragment tab = FriendScreens.friendsTab(activity);
        assertTrue(tab.requireView().findViewById(R.id.tvLogin).isShown());
        FriendScreens.signIn(activity, api, "13800000101");

        tab = FriendScreens.friendsTab(activity);
        View view = tab.requireView();
        waitFor(() -> MetaCloud.INSTANCE.isConnected());
        RecyclerView list = view.findViewById(R.id.rv_conversation_list);
        ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getUnReadMessageCount() == 1);
        MetaConversation conversation = adapter.getData().get(0);
        assertEquals(other.account.uuid, conversation.getTargetId());
        assertEquals("你好", ((TextMessage) conversation.getMessageContent()).getContent());
        assertFalse(view.findViewById(R.id.v_connection_status_layout).isShown());
        assertFalse(view.findViewById(R.id.v_empty_layout).isShown());
        // the messages tab counts the unread message
        TextView tabCount = view.findViewById(R.id.tabLayout).findViewById(R.id.tvUnReadCount);
        waitFor(() -> "1".equals(tabCount.getText().toString()) && tabCount.isShown());

        // a message sent while connected is delivered at once
        other.sendText(me.uuid, "在吗");
        waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getUnReadMessageCount() == 2);
        // the row shows the other account's name and the last message
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1
                    && "在吗".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_message_content)).getText().toString())
                    && "小明".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        });

        // the friends page lists the other account (below the friend requests' header)
        RecyclerView friends = view.findViewById(R.id.rv_friend_list);
        waitFor(() -> {
            friends.measure(0, 0);
            friends.layout(0, 0, 1080, 1920);
            return friends.getChildCount() == 2
                    && "小明".equals(((TextView) friends.getChildAt(1).findViewById(R.id.tv_friend_name)).getText().toString());
        });

        // the IM layer reports the friend's new remark: the conversation row shows it
        HermesEventBus.getDefault().post(new ImUpdate(ImUpdateType.UPDATE_USER, Conversation.ConversationType.PRIVATE,
                other.account.uuid, new MetaSimpleUserEntity(other.account.uuid, "小明", "", 0, "同桌", "20000102"), ""));
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return "同桌".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        });
    }

    @Test
    public void imServerOutOfReachLeavesTheTabDisconnectedWithItsFriends() throws Exception {
        GameApiServer api = LocalGameApi.use();
        // the IM setting names a port nothing listens on
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            com.meta.box.BuildConfig.IM_NAVI = "127.0.0.1:" + closed.getLocalPort();
        }
        GameApiServer.Account me = OtherAccount.returning(api, "13800000111", "小红", "20000111");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000112", "小明", "20000112"));
        other.call("friend/apply", Map.of("friendId", me.uuid, "reason", "一起玩"));
        new OtherAccount(api, me).call("friend/agree", Map.of("uuid", other.account.uuid));

        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        FriendScreens.signIn(activity, api, "13800000111");
        View view = FriendScreens.friendsTab(activity).requireView();
        // the bar above the conversations says the message connection is down; the friends still load
        waitFor(() -> view.findViewById(R.id.v_connection_status_layout).isShown());
        assertFalse(MetaCloud.INSTANCE.isConnected());
        RecyclerView friends = view.findViewById(R.id.rv_friend_list);
        waitFor(() -> {
            friends.measure(0, 0);
            friends.layout(0, 0, 1080, 1920);
            return friends.getChildCount() == 2;
        });
    }
}
