package com.meta.box.ui.im;

import static com.meta.box.ui.im.FriendScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ly123.tes.mgs.metacloud.MetaCloud;
import com.meta.biz.mgs.data.model.Member;
import com.meta.biz.mgs.ipc.MgsIPCApi;
import com.meta.biz.mgs.ipc.service.MgsIPCService;
import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.detail.InGameLayerTest;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.mgs.expand.MgsRoomTabView;
import com.meta.box.ui.detail.GameDetailFragmentTest;
import com.meta.mgsipclib.IMgsIPCCallback;
import com.meta.mgsipclib.IMgsIPCNotifyEvent;
import com.meta.mgsipclib.IMgsIPCService;
import com.meta.mgsipclib.bean.MgsResult;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import core.client.GameActivity;

import stubs.show.api.FriendPart;
import stubs.show.api.GameApiServer;
import stubs.show.api.GamePart;
import stubs.show.api.MgsPart;
import stubs.show.im.ImCloudService;

/**
 * Job 6's MGS layer: an MGS game launched through the engine stand-in gets the MGS ball; the game's
 * MGS SDK joins its room through the app's IPC service; the ball's panel shows the room's members,
 * a room message reaches the other member through the IM replacement and its answer shows; a
 * friend is invited into the room.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MgsRoomTest {

    @Test
    public void mgsGamePanelShowsTheRoomSendsARoomMessageAndInvitesAFriend() throws Exception {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000301", "小红", "20000301");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000302", "小明", "20000302"))
                .connect(LocalGameApi.im().address());
        other.call("friend/apply", Map.of("friendId", me.uuid, "reason", "一起玩"));
        new OtherAccount(api, me).call("friend/agree", Map.of("uuid", other.account.uuid));
        GamePart.Game farm = new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲");
        farm.gameFlag = 1;
        GamePart games = api.part(GamePart.class).setGames(farm);
        // the other player is in the game's room already
        other.call("mgs/room/join", Map.of("gameId", 201, "roomIdFromCp", "farm-room-7"));
        MgsPart.Room room = api.part(MgsPart.class).room(201, "farm-room-7");
        assertEquals(ImCloudService.OK, other.im.request("joinChatRoom", "CHATROOM", room.chatRoomId(), Map.of("count", 0)));

        // the game launched from its page, then the account signed in from the friends tab
        GameActivity game = InGameLayerTest.launchGame(games).get();
        ShowMainActivity main = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        FriendScreens.signIn(main, api, "13800000301");
        waitFor(() -> MetaCloud.INSTANCE.isConnected());

        // the game's MGS SDK binds the app's IPC service and joins its room
        IMgsIPCService ipc = IMgsIPCService.Stub.asInterface(
                Robolectric.buildService(MgsIPCService.class).create().get().onBind(new Intent()));
        MgsResult[] joined = new MgsResult[1];
        ipc.registerCallback("farm-key", "com.example.farm", "1.0", new IMgsIPCCallback.Stub() {
            @Override
            public void onMgsResult(String apiKey, String feature, MgsResult result) {
                joined[0] = result;
            }
        });
        Thread.sleep(200);
        assertTrue(ipc.isSupportFeature("joinRoom"));
        ipc.invoke("farm-key", "joinRoom", 3, "{\"roomIdFromCp\":\"farm-room-7\"}");
        waitFor(() -> joined[0] != null);
        assertEquals(0, joined[0].code);
        assertEquals(3, joined[0].requestCode);
        assertTrue(joined[0].jsonData.contains("farm-room-7"));
        assertTrue(room.members.contains(me.uuid));

        // the MGS ball opens the panel: the room's two members
        View[] ball = new View[1];
        waitFor(() -> (ball[0] = InGameLayerTest.windowView(R.id.img_icon233)) != null && ball[0].isAttachedToWindow());
        ball[0].performClick();
        View[] pager = new View[1];
        waitFor(() -> (pager[0] = InGameLayerTest.windowView(R.id.vp_mgs)) != null && pager[0].isAttachedToWindow());
        MgsRoomTabView tab = (MgsRoomTabView) ((RecyclerView) pager[0].findViewById(R.id.ry_room_user)).getParent().getParent();
        waitFor(() -> tab.userAdapter.getData().size() == 2);
        List<Member> members = tab.userAdapter.getData();
        assertEquals("小明", members.get(0).getNickname());
        assertEquals("2", members.get(0).getRelation());
        assertEquals("小红", members.get(1).getNickname());

        // a room message reaches the other member; its answer shows under its name
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab.binding.etMgsMessage.setText("一起来种田");
        tab.binding.tvSendMessage.performClick();
        waitFor(() -> !other.received.isEmpty());
        assertEquals("一起来种田", other.received.get(0).get("text"));
        assertEquals("", tab.binding.etMgsMessage.getText().toString());
        int[] error = new int[1];
        assertNotNull(other.im.send("send", "CHATROOM", room.chatRoomId(), Map.of("kind", "text", "text", "好的"), error));
        waitFor(() -> tab.messageAdapter.getData().size() == 2);
        assertEquals("小红: 一起来种田", text(tab, 0));
        assertEquals("小明: 好的", text(tab, 1));
        AccountFlow.screenshot(game, "mgs-room", pager[0].getRootView());

        // the invite header opens the friends; the online friend is invited into the room
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab.userAdapter.getHeaderLayout().getChildAt(0).performClick();
        RecyclerView friends = pager[0].getRootView().findViewById(R.id.rvInviteFriend);
        waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() == 1);
        AccountFlow.layoutWindow(pager[0].getRootView());
        TextView invite = friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mgs_room_my_friend_invite);
        assertEquals(View.VISIBLE, invite.getVisibility());
        assertEquals("在线", ((TextView) friends.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_mgs_room_my_friend_status)).getText().toString());
        invite.performClick();
        waitFor(() -> api.part(MgsPart.class).invitesTo(other.account.uuid).size() == 1);
        assertEquals(room, api.part(MgsPart.class).invitesTo(other.account.uuid).get(0).room);
        waitFor(() -> "已邀请".contentEquals(((TextView) friends.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_mgs_room_my_friend_invite)).getText()));
        AccountFlow.screenshot(game, "mgs-invite", pager[0].getRootView());

        // the panel closed: the ball again, the room's last messages beside it
        pager[0].getRootView().findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ball[0].isShown());
        View messages = InGameLayerTest.windowView(R.id.ry_mgs_message);
        assertTrue(messages.isShown());
        assertEquals(2, ((RecyclerView) messages).getAdapter().getItemCount());
        AccountFlow.screenshot(game, "mgs-ball", ball[0].getRootView(), messages.getRootView());
    }

    @Test
    public void theGameAsksToQuitTheDialogCancelsOrEndsTheGame() throws Exception {
        GamePart.Game farm = new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲");
        farm.gameFlag = 1;
        GameActivity game = InGameLayerTest.launchGame(LocalGameApi.use().part(GamePart.class).setGames(farm)).get();
        // the game's MGS SDK binds the app's IPC service, for answers and for events (the service
        // lives on from test to test: each test's SDK has a key of its own)
        IMgsIPCService ipc = IMgsIPCService.Stub.asInterface(
                Robolectric.buildService(MgsIPCService.class).create().get().onBind(new Intent()));
        List<MgsResult> answers = Collections.synchronizedList(new ArrayList<>());
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        ipc.registerCallback("farm-quit-key", "com.example.farm", "1.0", new IMgsIPCCallback.Stub() {
            @Override
            public void onMgsResult(String apiKey, String feature, MgsResult result) {
                answers.add(result);
            }
        });
        ipc.registerNotifyEvent("farm-quit-key", new IMgsIPCNotifyEvent.Stub() {
            @Override
            public void onMgsNotifyEvent(String apiKey, String event, String json) {
                events.add(event);
            }
        });
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // asked, the MGS quit dialog shows over the game; cancel tells the game and keeps it
        assertTrue(ipc.isSupportFeature("showExitGameDialog"));
        ipc.invoke("farm-quit-key", "showExitGameDialog", 5, "{}");
        waitFor(() -> answers.size() == 1);
        assertEquals(0, answers.get(0).code);
        Dialog dialog = shownWith(R.id.tv_quit_game_confirm, null);
        assertNotNull(dialog.findViewById(R.id.tv_confirm_to_do_something));
        AccountFlow.screenshot(game, "mgs-quit-game", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.tv_quit_game_cancel).performClick();
        waitFor(() -> events.contains("cancelExitGameEvent"));
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        // asked again, quit ends the game and opens the app's main screen
        ipc.invoke("farm-quit-key", "showExitGameDialog", 6, "{}");
        waitFor(() -> answers.size() == 2);
        Dialog again = shownWith(R.id.tv_quit_game_confirm, dialog);
        again.findViewById(R.id.tv_quit_game_confirm).performClick();
        assertTrue(game.isFinishing());
        assertNotNull(GameDetailFragmentTest.started(RuntimeEnvironment.getApplication(), i -> i.getComponent() != null
                && ShowMainActivity.class.getName().equals(i.getComponent().getClassName())));
        assertEquals(Collections.singletonList("cancelExitGameEvent"), events);
    }

    @Test
    public void aRoomMembersCardAsksForTheFriendship() throws Exception {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000303", "小红", "20000303");
        OtherAccount stranger = new OtherAccount(api, OtherAccount.returning(api, "13800000304", "小刚", "20000304"));
        GamePart.Game farm = new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲");
        farm.gameFlag = 1;
        GamePart games = api.part(GamePart.class).setGames(farm);
        stranger.call("mgs/room/join", Map.of("gameId", 201, "roomIdFromCp", "farm-room-8"));
        GameActivity game = InGameLayerTest.launchGame(games).get();
        ShowMainActivity main = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        FriendScreens.signIn(main, api, "13800000303");
        waitFor(() -> MetaCloud.INSTANCE.isConnected());
        IMgsIPCService ipc = IMgsIPCService.Stub.asInterface(
                Robolectric.buildService(MgsIPCService.class).create().get().onBind(new Intent()));
        List<MgsResult> answers = Collections.synchronizedList(new ArrayList<>());
        ipc.registerCallback("farm-card-key", "com.example.farm", "1.0", new IMgsIPCCallback.Stub() {
            @Override
            public void onMgsResult(String apiKey, String feature, MgsResult result) {
                answers.add(result);
            }
        });
        Thread.sleep(200);
        ipc.invoke("farm-card-key", "joinRoom", 1, "{\"roomIdFromCp\":\"farm-room-8\"}");
        waitFor(() -> answers.size() == 1);
        assertEquals(0, answers.get(0).code);
        // the game asks: the room shown under its number, a friendship, a purchase (never paid here)
        ipc.invoke("farm-card-key", "getCpRoomIdByRoomShowNum", 2,
                "{\"roomShowNum\":\"" + api.part(MgsPart.class).room(201, "farm-room-8").showNum + "\"}");
        ipc.invoke("farm-card-key", "isFriendShip", 3, "{\"friendOpenId\":\"" + stranger.account.uuid + "\"}");
        ipc.invoke("farm-card-key", "pay", 4, "{\"amount\":600}");
        waitFor(() -> answers.size() == 4);
        Map<Integer, MgsResult> asked = new java.util.HashMap<>();
        for (MgsResult r : answers) asked.put(r.requestCode, r);
        assertEquals("{\"roomIdFromCp\":\"farm-room-8\"}", asked.get(2).jsonData);
        assertEquals("{\"isFriendShip\":false}", asked.get(3).jsonData);
        assertEquals(MgsIPCApi.PAY_NOT_PAID, asked.get(4).code);

        // in the panel, the stranger (no friend) is tapped: the player card with its add-friend button
        View[] ball = new View[1];
        waitFor(() -> (ball[0] = InGameLayerTest.windowView(R.id.img_icon233)) != null && ball[0].isAttachedToWindow());
        ball[0].performClick();
        View[] pager = new View[1];
        waitFor(() -> (pager[0] = InGameLayerTest.windowView(R.id.vp_mgs)) != null && pager[0].isAttachedToWindow());
        MgsRoomTabView tab = (MgsRoomTabView) ((RecyclerView) pager[0].findViewById(R.id.ry_room_user)).getParent().getParent();
        waitFor(() -> tab.userAdapter.getData().size() == 2);
        assertEquals("0", tab.userAdapter.getData().get(0).getRelation());
        AccountFlow.layoutWindow(pager[0].getRootView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // position 0 is the invite header
        View member = tab.binding.ryRoomUser.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("加好友", ((TextView) member.findViewById(R.id.tv_external_add_friend)).getText().toString());
        member.performClick();
        Dialog card = shownWith(R.id.tv_player_name, null);
        assertEquals("小刚", ((TextView) card.findViewById(R.id.tv_player_name)).getText().toString());
        assertEquals("号码：20000304", ((TextView) card.findViewById(R.id.tvPlayerInfoMetaNumber)).getText().toString());
        TextView add = card.findViewById(R.id.tv_add_friend);
        assertEquals("加好友", add.getText().toString());
        AccountFlow.screenshot(game, "mgs-player-card", card.getWindow().getDecorView());

        // asked: the server keeps the request; the card and the member's label show it sent
        add.performClick();
        assertTrue(api.part(FriendPart.class).hasAsked(me.uuid, stranger.account.uuid));
        assertEquals("已申请", add.getText().toString());
        assertFalse(add.isEnabled());
        waitFor(() -> "1".equals(tab.userAdapter.getData().get(0).getRelation()));
        AccountFlow.layoutWindow(pager[0].getRootView());
        TextView label = tab.binding.ryRoomUser.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_external_add_friend);
        assertEquals("已申请", label.getText().toString());
        assertFalse(label.isEnabled());
    }

    @Test
    public void aSecondCallbackOfTheSameKeyGetsTheAnswersToo() throws Exception {
        IMgsIPCService ipc = IMgsIPCService.Stub.asInterface(
                Robolectric.buildService(MgsIPCService.class).create().get().onBind(new Intent()));
        List<MgsResult> first = Collections.synchronizedList(new ArrayList<>());
        List<MgsResult> second = Collections.synchronizedList(new ArrayList<>());
        ipc.registerCallback("farm-twice-key", "com.example.farm", "1.0", new IMgsIPCCallback.Stub() {
            @Override
            public void onMgsResult(String apiKey, String feature, MgsResult result) {
                first.add(result);
            }
        });
        Thread.sleep(200);
        ipc.registerCallback("farm-twice-key", "com.example.farm", "1.0", new IMgsIPCCallback.Stub() {
            @Override
            public void onMgsResult(String apiKey, String feature, MgsResult result) {
                second.add(result);
            }
        });
        Thread.sleep(200);
        ipc.invoke("farm-twice-key", "pay", 1, "{\"amount\":600}");
        waitFor(() -> first.size() == 1 && second.size() == 1);
        assertEquals(MgsIPCApi.PAY_NOT_PAID, second.get(0).code);
    }

    /**
     * The dialog on screen (other than the one given) that holds the view: the real-name check the
     * game's start runs may open its own dialog over the game before or after it.
     */
    private static Dialog shownWith(int id, Dialog other) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d != other && d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(MgsRoomTabView tab, int position) {
        return tab.messageAdapter.getContent(tab.getContext(), tab.messageAdapter.getData().get(position)).toString();
    }
}
