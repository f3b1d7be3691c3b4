package com.ixnetor.community.ui.biz.chat;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.pick;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.ixnetor.community.R;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.main.fragment.ZhaiRelatedMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The 1v1 chat's gift dialog: the server takes the diamonds and the friend gets the gift. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatGiftTest {

    @Test
    public void aGiftSentInTheChatReachesTheFriendAndTooFewDiamondsAreRefused() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        int uid = Integer.parseInt(me.uid);
        LocalApi.live().recharge(uid, 15);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        ZhaixinFragment chats = shown(shown(home, ZhaiRelatedMainFragment.class), ZhaixinFragment.class);
        RecyclerView list = chats.getView().findViewById(R.id.recycler_view);
        until(() -> hasText(list, "你好"));
        Chats.row(list, "你好").findViewById(R.id.content).performClick();
        SingleChatModifyFragemt chat = top(main, SingleChatModifyFragemt.class);

        // The "more" menu's gift item (id 17) opens the chat's gift dialog on the server's list.
        click(chat, R.id.btn_more);
        EaseChatExtendMenu menu = chat.getView().findViewById(R.id.extend_menu);
        until(() -> menu.isShown() && menu.getChildCount() > 0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getItemIdAtPosition(menu.getFirstVisiblePosition() + i) == 17) {
                menu.getChildAt(i).performClick();
            }
        }
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "棒棒糖"));
        Dialog gifts = ShadowDialog.getLatestDialog();
        View panel = gifts.getWindow().getDecorView();
        until(() -> hasText(panel, "15"));
        Chats.shot(main, "chat-single-gift");
        pick(panel, "棒棒糖");
        panel.findViewById(R.id.tv_chat_give).performClick();
        until(() -> LocalApi.live().diamonds(uid) == 5 && hasText(panel, "5"));
        assertEquals(10, LocalApi.ranks().received(Integer.parseInt(friend.uid)));
        // The friend gets the gift as the chat's gift message (text_type 3, the gift's id).
        until(() -> other.received.size() == 1);
        JsonObject got = other.received.get(0);
        assertEquals("3", got.getAsJsonObject("ext").get("text_type").getAsString());
        assertEquals("1002", got.getAsJsonObject("body").get("text").getAsString());

        // 5 diamonds do not buy another: the program's not-enough dialog, nothing taken or sent.
        panel.findViewById(R.id.tv_chat_give).performClick();
        until(() -> ShadowDialog.getLatestDialog() != gifts
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.diamond_insufficient_cannot_gift)));
        assertEquals(5, LocalApi.live().diamonds(uid));
        assertEquals(1, other.received.size());
        other.close();
    }
}
