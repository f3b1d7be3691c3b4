package com.ixnetor.community.ui.biz.settings;

import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.tapInDialog;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.chat.Chats;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.fragment.SingleLiveSetFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.zone.DeviceVideo;
import com.ixnetor.community.ui.biz.zone.fragment.ChooseVideoFromLocalFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;
import stubs.community.api.SingleLivePart;

/** Job 10: the settings' 1v1 video rows: official verification with a video, the switch and the price. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceVideo.Surfaces.class)
public class OneToOneSettingsTest {

    private static View row(SettingFragment settings, int id) {
        return settings.getView().findViewById(id);
    }

    @Test
    public void aVideoFromTheAlbumIsSentForOfficialVerification() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceVideo.put("hello.mp4", 8000);
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        MainActivity main = Screens.start();
        SettingFragment settings = SettingsTest.openSettings(main);
        until(() -> hasText(row(settings, R.id.gf_certification), "未认证"));

        // No video yet: the server refuses and the program offers to upload one.
        row(settings, R.id.gf_certification).performClick();
        tapInDialog("上传");
        tapInDialog("从相册选择");
        ChooseVideoFromLocalFragment choose = top(main, ChooseVideoFromLocalFragment.class);
        RecyclerView videos = choose.getView().findViewById(R.id.video_recyclerview);
        until(() -> videos.getChildCount() == 1);
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "choose-video");
        ((YZTitleBar) choose.getView().findViewById(R.id.yz_title_bar)).getRightView().performClick();

        top(main, SettingFragment.class);
        until(() -> LocalApi.singleLive().state(uid) == SingleLivePart.IN_REVIEW);
        until(() -> hasText(row(settings, R.id.gf_certification), "认证中"));
        assertEquals(1, LocalApi.profiles().profile(uid).videos.size());
        String kept = (String) LocalApi.profiles().profile(uid).videos.get(0).get("mediaUrl");
        assertEquals("video hello.mp4", new String(LocalApi.server().stored(kept)));
    }

    @Test
    public void onlyAVerifiedAccountTakesCallsAtAPriceItsMinutesHaveOpened() throws Exception {
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        MainActivity main = Screens.start();
        SettingFragment settings = SettingsTest.openSettings(main);
        View onOff = row(settings, R.id.video_live_item_switch).findViewById(R.id.right_switch);
        until(() -> hasText(row(settings, R.id.gf_certification), "未认证"));
        onOff.performClick();
        until(() -> "通过官方认证后才能开启视频通话".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LocalApi.singleLive().switchedOn(uid));

        // Verified (a video sent, applied, approved by the operator), the settings opened again.
        String video = DeviceVideo.put("me.mp4", 5000).getPath();
        com.ixnetor.community.net.HttpUtils.upLoadZoneVideo(null, video, 5).observable().blockingLast();
        com.ixnetor.community.net.HttpUtils.checkOfficialCheck(2).observable().blockingFirst();
        assertTrue(LocalApi.singleLive().approve(uid));
        main.onBackPressed();
        SettingFragment again = SettingsTest.openSettings(main);
        until(() -> hasText(row(again, R.id.gf_certification), "已认证"));
        View on = row(again, R.id.video_live_item_switch).findViewById(R.id.right_switch);
        on.performClick();
        until(() -> LocalApi.singleLive().switchedOn(uid));
        until(() -> "视频接听已开启".equals(ShadowToast.getTextOfLatestToast()));

        // The 20-diamond tier needs 30 minutes of answered calls: the program's own check refuses it.
        row(again, R.id.video_live_price).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        WheelView wheel = chooser.findViewById(R.id.wv_height);
        wheel.setCurrentItem(2);
        chooser.findViewById(R.id.bt_confirm).performClick();
        until(() -> "价格设置超出限制".equals(ShadowToast.getTextOfLatestToast()));
        row(again, R.id.video_live_price).performClick();
        Dialog chooser2 = ShadowDialog.getLatestDialog();
        ((WheelView) chooser2.findViewById(R.id.wv_height)).setCurrentItem(1);
        chooser2.findViewById(R.id.bt_confirm).performClick();
        until(() -> hasText(row(again, R.id.video_live_price), "10钻石"));
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "settings-1v1");
        // Calls to the account now cost what it set.
        int caller = Integer.parseInt(Accounts.register().uid);
        LocalApi.live().recharge(caller, 100);
        assertEquals(10, LocalApi.calls().order(caller, uid, 1).price);
    }

    /**
     * The voice-call invite in a chat links to the voice and video call settings; there, with
     * voice on first and then video, voice stays the default.
     */
    @Test
    public void theInviteLinkOpensTheCallSettingsWhereAVoiceDefaultStaysWhenVideoIsSwitchedOn() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);
        // The friend's voice-call invite, kept in the chat as the program keeps its call invites.
        CallUtils.setCallsetupMessage(1, friend.uid);
        String invite = "对方向你发起了语音通话邀请，邀请语音通话";
        until(() -> Screens.withText(chat.getView(), invite) != null);
        TextView inviteText = (TextView) Screens.withText(chat.getView(), invite);
        Spanned text = (Spanned) inviteText.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(inviteText);

        SingleLiveSetFragment set = top(main, SingleLiveSetFragment.class);
        View screen = set.getView();
        // The rows stand below the title bar; a new account has both call types off.
        assertTrue(screen.findViewById(R.id.yz_title_bar).getBottom() <= screen.findViewById(R.id.video_live_item_switch).getTop());
        until(() -> hasText(screen.findViewById(R.id.voice_live_price), "未设置"));
        assertEquals(View.GONE, screen.findViewById(R.id.priority_set).getVisibility());
        screen.findViewById(R.id.voice_live_item_switch).findViewById(R.id.right_switch).performClick();
        until(() -> hasText(screen.findViewById(R.id.priority_set), "语音通话"));
        screen.findViewById(R.id.video_live_item_switch).findViewById(R.id.right_switch).performClick();
        until(() -> hasText(screen.findViewById(R.id.video_live_price), "10钻石"));
        assertTrue(hasText(screen.findViewById(R.id.priority_set), "语音通话"));
        Chats.shot(main, "single-live-set");
        other.close();
    }
}
