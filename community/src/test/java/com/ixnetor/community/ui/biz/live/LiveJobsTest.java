package com.ixnetor.community.ui.biz.live;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.pick;
import static com.ixnetor.community.Screens.tap;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.net.OtherAccount;
import com.ixnetor.community.ui.biz.chat.Chats;
import com.ixnetor.community.ui.biz.live.fragment.AnchorFragment;
import com.ixnetor.community.ui.biz.live.fragment.LiveManagerFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.community.HostServices;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnetor.community.socket.SocketClient;
import com.ixnetor.community.ui.biz.live.fragment.ViewerFragment;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment;
import com.ixnetor.community.ui.widget.diamondhongbao.DiamondHongbaoDialog;
import com.ixnetor.community.ui.widget.dialog.FirstChargeDialog;
import com.ixnetor.community.ui.biz.livelist.fragment.HotLiveFragment;
import com.ixnetor.community.ui.biz.livelist.fragment.NewestLiveFragment;
import com.ixnetor.community.ui.biz.livelist.fragment.ThemeLiveFragment;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.community.api.FirstChargePart;
import stubs.community.api.LivePart;

/** The live jobs, from the program's start through its own screens, the test playing the other account. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private final LivePart live = LocalApi.live();

    @Before
    public void forget() {
        Screens.forgetEarlierAccount();
    }

    @After
    public void disconnect() {
        HostServices.destroyAll();
        SocketClient.getInstance().disconnectAndRelease();
    }

    /**
     * Waits up to 20 s (replies come on other threads; the machine may be busy), the main looper
     * running and the host running the program's started services meanwhile.
     */
    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            HostServices.run();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether one shown text holds all these pieces. */
    private static boolean shows(View root, String... pieces) {
        if (root instanceof TextView && root.isShown()) {
            boolean all = true;
            for (String piece : pieces) {
                all &= ((TextView) root).getText().toString().contains(piece);
            }
            if (all) {
                return true;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), pieces)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps, and taps again after 3 s while nothing opened, as a user would (a tap may land while
     * the view is still being laid out), until done.
     */
    private static void tapUntil(Runnable tap, BooleanSupplier nothingOpened, BooleanSupplier done) {
        long[] tapped = {0};
        waitFor(() -> {
            if (nothingOpened.getAsBoolean() && System.currentTimeMillis() - tapped[0] > 3000) {
                tapped[0] = System.currentTimeMillis();
                tap.run();
            }
            return done.getAsBoolean();
        });
    }

    private static <T extends android.support.v4.app.Fragment> T tab(MainFragment home, Class<T> cls) {
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : home.getChildFragmentManager().getFragments()) {
                for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(page) && page.getUserVisibleHint() && page.getView() != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        for (android.support.v4.app.Fragment f : home.getChildFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(page)) {
                    return cls.cast(page);
                }
            }
        }
        return null;
    }

    @Test
    public void aRoomAnotherOpensIsListedInHotAndNewestWhoseCardOpensIt() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        MainActivity main = Screens.start();
        MainFragment home = top(main, MainFragment.class);
        HotLiveFragment hot = tab(home, HotLiveFragment.class);
        waitFor(() -> hasText(hot.getView(), "暂时没有直播，去开播吧"));

        OtherAccount anchor = OtherAccount.register().connect();
        String title = "一起唱歌" + anchor.uid;
        live.goLive(anchor.uid, title);
        anchor.enter(anchor.uid);
        find(hot.getView(), TwinklingRefreshLayout.class).startRefresh();
        waitFor(() -> withText(hot.getView(), title) != null);
        tap(home.getView(), "最新");
        NewestLiveFragment newest = tab(home, NewestLiveFragment.class);
        find(newest.getView(), TwinklingRefreshLayout.class).startRefresh();
        try {
            // The newest card names the room by its anchor.
            waitFor(() -> withText(newest.getView(), "user" + anchor.uid) != null);
            // A finger on the card: the nearest view around the name that takes a tap, and has room on screen for it.
            View card = withText(newest.getView(), "user" + anchor.uid);
            while (card != null && !card.hasOnClickListeners()) {
                card = card.getParent() instanceof View ? (View) card.getParent() : null;
            }
            assertTrue(card != null && card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
            card.performClick();
            top(main, ViewerFragment.class);
            waitFor(() -> live.room(anchor.uid).viewers.contains(me.uid) && anchor.got(10024, "\"uid\":" + me.uid) != null);
        } finally {
            live.endLive(anchor.uid);
        }
    }

    @Test
    public void theFollowedTabListsTheLiveRoomsOfFollowedAnchorsOnly() {
        OtherAccount.loggedIn();
        OtherAccount followed = OtherAccount.register();
        OtherAccount other = OtherAccount.register();
        com.ixnetor.community.net.HttpUtils.likeRoom(String.valueOf(followed.uid)).observable().blockingFirst();
        live.goLive(followed.uid, "关注的" + followed.uid);
        live.goLive(other.uid, "没关注" + other.uid);
        try {
            MainActivity main = Screens.start();
            MainFragment home = top(main, MainFragment.class);
            click(home, R.id.singlelive_item);
            com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveFragment care =
                    tab(home, com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveFragment.class);
            waitFor(() -> withText(care.getView(), "user" + followed.uid) != null);
            assertTrue(withText(care.getView(), "user" + other.uid) == null);
        } finally {
            live.endLive(followed.uid);
            live.endLive(other.uid);
        }
    }

    @Test
    public void aHotRoomEnteredAfterScrollingToTheListsEndIsOnceInTheRoomsSwipeList() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register().connect();
        String title = "翻到底" + anchor.uid;
        live.goLive(anchor.uid, title);
        anchor.enter(anchor.uid);
        MainActivity main = Screens.start();
        try {
            MainFragment home = top(main, MainFragment.class);
            HotLiveFragment hot = tab(home, HotLiveFragment.class);
            waitFor(() -> withText(hot.getView(), title) != null);
            // Scrolled to the end: the next page (empty, all rooms fit on one) is loaded.
            TwinklingRefreshLayout list = find(hot.getView(), TwinklingRefreshLayout.class);
            list.startLoadMore();
            waitFor(() -> !list.isLoadingMore());
            tap(hot.getView(), title);
            ViewerFragment room = top(main, ViewerFragment.class);
            waitFor(() -> live.room(anchor.uid).viewers.contains(me.uid));
            // Swiping up and down in the room goes through this list: the room is in it once.
            int times = 0;
            for (RoomLiveEntity r : room.getIntent().<RoomLiveEntity>getParcelableArrayList("ROOM_LIST_CURRENT")) {
                times += r.getRoomId() == anchor.uid ? 1 : 0;
            }
            assertEquals(1, times);
        } finally {
            live.endLive(anchor.uid);
        }
    }

    @Test
    public void aThemeTagUnderTheSearchBoxListsItsAnchorsLiveRooms() {
        OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register();
        String name = "唱歌" + anchor.uid;
        live.theme(name, anchor.uid);
        live.goLive(anchor.uid, "主题房" + anchor.uid);
        try {
            MainActivity main = Screens.start();
            MainFragment home = top(main, MainFragment.class);
            HotLiveFragment hot = tab(home, HotLiveFragment.class);
            hot.getParentFragment().getView().findViewById(R.id.ib_home_search_friend).performClick();
            SearchFriendFragment search = top(main, SearchFriendFragment.class);
            waitFor(() -> withText(search.getView(), name) != null);
            tap(search.getView(), name);
            ThemeLiveFragment theme = top(main, ThemeLiveFragment.class);
            waitFor(() -> withText(theme.getView(), "user" + anchor.uid) != null);
        } finally {
            live.endLive(anchor.uid);
        }
    }

    @Test
    public void watchARoomChatReachesTheAnchorAndBack() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register().connect();
        String title = "一起唱歌" + anchor.uid;
        live.goLive(anchor.uid, title);
        anchor.enter(anchor.uid);
        MainActivity main = Screens.start();
        MainFragment home = top(main, MainFragment.class);
        HotLiveFragment hot = tab(home, HotLiveFragment.class);
        waitFor(() -> withText(hot.getView(), title) != null);
        tap(hot.getView(), title);
        ViewerFragment room = top(main, ViewerFragment.class);
        waitFor(() -> withText(room.getView(), "user" + anchor.uid) != null && live.room(anchor.uid).viewers.contains(me.uid));
        // The anchor's connection hears that the viewer came in.
        waitFor(() -> anchor.got(10024, "\"uid\":" + me.uid) != null);

        click(room, R.id.tv_chat);
        type(room, R.id.edt_content, "主播好");
        click(room, R.id.tv_send);
        waitFor(() -> anchor.got(9999, "主播好") != null);
        live.speak(anchor.uid, anchor.uid, "欢迎欢迎");
        waitFor(() -> shows(room.getView(), "user" + anchor.uid, "欢迎欢迎"));

        live.endLive(anchor.uid);
        waitFor(() -> hasText(room.getView(), "观看人数  1"));
    }

    @Test
    public void aRoomPushBecomesANotificationThatOpensTheRoom() throws Exception {
        OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register();
        live.goLive(anchor.uid, "开播了" + anchor.uid);
        MainActivity main = Screens.start();
        top(main, MainFragment.class);
        try {
            // The FCM stand-in delivers a room push to the manifest's messaging service, as Play services would.
            Bundle push = new Bundle();
            push.putString("from", "fcm");
            push.putString("type", "2033");
            push.putString("uid", String.valueOf(anchor.uid));
            push.putString("gcm.notification.title", "开播提醒");
            push.putString("gcm.notification.body", "你关注的主播开播了");
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = shadowOf(nm).getNotification(anchor.uid);
            assertEquals("开播提醒", shadowOf(shown).getContentTitle().toString());

            // Tapping it: YzService sends the user to the room's viewer screen through MainActivity.
            shown.contentIntent.send();
            HostServices.run();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            FragmentIntent toRoom = next.getParcelableExtra("extra_fragment_intent");
            assertEquals(ViewerFragment.class, toRoom.cls);
            assertEquals(anchor.uid, ((RoomLiveEntity) toRoom.getParcelable("ROOM_ENTITY")).getRoomId());
        } finally {
            live.endLive(anchor.uid);
        }
    }

    @Test
    public void goLiveThenEndShowsTheSummary() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount viewer = OtherAccount.register().connect();
        MainActivity main = Screens.start();
        MainFragment home = top(main, MainFragment.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(home, R.id.btn_room);
        AnchorFragment anchor = top(main, AnchorFragment.class);
        type(anchor, R.id.yzet_broadcast_live_title, "晚间闲聊");
        click(anchor, R.id.yztv_start_broadcast_live);
        waitFor(() -> live.room(me.uid) != null && live.room(me.uid).live);
        assertEquals("晚间闲聊", live.room(me.uid).title);

        viewer.enter(me.uid);
        waitFor(() -> live.room(me.uid).audience.size() == 1);
        // The enter notice reaches the anchor's room through the app's socket.
        waitFor(() -> shows(anchor.getView(), "user" + viewer.uid, "进入了直播间"));
        click(anchor, R.id.img_close_bottom);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_button).performClick();
        waitFor(() -> !live.room(me.uid).live);
        waitFor(() -> hasText(anchor.getView(), "观看人数  1"));
        assertFalse(viewer.got(11001, "\"looknum\":1") == null);
    }

    @Test
    public void aFollowedAnchorsEndedRoomStillShowsThemFollowedAfterAnotherViewerCameIn() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register().connect();
        live.goLive(anchor.uid, "关注的" + anchor.uid);
        anchor.enter(anchor.uid);
        com.ixnetor.community.net.HttpUtils.likeRoom(String.valueOf(anchor.uid)).observable().blockingFirst();
        MainActivity main = Screens.start();
        try {
            ViewerFragment room = watch(main, anchor, me);
            OtherAccount other = OtherAccount.register().connect();
            other.enter(anchor.uid);
            waitFor(() -> shows(room.getView(), "user" + other.uid, "进入了直播间"));
            live.endLive(anchor.uid);
            waitFor(() -> find(room.getView(), com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveLookerView.class) != null);
            View end = find(room.getView(), com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveLookerView.class);
            assertTrue(hasText(end, RuntimeEnvironment.getApplication().getString(R.string.cl_live_end_followed)));
        } finally {
            live.endLive(anchor.uid);
        }
    }

    /** The viewer's room of a live room another account has opened, entered from the hot list. */
    private ViewerFragment watch(MainActivity main, OtherAccount anchor, OtherAccount me) {
        MainFragment home = top(main, MainFragment.class);
        HotLiveFragment hot = tab(home, HotLiveFragment.class);
        String title = live.room(anchor.uid).title;
        waitFor(() -> withText(hot.getView(), title) != null);
        tap(hot.getView(), title);
        ViewerFragment room = top(main, ViewerFragment.class);
        waitFor(() -> live.room(anchor.uid).viewers.contains(me.uid) && anchor.got(10024, "\"uid\":" + me.uid) != null);
        // The room passes its pushes (a red packet, ...) on once the server's answer to joining has
        // reached it; it then shows the room's name and ID.
        waitFor(() -> hasText(room.getView(), "user" + anchor.uid + "  ID:" + anchor.uid));
        return room;
    }

    @Test
    public void aViewerSendsAGiftAndTooFewDiamondsAreRefused() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        live.recharge(me.uid, 15);
        OtherAccount anchor = OtherAccount.register().connect();
        live.goLive(anchor.uid, "送礼" + anchor.uid);
        anchor.enter(anchor.uid);
        MainActivity main = Screens.start();
        try {
            ViewerFragment room = watch(main, anchor, me);
            tapUntil(() -> click(room, R.id.img_gift_or_camera_menu),
                    () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(),
                    () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                            && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "棒棒糖"));
            Dialog gifts = ShadowDialog.getLatestDialog();
            View panel = gifts.getWindow().getDecorView();
            waitFor(() -> hasText(panel, "15"));
            pick(panel, "棒棒糖");
            panel.findViewById(R.id.tv_chat_give).performClick();
            waitFor(() -> live.diamonds(me.uid) == 5 && hasText(panel, "5"));
            // The anchor's connection gets the gift, sender and gift named.
            waitFor(() -> anchor.got(10036, java.net.URLEncoder.encode("棒棒糖", java.nio.charset.StandardCharsets.UTF_8)) != null);
            assertEquals(10, live.room(anchor.uid).bonds);

            // 5 diamonds do not buy another: the server refuses, the program offers no send.
            panel.findViewById(R.id.tv_chat_give).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != gifts
                    && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    RuntimeEnvironment.getApplication().getString(R.string.diamond_insufficient_cannot_gift)));
            assertEquals(5, live.diamonds(me.uid));
        } finally {
            live.endLive(anchor.uid);
        }
    }

    /**
     * Whether a gift banner was given the sender's name and shows the level label reading this (the
     * banner itself may have slid out again already: the label's visibility stays).
     */
    private static boolean bannerLevel(View root, String from, String level) {
        GiftPopupView banner = find(root, GiftPopupView.class);
        TextView label = banner.findViewById(R.id.tv_viewer_level);
        return label.getVisibility() == View.VISIBLE && label.getText().toString().equals(level)
                && ((TextView) banner.findViewById(R.id.tv_from)).getText().toString().equals(from);
    }

    @Test
    public void aVipSendersGiftBannerShowsTheirLevel() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register().connect();
        live.goLive(anchor.uid, "贵宾" + anchor.uid);
        anchor.enter(anchor.uid);
        // A VIP (richPower 1) whose 24 sports cars make 12480 diamonds given: level 12.
        OtherAccount vip = OtherAccount.register();
        live.recharge(vip.uid, 300 + 24 * 520);
        assertEquals(1, LocalApi.profiles().wallet.buyVip(vip.uid, 1).get("code"));
        MainActivity main = Screens.start();
        try {
            ViewerFragment room = watch(main, anchor, me);
            live.sendGift(vip.uid, anchor.uid, 1003, 24);
            waitFor(() -> bannerLevel(room.getView(), "user" + vip.uid, "12"));
            // The gift's picture (or its placeholder) is laid out with a size of its own.
            View gift = find(room.getView(), GiftPopupView.class).findViewById(R.id.iv_gift);
            waitFor(gift::isLaidOut);
            assertTrue(gift.getWidth() > 1 && gift.getHeight() > 1);
            assertTrue(room.isAdded() && !main.isFinishing());
        } finally {
            live.endLive(anchor.uid);
        }
    }

    @Test
    public void theGiftPanelsFirstChargeOfferIsOrderedAndLeftUnpaidWithoutGooglePlay() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register().connect();
        live.goLive(anchor.uid, "首充" + anchor.uid);
        anchor.enter(anchor.uid);
        MainActivity main = Screens.start();
        try {
            ViewerFragment room = watch(main, anchor, me);
            // The room's activities answer offers the first charge: the gift panel shows its entry.
            // A panel opened before that answer came (the two requests run side by side) is closed
            // and opened again.
            tapUntil(() -> click(room, R.id.img_gift_or_camera_menu), () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                View entry = d == null ? null : d.findViewById(R.id.sd_first_charge);
                if (entry != null && d.isShowing() && entry.getVisibility() != View.VISIBLE) {
                    d.dismiss();
                }
                return d == null || !d.isShowing();
            },
                    () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                            && ShadowDialog.getLatestDialog().findViewById(R.id.sd_first_charge).isShown());
            ShadowDialog.getLatestDialog().findViewById(R.id.sd_first_charge).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof FirstChargeDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            // The server opens the order; Google Play pays it, and this device has no Play services.
            waitFor(() -> LocalApi.firstCharge().orders(me.uid).size() == 1 && ShadowToast.showedToast(
                    RuntimeEnvironment.getApplication().getString(R.string.not_support_google_pay)));
            FirstChargePart.Order order = LocalApi.firstCharge().orders(me.uid).get(0);
            assertEquals(String.valueOf(anchor.uid), order.fromId);
            assertFalse(order.paid);
            assertEquals(0, live.diamonds(me.uid));
        } finally {
            live.endLive(anchor.uid);
        }
    }

    @Test
    public void aRedPacketSentInTheRoomIsGrabbedByAnotherMember() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        live.recharge(me.uid, 50);
        OtherAccount anchor = OtherAccount.register().connect();
        live.goLive(anchor.uid, "红包" + anchor.uid);
        anchor.enter(anchor.uid);
        MainActivity main = Screens.start();
        try {
            ViewerFragment room = watch(main, anchor, me);
            click(room, R.id.img_hongbao);
            DiamondHongbaoFragment send = top(main, DiamondHongbaoFragment.class);
            type(send, R.id.et_diamond_count, "20");
            type(send, R.id.et_diamond_number, "2");
            click(send, R.id.btn_send_hongbao);
            waitFor(() -> live.diamonds(me.uid) == 30 && anchor.got(10050, "\"diamond\":20") != null);
            String push = anchor.got(10050, "\"diamond\":20");
            String key = push.replaceAll(".*\"key\":\"([^\"]+)\".*", "$1");

            // The anchor grabs one share: at least one diamond, one left for someone else.
            Map<String, Object> grabbed = live.grab(anchor.uid, key);
            assertEquals(1, grabbed.get("code"));
            int share = (Integer) grabbed.get("num");
            assertTrue(share >= 1 && share <= 19);
            assertEquals(share, live.diamonds(anchor.uid));
            assertEquals(-20005, live.grab(anchor.uid, key).get("code"));
            assertEquals(java.util.Collections.singletonList(20 - share), live.redPacket(key).shares);
        } finally {
            live.endLive(anchor.uid);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theAnchorMakesAViewerARoomManagerFromTheirNameCardAndRemovesThemInTheManagerList() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount viewer = OtherAccount.register().connect();
        MainActivity main = Screens.start();
        MainFragment home = top(main, MainFragment.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(home, R.id.btn_room);
        AnchorFragment anchor = top(main, AnchorFragment.class);
        type(anchor, R.id.yzet_broadcast_live_title, "管理员");
        click(anchor, R.id.yztv_start_broadcast_live);
        waitFor(() -> live.room(me.uid) != null && live.room(me.uid).live);
        try {
            viewer.enter(me.uid);
            waitFor(() -> live.room(me.uid).viewers.contains(viewer.uid));
            live.speak(viewer.uid, me.uid, "主播好");
            waitFor(() -> shows(anchor.getView(), "user" + viewer.uid, "主播好"));

            tap(manageMenu(anchor, viewer), RuntimeEnvironment.getApplication().getString(R.string.set_be_manager));
            waitFor(() -> live.room(me.uid).managers.contains(viewer.uid) && viewer.got(10041, "\"roomId\":" + me.uid) != null);

            // The manager list, from the same menu, removes them.
            tap(manageMenu(anchor, viewer), RuntimeEnvironment.getApplication().getString(R.string.room_manager_list));
            LiveManagerFragment list = top(main, LiveManagerFragment.class);
            waitFor(() -> shows(list.getView(), "user" + viewer.uid));
            Chats.shot(main, "live-managers");
            View row = withText(list.getView(), "user" + viewer.uid);
            while (row.findViewById(R.id.iv_toggle) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.iv_toggle).performClick();
            View remove = ((com.ixnetor.community.ui.widget.YZTitleBar) list.getView().findViewById(R.id.title_bar)).getRightView();
            assertTrue(remove.isShown());
            remove.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_button).performClick();
            waitFor(() -> !live.room(me.uid).managers.contains(viewer.uid) && viewer.got(10043, "\"roomId\":" + me.uid) != null);
        } finally {
            live.endLive(me.uid);
        }
    }

    /** The anchor's manage menu for the viewer: their name on a chat line opens their card, its manage button the menu. */
    private static View manageMenu(AnchorFragment anchor, OtherAccount viewer) {
        TextView line = lineWith(anchor.getView(), "主播好");
        android.text.Spanned text = (android.text.Spanned) line.getText();
        BooleanSupplier card = () -> ShadowDialog.getLatestDialog() instanceof com.ixnetor.community.ui.biz.live.widget.RoomUserInformationCarDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "user" + viewer.uid);
        // The name ignores a tap within half a second of the one before (ClickUtil).
        tapUntil(() -> text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(line),
                () -> !card.getAsBoolean(), card);
        ShadowDialog.getLatestDialog().findViewById(R.id.yztv_manager).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A dialog of this class on screen (another dialog may have opened after it), or null. */
    private static Dialog shown(Class<? extends Dialog> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aViewerGrabsTheAnchorsRedPacketAndSeesWhoGotWhat() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register().connect();
        live.goLive(anchor.uid, "抢红包" + anchor.uid);
        anchor.enter(anchor.uid);
        live.recharge(anchor.uid, 10);
        MainActivity main = Screens.start();
        try {
            ViewerFragment room = watch(main, anchor, me);
            assertEquals(1, live.sendRedPacket(anchor.uid, anchor.uid, 10, 1).get("code"));
            // The room's chat shows it; tapping it grabs the one share: all ten diamonds.
            String notice = "user" + anchor.uid + "发了红包，快来抢";
            waitFor(() -> withText(room.getView(), notice) != null);
            tapUntil(() -> tap(room.getView(), notice), () -> live.diamonds(me.uid) == 0,
                    () -> live.diamonds(me.uid) == 10 && shown(DiamondHongbaoDialog.class) != null);
            View opened = shown(DiamondHongbaoDialog.class).getWindow().getDecorView();
            opened.findViewById(R.id.ytv_to_open_detail).performClick();
            DiamondHBDetailFragment detail = top(main, DiamondHBDetailFragment.class);
            waitFor(() -> withText(detail.getView(), "user" + me.uid) != null && withText(detail.getView(), "10钻石") != null);
        } finally {
            live.endLive(anchor.uid);
        }
    }

    @Test
    public void aNetworkChangeRestartsTheSocket() throws Exception {
        // The receiver restarts the socket at most every ten minutes of the process's life; each
        // test is a new process on a phone.
        Field alive = com.ixnetor.community.broadcast.SystemReceiver.class.getDeclaredField("lastAliveTime");
        alive.setAccessible(true);
        alive.setLong(null, 0);
        OtherAccount me = OtherAccount.loggedIn();
        MainActivity main = Screens.start();
        top(main, MainFragment.class);
        waitFor(() -> live.socket().online(me.uid));
        SocketClient.getInstance().disconnectAndRelease();
        waitFor(() -> !live.socket().online(me.uid));
        // The network is back: the manifest's receiver starts the socket again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> live.socket().online(me.uid));
    }

    private static TextView lineWith(View root, String piece) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(piece)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = lineWith(((ViewGroup) root).getChildAt(i), piece);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRoomLineArrivingWhileTheViewerHoldsTheChatShowsInIt() throws Exception {
        OtherAccount me = OtherAccount.loggedIn();
        OtherAccount anchor = OtherAccount.register().connect();
        live.goLive(anchor.uid, "按住看" + anchor.uid);
        anchor.enter(anchor.uid);
        MainActivity main = Screens.start();
        try {
            ViewerFragment room = watch(main, anchor, me);
            com.ixnetor.community.ui.biz.live.widget.YzLiveChatRecyclerView chat = find(room.getView(),
                    com.ixnetor.community.ui.biz.live.widget.YzLiveChatRecyclerView.class);
            // The viewer's finger rests on the room's chat (the list then keeps its place), as the anchor speaks.
            chat.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            live.speak(anchor.uid, anchor.uid, "欢迎欢迎");
            waitFor(() -> shows(chat, "user" + anchor.uid, "欢迎欢迎"));
        } finally {
            live.endLive(anchor.uid);
        }
    }
}
