package com.meta.box.ui.im;

import static com.meta.box.ui.im.FriendScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;


import androidx.viewpager.widget.ViewPager;

import com.ly123.tes.mgs.im.adapter.MessageListAdapter;
import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.show.api.GameApiServer;

/** Chat: a conversation of the friends tab opens the chat; text and emoji go to the friend and the friend's answer shows. */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {

    @Test
    public void chatWithAFriendSendsTextAndShowsTheAnswer() {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000201", "小红", "20000201");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000202", "小明", "20000202"))
                .connect(LocalGameApi.im().address());
        other.call("friend/apply", Map.of("friendId", me.uuid, "reason", "一起玩"));
        new OtherAccount(api, me).call("friend/agree", Map.of("uuid", other.account.uuid));
        other.sendText(me.uuid, "你好");

        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        FriendScreens.signIn(activity, api, "13800000201");
        ConversationFragment chat = FriendScreens.openFirstConversation(activity);
        View view = chat.requireView();
        ListView list = view.findViewById(R.id.rc_list);
        MessageListAdapter adapter = chat.getMessageAdapter();

        // the friend's name as the title, the message kept by the IM service in the list
        waitFor(() -> "小明".equals(((TextView) view.findViewById(R.id.tv_chat_name)).getText().toString()));
        waitFor(() -> shownTexts(list).equals("你好"));

        // a blank message is not sent; a text is, and reaches the friend
        EditText input = view.findViewById(R.id.rc_edit_text);
        input.setText("   ");
        view.findViewById(R.id.rc_send_toggle).performClick();
        input.setText("一起玩吗");
        view.findViewById(R.id.rc_send_toggle).performClick();
        waitFor(() -> !other.received.isEmpty());
        assertEquals(1, other.received.size());
        assertEquals("一起玩吗", other.received.get(0).get("text"));
        assertEquals("", input.getText().toString());
        waitFor(() -> shownTexts(list).equals("你好|一起玩吗"));
        assertTrue(adapter.getItem(1).isSelf());

        // the friend answers: the answer shows at the end of the chat
        other.sendText(me.uuid, "好呀");
        waitFor(() -> shownTexts(list).equals("你好|一起玩吗|好呀"));
        assertTrue(!adapter.getItem(2).isSelf());

        // an emoji from the emoji board goes into the input and out to the friend
        view.findViewById(R.id.rc_emoticon_toggle).performClick();
        ViewPager board = view.findViewById(R.id.rc_emoji_pager);
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 1080, 400);
        GridView firstPage = (GridView) board.getChildAt(0);
        firstPage.performItemClick(null, 0, 0);
        assertEquals("\uD83D\uDE00", input.getText().toString());
        view.findViewById(R.id.rc_send_toggle).performClick();
        waitFor(() -> other.received.size() == 2);
        assertEquals("\uD83D\uDE00", other.received.get(1).get("text"));
    }

    @Test
    public void earlierMessagesLoadWhenTheListReachesItsStart() {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000211", "小红", "20000211");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000212", "小明", "20000212"))
                .connect(LocalGameApi.im().address());
        other.call("friend/apply", Map.of("friendId", me.uuid, "reason", "一起玩"));
        new OtherAccount(api, me).call("friend/agree", Map.of("uuid", other.account.uuid));
        StringBuilder sent = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            other.sendText(me.uuid, "消息" + i);
            sent.append(i > 1 ? "|" : "").append("消息").append(i);
        }

        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        FriendScreens.signIn(activity, api, "13800000211");
        ConversationFragment chat = FriendScreens.openFirstConversation(activity);
        ListView list = chat.requireView().findViewById(R.id.rc_list);
        // a page holds ten messages; the list shows its start, so the two before them load above them
        waitFor(() -> {
            shownTexts(list);
            return chat.getMessageAdapter().getCount() == 12;
        });
        list.setSelection(0);
        assertEquals(sent.toString(), shownTexts(list));
    }

    /** The texts of the message rows shown, in order, joined by "|". */
    private static String shownTexts(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (i > 0) texts.append('|');
            texts.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_message_text)).getText());
        }
        return texts.toString();
    }
}
