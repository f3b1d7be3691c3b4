package com.ixnetor.community.ui.biz.chat;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnetor.community.HostServices;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.chat.widget.SingleCallFaceView;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneFenSiListFragment;
import com.ixnetor.community.entity.net.RespAnchorSingleLiveCommentDetails;
import com.ixnetor.community.ui.widget.dialog.SingleLiveCommentActivity;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import stubs.community.api.CallPart;
import stubs.community.chat.ChatConnection;

/** 1v1 video calls through the chat server: the other account calls and the app answers, or the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    @After
    public void tearDown() {
        HostServices.destroyAll();
    }

    /** The other account's side of a call: its chat connection, sending and receiving call commands. */
    private static final class Peer implements ChatConnection.Listener {
        final List<JsonObject> received = new CopyOnWriteArrayList<>();
        final ChatConnection connection;

        Peer(Chats.Account account) throws Exception {
            connection = new ChatConnection(LocalApi.chat().address(), this);
            if (connection.login(account.uid, LocalApi.chat().password(account.uid)) != 0) {
                throw new AssertionError("login refused");
            }
        }

        /** A call command (a CMD message, as the program's SingleChatUtils sends them). */
        void command(String to, String type, String... attributes) throws Exception {
            JsonObject msg = new JsonObject();
            msg.addProperty("id", UUID.randomUUID().toString());
            msg.addProperty("to", to);
            msg.addProperty("type", "CMD");
            JsonObject body = new JsonObject();
            body.addProperty("action", "");
            msg.add("body", body);
            JsonObject ext = new JsonObject();
            ext.addProperty("cmd_type", type);
            for (int i = 0; i < attributes.length; i += 2) {
                ext.addProperty(attributes[i], attributes[i + 1]);
            }
            msg.add("ext", ext);
            int[] code = {-1};
            connection.send(msg, c -> code[0] = c);
            until(() -> code[0] != -1);
            assertEquals(0, code[0]);
        }

        /** The first command of this type it received, or null. */
        JsonObject got(String type) {
            for (JsonObject m : received) {
                if (m.getAsJsonObject("ext").has("cmd_type") && type.equals(m.getAsJsonObject("ext").get("cmd_type").getAsString())) {
                    return m.getAsJsonObject("ext");
                }
            }
            return null;
        }

        @Override
        public void onMessage(JsonObject msg) {
            received.add(msg);
        }

        @Override
        public void onRead(JsonObject msg) {
        }

        @Override
        public void onClosed() {
        }
    }

    /** The other account calls: its order on the server, then the invite (cmd 12) to the app. */
    private static CallPart.Order call(Peer peer, Chats.Account caller, Chats.Account me) throws Exception {
        CallPart.Order order = LocalApi.calls().order(Integer.parseInt(caller.uid), Integer.parseInt(me.uid), 2);
        peer.command(me.uid, "12", "cmd_call_orderId", String.valueOf(order.preId), "cmd_other_nick", "user" + caller.uid,
                "cmd_other_icon", "", "cmd_call_free_second", "0", "cmd_call_start_type", "0");
        return order;
    }

    /** Does the host's part: runs the call service the program starts and hands MainActivity its intent. */
    private static SingleChatCallFragment ringing(MainActivity main) {
        until(() -> {
            HostServices.run();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall", next.getAction());
        // MainActivity is singleTask: Android hands the running one the intent.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, next));
        return top(main, SingleChatCallFragment.class);
    }

    /**
     * The callee follows me, so I open its profile from my fans; its call button (its price) and
     * the popup's video choice place the call, and the call screen's camera preview (the test
     * does the host's part: creates its surface) joins the channel, which sends the callee the
     * invite (12) with the server's order.
     */
    private static SingleChatCallFragment callFromProfile(MainActivity main, Chats.Account callee, Peer peer) {
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.mine_item);
        Screens.shown(home, MyInfoFragment.class).getView().findViewById(R.id.fans_layout).performClick();
        RecyclerView fans = top(main, ZoneFenSiListFragment.class).getView().findViewById(R.id.recyclerview);
        until(() -> fans.getChildCount() == 1);
        fans.getChildAt(0).performClick();
        OtherZonePageFragment profile = top(main, OtherZonePageFragment.class);
        TextView call = profile.getView().findViewById(R.id.tv_chat_or_live);
        until(() -> call.isShown() && "10钻石/分钟".contentEquals(call.getText()));
        call.performClick();
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choice.getContentView().findViewById(R.id.video_live_btn).performClick();

        SingleChatCallFragment screen = ringing(main);
        until(() -> hasText(screen.getView(), "user" + callee.uid));
        SurfaceView preview = (SurfaceView) ((ViewGroup) screen.getView().findViewById(R.id.Layout_emcsurfaceview_container)).getChildAt(0);
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        until(() -> peer.got("12") != null);
        return screen;
    }

    @Test
    public void incomingVideoCallIsRefusedOnTheCallScreen() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account caller = Chats.register();
        LocalApi.calls().setPrice(Integer.parseInt(me.uid), 10);
        LocalApi.live().recharge(Integer.parseInt(caller.uid), 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The device decodes the ring tone (a short clip), as a phone's media player does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Chats.start(me);
        Peer peer = new Peer(caller);
        // The phone lies locked with its screen off when the call comes in.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsScreenOn(false);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);

        CallPart.Order order = call(peer, caller, me);
        SingleChatCallFragment screen = ringing(main);
        PowerManager.WakeLock wake = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wake.isHeld());
        until(() -> hasText(screen.getView(), "user" + caller.uid));
        until(() -> LocalApi.calls().order(order.preId).rang);

        click(screen, R.id.btn_refuse_call_video);
        until(() -> peer.got("13") != null);
        assertEquals(String.valueOf(order.preId), peer.got("13").get("cmd_call_connect_fail_hangup_orderid").getAsString());
        until(() -> LocalApi.calls().order(order.preId).ended);
        assertEquals(Integer.valueOf(6), LocalApi.calls().order(order.preId).endType);
        assertEquals(0, LocalApi.calls().order(order.preId).charged);
        until(() -> !(main.getTopFragment() instanceof SingleChatCallFragment));
        // A minute on, the screen may go off again as the phone's settings say.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertFalse(wake.isHeld());
        peer.connection.close();
    }

    @Test
    public void answeredCallFollowsTheHeadsetAndEndsWhenTheCallerHangsUp() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account caller = Chats.register();
        LocalApi.live().recharge(Integer.parseInt(caller.uid), 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Chats.start(me);
        Peer peer = new Peer(caller);

        CallPart.Order order = call(peer, caller, me);
        SingleChatCallFragment screen = ringing(main);
        click(screen, R.id.btn_answer_call_video);
        until(() -> LocalApi.calls().order(order.preId).answered);
        until(() -> screen.getView().findViewById(R.id.tv_call_connecting).getVisibility() == View.VISIBLE);
        // The call plays through the speaker; plugging a headset in (Android's broadcast to the
        // receiver MainActivity registers) moves it to the headset, unplugging moves it back.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isSpeakerphoneOn());
        main.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        until(() -> !audio.isSpeakerphoneOn());
        main.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        until(audio::isSpeakerphoneOn);
        // The caller hangs up (cmd 17): the screen reports the end to the server and closes.
        peer.command(me.uid, "17", "cmd_call_connect_fail_hangup_orderid", String.valueOf(order.preId));
        until(() -> LocalApi.calls().order(order.preId).ended);
        assertEquals(Integer.valueOf(-1), LocalApi.calls().order(order.preId).endType);
        assertEquals(Integer.parseInt(me.uid), LocalApi.calls().order(order.preId).endedBy);
        until(() -> !(main.getTopFragment() instanceof SingleChatCallFragment));
        peer.connection.close();
    }

    @Test
    public void aCallPlacedFromTheCalleesProfileRingsThemAndTheCallersHangUpEndsIt() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account callee = Chats.register();
        LocalApi.calls().setPrice(Integer.parseInt(callee.uid), 10);
        LocalApi.live().recharge(Integer.parseInt(me.uid), 100);
        // The callee follows me: I find them among my fans.
        Chats.as(callee);
        HttpUtils.likeRoom(me.uid).observable().blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Chats.start(me);
        Peer peer = new Peer(callee);

        SingleChatCallFragment screen = callFromProfile(main, callee, peer);
        CallPart.Order order = LocalApi.calls().order(Integer.parseInt(peer.got("12").get("cmd_call_orderId").getAsString()));
        assertEquals(Integer.parseInt(me.uid), order.from);
        assertEquals(Integer.parseInt(callee.uid), order.to);
        assertEquals(10, order.price);
        LocalApi.calls().answer(order.preId);

        // The caller hangs up before any media connects: the callee gets the cancel (16), the
        // server's order ends as the caller's (end type 0) with nothing charged, the screen closes.
        click(screen, R.id.btn_cancle_video);
        until(() -> peer.got("16") != null);
        assertEquals(String.valueOf(order.preId), peer.got("16").get("cmd_call_connect_fail_hangup_orderid").getAsString());
        until(() -> order.ended);
        assertEquals(Integer.valueOf(0), order.endType);
        assertEquals(Integer.parseInt(me.uid), order.endedBy);
        assertEquals(0, order.charged);
        until(() -> !(main.getTopFragment() instanceof SingleChatCallFragment));
        peer.connection.close();
    }

    @Test
    public void aConnectedCallIsChargedAndItsHangUpOpensTheRatingSentToTheServer() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account callee = Chats.register();
        int calleeUid = Integer.parseInt(callee.uid);
        LocalApi.calls().setPrice(calleeUid, 10);
        LocalApi.live().recharge(Integer.parseInt(me.uid), 100);
        Chats.as(callee);
        HttpUtils.likeRoom(me.uid).observable().blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Chats.start(me);
        Peer peer = new Peer(callee);
        SingleChatCallFragment screen = callFromProfile(main, callee, peer);
        CallPart.Order order = LocalApi.calls().order(Integer.parseInt(peer.got("12").get("cmd_call_orderId").getAsString()));

        // The callee answers and its device joins the call's channel with its camera on: the
        // program's call connects (the call time shows) and charges the first minute.
        LocalApi.calls().answer(order.preId);
        RtcEngine calleeDevice = new RtcEngine(new IRtcEngineEventHandler() {
        });
        calleeDevice.enableVideo();
        calleeDevice.joinChannel(null, String.valueOf(order.preId), null, calleeUid);
        View end = screen.getView().findViewById(R.id.binding_view_6_fragment_single_chat_call);
        until(() -> order.charged == 10 && end.isShown());

        // Hanging up (the end button, confirmed) ends the order (the caller's, end type 0) and opens
        // the rating of the paid call.
        end.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_button).performClick();
        Intent[] next = {null};
        until(() -> {
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (SingleLiveCommentActivity.class.getName().equals(started.getComponent().getClassName())) {
                    next[0] = started;
                }
            }
            return order.ended && next[0] != null;
        });
        assertEquals(Integer.valueOf(0), order.endType);
        SingleLiveCommentActivity rating = Robolectric.buildActivity(SingleLiveCommentActivity.class, next[0]).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View stars = dialog.findViewById(R.id.custom_star_bar);
        // Four of five stars (a tap at 3.5 star widths), then submit.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, stars.getHeight() / 2f, 0));
        dialog.findViewById(R.id.btn_submit).performClick();
        until(rating::isFinishing);
        // The server holds the rating: the callee's credit is 4 stars from one call.
        RespAnchorSingleLiveCommentDetails credit = (RespAnchorSingleLiveCommentDetails) HttpUtils.getAnchorSingleLiveCommentDetails(callee.uid).observable().blockingFirst();
        assertEquals(4f, credit.getData().getAvgLevel(), 0f);
        assertEquals(1, credit.getData().getCommentTotal());
        calleeDevice.leaveChannel();
        peer.connection.close();
    }

    @Test
    public void theChatsVideoCallBarStaysHiddenWhileNoCallAsksForIt() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);
        // The chat's view model keeps the bar's visibility at GONE.
        assertEquals(View.GONE, chat.getView().findViewById(R.id.chat_call_video_top).getVisibility());
        other.close();
    }

    @Test
    public void aVoiceCallFromTheChatsMoreMenuAsksTheServerAndClosesItsWaitingDialog() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView talk = (com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView)
                ((ViewGroup) chat.getView().findViewById(R.id.single_chat_view_container)).getChildAt(0);

        // The more menu's voice call item (14), handed to the chat's menu listener as the menu does.
        talk.new ModudleTypeClickListener().onClick(14, null);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // The server is asked for a voice call order (category 1); its answer closes the waiting dialog.
        until(() -> {
            for (CallPart.Order o : LocalApi.calls().orders()) {
                if (o.from == Integer.parseInt(me.uid) && o.to == Integer.parseInt(friend.uid) && o.category == 1) {
                    return !waiting.isShowing();
                }
            }
            return false;
        });
        other.close();
    }

    @Test
    public void theCallFaceShowsAndHidesItsOnlookers() {
        SingleCallFaceView face = new SingleCallFaceView(RuntimeEnvironment.getApplication());
        face.setOnlookerVisible(View.GONE);
        assertEquals(View.GONE, face.findViewById(R.id.ll_onlooker_container).getVisibility());
        assertEquals(View.GONE, face.findViewById(R.id.tv_onlooker).getVisibility());
        face.setOnlookerVisible(View.VISIBLE);
        assertEquals(View.VISIBLE, face.findViewById(R.id.ll_onlooker_container).getVisibility());
        assertEquals(View.VISIBLE, face.findViewById(R.id.tv_onlooker).getVisibility());
    }

    @Test
    public void theCallBackgroundViewShowsTheCallBackground() {
        com.ixnetor.community.ui.biz.chat.widget.CallBgView bg = new com.ixnetor.community.ui.biz.chat.widget.CallBgView(
                RuntimeEnvironment.getApplication());
        bg.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bg.layout(0, 0, 200, 300);
        assertEquals(1, bg.getChildCount());
        View image = bg.getChildAt(0);
        // The background image fills the view but for its 5px side margins.
        assertEquals(190, image.getWidth());
        assertEquals(300, image.getHeight());
        assertTrue(image.getBackground() != null);
    }
}
