package com.ixnetor.community.ui.biz.defriend;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.tapInDialog;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static com.ixnetor.community.Screens.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.chat.Chats;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.main.fragment.ZhaiRelatedMainFragment;
import com.ixnetor.community.ui.biz.settings.SettingsTest;
import com.ixnetor.community.ui.biz.settings.fragment.PrivacySettingFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 5: a friend blocked from their profile page, listed in the privacy settings' block list, unblocked there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DefriendTest {


    @Test
    public void aFriendBlockedOnTheProfileIsListedAndUnblockedInThePrivacySettings() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        other.sendText(me.uid, "你好");
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        ZhaixinFragment chats = shown(shown(home, ZhaiRelatedMainFragment.class), ZhaixinFragment.class);
        RecyclerView list = chats.getView().findViewById(R.id.recycler_view);
        until(() -> hasText(list, "你好"));
        Chats.row(list, "你好").findViewById(R.id.content).performClick();

        // The friend's head in the chat opens their profile; its "more" sheet blocks them.
        SingleChatModifyFragemt chat = top(main, SingleChatModifyFragemt.class);
        RecyclerView messages = chat.getView().findViewById(R.id.lv_message_record);
        until(() -> hasText(messages, "你好"));
        Chats.row(messages, "你好").findViewById(R.id.iv_userhead).performClick();
        OtherZonePageFragment profile = top(main, OtherZonePageFragment.class);
        // The profile's data is in: its bottom button offers a chat with the friend (the page's
        // other "私聊" label is there from the start).
        until(() -> "私聊".contentEquals(((TextView) profile.getView().findViewById(R.id.tv_info_add)).getText()));
        click(profile, R.id.operate_more);
        tapInDialog("拉黑");
        tapInDialog("确定");
        until(() -> LocalApi.chatPart().isBlocked(Integer.parseInt(me.uid), Integer.parseInt(friend.uid)));
        // The page moves the friend into the local block list once the server's answer reaches it
        // (its toast says so), not when the server has it.
        until(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        main.onBackPressed();
        top(main, SingleChatModifyFragemt.class);
        main.onBackPressed();

        // Me tab, settings, privacy, block list.
        click(SettingsTest.openSettings(main), R.id.privacy_setting);
        click(top(main, PrivacySettingFragment.class), R.id.black_list);
        DefriendFragment blocked = top(main, DefriendFragment.class);
        ListView rows = blocked.getView().findViewById(R.id.lv_setting_black_list);
        until(() -> hasText(rows, "user" + friend.uid));
        Chats.shot(main, "defriend-list");
        withText(rows, "解除拉黑").performClick();
        until(() -> !LocalApi.chatPart().isBlocked(Integer.parseInt(me.uid), Integer.parseInt(friend.uid)));
        until(() -> rows.getAdapter().getCount() == 0);
        Chats.shot(main, "defriend-empty");
        assertTrue(LocalApi.chatPart().isFriend(Integer.parseInt(me.uid), Integer.parseInt(friend.uid)));
        assertFalse(hasText(rows, "user" + friend.uid));
        other.close();
    }
}
