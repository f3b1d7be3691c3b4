package com.ixnetor.community.ui.biz.chat;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.constant.SingleChatConstants;
import com.ixnetor.community.Screens;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity;
import com.ixnetor.community.ui.biz.photo.activity.PhotoViewActivity;
import com.ixnetor.community.ui.biz.photo.activity.PreviewPhotoActivity;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.main.fragment.ZhaiRelatedMainFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YbSingleLiveCallRecordFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.community.chat.ChatServer;

/** The messages tab and the 1v1 chat, with another account played through the chat server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {


    @Test
    public void messagesTabListsChatsWithLastMessageAndUnread() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        ZhaiRelatedMainFragment tab = shown(home, ZhaiRelatedMainFragment.class);
        ZhaixinFragment chats = shown(tab, ZhaixinFragment.class);
        // The login synced the friend list from the server.
        until(() -> FriendManager.getInstance().isYourFriend(friend.uid));
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "在吗？"));
        assertEquals(0, other.sendText(me.uid, "晚上一起吃饭"));
        RecyclerView list = chats.getView().findViewById(R.id.recycler_view);
        until(() -> hasText(list, "晚上一起吃饭") && hasText(list, "2") && hasText(list, "user" + friend.uid));
        assertEquals(2, LocalApi.chat().unread(me.uid, friend.uid));
        Chats.shot(main, "chat-messages-tab");
        other.close();
    }

    @Test
    public void oneToOneChatSendsTextAndEmojiAndShowsTheReply() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);
        until(() -> hasText(chat.getView(), "你好"));
        // The title bar names the friend.
        View title = chat.getView().findViewById(R.id.yz_title_bar);
        until(() -> hasText(title, "user" + friend.uid));
        type(chat, R.id.et_input, "晚上好\uD83D\uDE00");
        click(chat, R.id.btn_send);
        until(() -> other.received.size() == 1);
        assertEquals("晚上好\uD83D\uDE00", other.received.get(0).getAsJsonObject("body").get("text").getAsString());
        until(() -> hasText(chat.getView(), "晚上好\uD83D\uDE00"));
        // Shown in the open chat, the friend's messages are reported read.
        assertEquals(0, other.sendText(me.uid, "收到"));
        until(() -> hasText(chat.getView(), "收到"));
        until(() -> {
            List<ChatServer.Stored> talk = LocalApi.chat().conversation(me.uid, friend.uid);
            return talk.size() == 3 && talk.get(2).read;
        });
        Chats.shot(main, "chat-single");
        other.close();
    }

    /** Whether the open chat shows a picture message. */
    private static boolean talkShowsAPicture(SingleChatModifyFragemt chat) {
        RecyclerView talk = chat.getView().findViewById(R.id.lv_message_record);
        for (int i = 0; i < talk.getChildCount(); i++) {
            if (talk.getChildAt(i).findViewById(R.id.pic_image_view) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void oneToOneChatSendsAPhotoPickedFromTheAlbum() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        // A photo on the device, in its media store.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0001.png");
        photo.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFD03030);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreRows.put(photo.getPath(), "image/png");
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);

        // The "more" menu's item 12 (SingleChatConstants' first) opens the album picker.
        click(chat, R.id.btn_more);
        EaseChatExtendMenu menu = chat.getView().findViewById(R.id.extend_menu);
        until(() -> menu.isShown() && menu.getChildCount() > 0);
        Chats.shot(main, "chat-single-more");
        // The user allows the album's storage permission when the system asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        menu.getChildAt(0).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumSelectActivity.class.getName(), pick.getComponent().getClassName());
        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class, pick).setup().get();
        RecyclerView grid = album.findViewById(R.id.recycle_picture);
        until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.rl_select).performClick();
        Chats.shot(album, "album-select");
        // The picked photo is previewed (AlbumPreviewActivity) and sent from there.
        album.findViewById(R.id.tv_preview).performClick();
        Intent look = shadowOf(album).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), look.getComponent().getClassName());
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class, look).setup().get();
        Chats.shot(preview, "album-preview");
        preview.findViewById(R.id.tv_sending).performClick();
        assertEquals(true, preview.isFinishing());
        shadowOf(album).receiveResult(look, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(true, album.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        until(() -> other.received.size() == 1);
        assertEquals("IMAGE", other.received.get(0).get("type").getAsString());
        // The message carries the picture.
        byte[] sent = java.util.Base64.getDecoder().decode(other.received.get(0).getAsJsonObject("body").get("data").getAsString());
        Bitmap got = android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(64, got.getWidth());
        assertEquals(48, got.getHeight());
        until(() -> talkShowsAPicture(chat));
        Chats.shot(main, "chat-single-photo");
        // Tapped, the sent picture opens in PhotoViewActivity.
        RecyclerView talk = chat.getView().findViewById(R.id.lv_message_record);
        for (int i = 0; i < talk.getChildCount(); i++) {
            if (talk.getChildAt(i).findViewById(R.id.pic_image_view) != null) {
                talk.getChildAt(i).findViewById(R.id.pic_image_view).performClick();
            }
        }
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), full.getComponent().getClassName());
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, full).setup().get();
        until(() -> viewer.findViewById(R.id.iv_original_photo).getVisibility() == View.VISIBLE);
        Chats.shot(viewer, "photo-view");
        other.close();
    }

    @Test
    public void theCameraItemOpensTakePhotoAndACancelledShotSendsNothing() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);

        // The "more" menu's item 11 takes a photo: TakePhotoActivity asks the device's camera.
        click(chat, R.id.btn_more);
        EaseChatExtendMenu menu = chat.getView().findViewById(R.id.extend_menu);
        until(() -> menu.isShown() && menu.getChildCount() == SingleChatConstants.itemIds_close.length);
        int camera = 0;
        while (SingleChatConstants.itemIds_close[camera] != 11) {
            camera++;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        menu.getChildAt(camera).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent take = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), take.getComponent().getClassName());
        TakePhotoActivity taking = Robolectric.buildActivity(TakePhotoActivity.class, take).setup().get();
        Intent shot = shadowOf(taking).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera (no device here) comes back cancelled: nothing is taken, nothing sent.
        shadowOf(taking).receiveResult(shot, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(true, taking.isFinishing());
        shadowOf(main).receiveResult(take, shadowOf(taking).getResultCode(), shadowOf(taking).getResultIntent());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, LocalApi.chat().conversation(me.uid, friend.uid).size());
        assertEquals(0, other.received.size());
        other.close();
    }

    @Test
    public void aFriendsCardPickedInChooseZhaiYouGoesToTheChat() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.Account third = Chats.register();
        Chats.befriend(me, friend);
        Chats.befriend(me, third);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);

        // The "more" menu (without 1v1 video, as the server's settings say: SingleChatConstants.itemIds_close) has
        // item 16, which picks one friend whose card is sent.
        click(chat, R.id.btn_more);
        EaseChatExtendMenu menu = chat.getView().findViewById(R.id.extend_menu);
        until(() -> menu.isShown() && menu.getChildCount() == SingleChatConstants.itemIds_close.length);
        int card = 0;
        while (SingleChatConstants.itemIds_close[card] != 16) {
            card++;
        }
        menu.getChildAt(card).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChooseZhaiYouActivity.class.getName(), pick.getComponent().getClassName());
        ChooseZhaiYouActivity choose = Robolectric.buildActivity(ChooseZhaiYouActivity.class, pick).setup().get();
        ListView friends = choose.findViewById(R.id.mListView);
        until(() -> hasText(friends, "user" + third.uid));
        Chats.shot(choose, "choose-zhaiyou");
        // The chat's own partner is not offered.
        assertEquals(false, hasText(friends, "user" + friend.uid));
        View picked = Chats.row(friends, "user" + third.uid);
        friends.performItemClick(picked, friends.getPositionForView(picked), 0);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        until(() -> confirm != null && confirm.isShowing());
        confirm.findViewById(R.id.btn_pos).performClick();
        assertEquals(true, choose.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        until(() -> other.received.size() == 1);
        assertEquals("2", other.received.get(0).getAsJsonObject("ext").get("text_type").getAsString());
        assertEquals(third.uid, other.received.get(0).getAsJsonObject("body").get("text").getAsString());
        other.close();
    }

    @Test
    public void blankMessageIsNotSentAndABlockingFriendRefusesMessages() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);

        type(chat, R.id.et_input, "  \n ");
        click(chat, R.id.btn_send);
        type(chat, R.id.et_input, "第一句");
        click(chat, R.id.btn_send);
        until(() -> other.received.size() == 1);
        assertEquals("第一句", other.received.get(0).getAsJsonObject("body").get("text").getAsString());
        assertEquals(2, LocalApi.chat().conversation(me.uid, friend.uid).size());

        // The friend blocks this account: the server refuses the next message.
        LocalApi.chatPart().block(Integer.parseInt(friend.uid), Integer.parseInt(me.uid));
        type(chat, R.id.et_input, "第二句");
        click(chat, R.id.btn_send);
        RecyclerView messages = chat.getView().findViewById(R.id.lv_message_record);
        until(() -> {
            SingleChatMessageAdapter adapter = (SingleChatMessageAdapter) ((HeaderAndFooterWrapper) messages.getAdapter()).getmInnerAdapter();
            // Newest first.
            BaseSingleMessage last = adapter.getMessage(0);
            return last instanceof SingleTextMessage && "第二句".equals(((SingleTextMessage) last).content) && last.sendState == 3;
        });
        assertEquals(2, LocalApi.chat().conversation(me.uid, friend.uid).size());
        assertEquals(1, other.received.size());
        other.close();
    }

    /** What the customer service account (1000, an official uid) says, pushed over the app's socket as the server does (single chat text, 2005/2001). */
    private static void serviceSays(Chats.Account me, String text) {
        LocalApi.live().socket().toUser(Long.parseLong(me.uid), 2005, 2001, "{\"msgid\":\"" + java.util.UUID.randomUUID()
                + "\",\"content\":\"" + text + "\",\"userinfo\":{\"uid\":\"1000\",\"nickname\":\"客服\",\"face\":\"\"}}");
    }

    @Test
    public void customerServiceChatSendsAStickerAndShowsTheAnswer() throws Exception {
        Chats.Account me = Chats.register();
        MainActivity main = Chats.start(me);
        // The service greets the user; the user answers through the chat SDK, which the service reads.
        Chats.Other service = new Chats.Other(new Chats.Account("1000", null, null));
        until(() -> LocalApi.live().socket().online(Long.parseLong(me.uid)));
        serviceSays(me, "您好，有什么可以帮您？");
        KeFuFragment kefu = Chats.openChat(main, "您好，有什么可以帮您？", KeFuFragment.class);
        until(() -> hasText(kefu.getView(), "您好，有什么可以帮您？"));
        click(kefu, R.id.iv_face_normal);
        until(() -> kefu.getView().findViewById(R.id.gv_face) != null
                && ((GridView) kefu.getView().findViewById(R.id.gv_face)).getChildCount() > 0);
        GridView stickers = kefu.getView().findViewById(R.id.gv_face);
        Chats.shot(main, "chat-kefu-stickers");
        stickers.performItemClick(stickers.getChildAt(0), 0, 0);
        TextView input = kefu.getView().findViewById(R.id.et_input);
        until(() -> input.getText().length() > 0);
        String sticker = input.getText().toString();
        click(kefu, R.id.btn_send);
        until(() -> service.received.size() == 1);
        assertEquals(sticker, service.received.get(0).getAsJsonObject("body").get("text").getAsString());
        until(() -> hasText(kefu.getView(), sticker));
        serviceSays(me, "已收到，马上为您处理");
        until(() -> hasText(kefu.getView(), "已收到，马上为您处理"));
        Chats.shot(main, "chat-kefu");
        service.close();
        // Left, the screen's presenter stops listening to the app's event bus (a singleton later tests share).
        main.onBackPressed();
        main.onBackPressed();
        until(() -> kefu.isRemoving() || !kefu.isAdded());
    }

    @Test
    public void officialMessagesAndNotificationsAreRowsOfTheMessagesTabThatOpenTheirLists() throws Exception {
        Chats.Account me = Chats.register();
        MainActivity main = Chats.start(me);
        until(() -> LocalApi.live().socket().online(Long.parseLong(me.uid)));
        // The operator's official message, pushed over the app's socket (2031) as the server does.
        LocalApi.live().socket().toUser(Long.parseLong(me.uid), 2031, 0, "{\"msgid\":\"" + java.util.UUID.randomUUID()
                + "\",\"pushInfo\":{\"type\":0,\"title\":\"系统维护通知\",\"content\":\"今晚十二点维护一小时\",\"items\":[{\"name\":\"时长\",\"color\":\"D03030\",\"cont\":\"一小时\"}]}}");
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        ZhaixinFragment chats = shown(shown(home, ZhaiRelatedMainFragment.class), ZhaixinFragment.class);
        RecyclerView list = chats.getView().findViewById(R.id.recycler_view);
        until(() -> hasText(list, "系统维护通知"));
        Chats.row(list, "系统维护通知").findViewById(R.id.content).performClick();
        YzGuanFangFragment official = top(main, YzGuanFangFragment.class);
        until(() -> hasText(official.getView(), "今晚十二点维护一小时") && hasText(official.getView(), "一小时"));
        Chats.shot(main, "chat-official");
        // A notification (2039) has a row and a list of its own.
        main.onBackPressed();
        LocalApi.live().socket().toUser(Long.parseLong(me.uid), 2039, 0, "{\"msgid\":\"" + java.util.UUID.randomUUID()
                + "\",\"pushInfo\":{\"title\":\"活动通知\",\"content\":\"周末双倍经验\",\"items\":[]}}");
        until(() -> hasText(list, "活动通知"));
        Chats.row(list, "活动通知").findViewById(R.id.content).performClick();
        YzNotificationFragment notes = top(main, YzNotificationFragment.class);
        until(() -> hasText(notes.getView(), "周末双倍经验"));
        Chats.shot(main, "chat-notifications");
    }

    @Test
    public void aMissedCallIsARowOfTheMessagesTabThatOpensTheCallRecords() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account caller = Chats.register();
        // The caller's video call to this account (an order on the server), not answered.
        LocalApi.calls().order(Integer.parseInt(caller.uid), Integer.parseInt(me.uid), 2);
        MainActivity main = Chats.start(me);
        until(() -> LocalApi.live().socket().online(Long.parseLong(me.uid)));
        // The server tells of the missed call over the app's socket (2025; state -1: not connected).
        LocalApi.live().socket().toUser(Long.parseLong(me.uid), 2025, 0, "{\"msgid\":\"" + java.util.UUID.randomUUID()
                + "\",\"state\":-1,\"unanswered\":\"你有一个未接来电\"}");
        YbSingleLiveCallRecordFragment records = Chats.openChat(main, "你有一个未接来电", YbSingleLiveCallRecordFragment.class);
        until(() -> hasText(records.getView(), "user" + caller.uid));
        Chats.shot(main, "chat-call-records");
    }

    @Test
    public void customerServiceChatSendsAPhotoFromItsPicturePanel() throws Exception {
        Chats.Account me = Chats.register();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0002.png");
        photo.getParentFile().mkdirs();
        Bitmap blue = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xFF3050D0);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreRows.put(photo.getPath(), "image/png");
        MainActivity main = Chats.start(me);
        Chats.Other service = new Chats.Other(new Chats.Account("1000", null, null));
        until(() -> LocalApi.live().socket().online(Long.parseLong(me.uid)));
        serviceSays(me, "请发一张截图");
        KeFuFragment kefu = Chats.openChat(main, "请发一张截图", KeFuFragment.class);

        // The camera button opens the picture panel (ChatSendPicFragment) on the device's recent photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(kefu, R.id.iv_camera);
        until(() -> kefu.getView().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) kefu.getView().findViewById(R.id.recyclerView)).getChildCount() == 1);
        RecyclerView strip = kefu.getView().findViewById(R.id.recyclerView);
        strip.getChildAt(0).findViewById(R.id.iv_checkbox).performClick();
        Chats.shot(main, "chat-kefu-pictures");
        // Tapped, the photo opens in PreviewPhotoActivity, which sends the pick.
        strip.getChildAt(0).findViewById(R.id.iv_recent).performClick();
        Intent look = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewPhotoActivity.class.getName(), look.getComponent().getClassName());
        PreviewPhotoActivity preview = Robolectric.buildActivity(PreviewPhotoActivity.class, look).setup().get();
        Chats.shot(preview, "photo-preview");
        preview.findViewById(R.id.tv_sending).performClick();
        assertEquals(true, preview.isFinishing());
        shadowOf(main).receiveResult(look, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        until(() -> service.received.size() == 1);
        assertEquals("IMAGE", service.received.get(0).get("type").getAsString());
        byte[] sent = java.util.Base64.getDecoder().decode(service.received.get(0).getAsJsonObject("body").get("data").getAsString());
        assertEquals(48, android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
        // The panel's album button opens ChoosePhotosActivity on the device's photos; its pick is sent too.
        kefu.getView().findViewById(R.id.tv_album).performClick();
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChoosePhotosActivity.class.getName(), choose.getComponent().getClassName());
        ChoosePhotosActivity album = Robolectric.buildActivity(ChoosePhotosActivity.class, choose).setup().get();
        GridView photos = album.findViewById(R.id.grid_view);
        until(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.iv_select).performClick();
        Chats.shot(album, "choose-photos");
        album.findViewById(R.id.tv_sending).performClick();
        assertEquals(true, album.isFinishing());
        shadowOf(main).receiveResult(choose, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        until(() -> service.received.size() == 2);
        assertEquals("IMAGE", service.received.get(1).get("type").getAsString());
        service.close();
    }

    @Test
    public void aFriendsCardWithoutAnAgeIsShownInTheChat() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.Account third = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);

        // The friend's client sends a card (text_type 2) of a user whose age it does not carry.
        JsonObject ext = new JsonObject();
        ext.addProperty("text_type", "2");
        ext.addProperty("card_nick", "user" + third.uid);
        ext.addProperty("card_sex", "1");
        ext.addProperty("card_icon", "");
        assertEquals(0, other.send(me.uid, third.uid, ext));
        until(() -> hasText(chat.getView(), "user" + third.uid));
        other.close();
    }

    /** A shared private live room (message type 17) from this sender, as the chat's history keeps it. */
    private static com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage privateLive(String fromUid, String title) {
        com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage share = new com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage();
        share.fromUid = fromUid;
        share.msgid = java.util.UUID.randomUUID().toString();
        share.time = System.currentTimeMillis();
        share.title = title;
        share.content = "来我的私密直播间";
        return share;
    }

    @Test
    public void privateLiveSharesAreDrawnOnTheirSendersSide() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        until(() -> FriendManager.getInstance().isYourFriend(friend.uid));
        Chats.Other other = new Chats.Other(friend);
        assertEquals(0, other.sendText(me.uid, "你好"));
        // Each side shared a private room earlier in this chat.
        com.ixnetor.community.db.manager.ChatMessageManager.getInstance().addOrUpdateMessage(friend.uid, privateLive(me.uid, "我的私密房"));
        com.ixnetor.community.db.manager.ChatMessageManager.getInstance().addOrUpdateMessage(friend.uid, privateLive(friend.uid, "他的私密房"));
        SingleChatModifyFragemt chat = Chats.openChat(main, "你好", SingleChatModifyFragemt.class);
        RecyclerView talk = chat.getView().findViewById(R.id.lv_message_record);
        until(() -> hasText(talk, "我的私密房") && hasText(talk, "他的私密房"));
        // As with every other message type, mine is drawn by the "from" layout and the friend's by the "to" one.
        assertEquals(com.ixnetor.community.databinding.ItemSinglechatMessagePrivateLiveFromBinding.class,
                android.databinding.DataBindingUtil.getBinding(Chats.row(talk, "我的私密房")).getClass());
        assertEquals(com.ixnetor.community.databinding.ItemSinglechatMessagePrivateLiveToBinding.class,
                android.databinding.DataBindingUtil.getBinding(Chats.row(talk, "他的私密房")).getClass());
        // The customer service chat's adapter picks the same layouts for such shares.
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter kefu = new com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter(
                new KeFuFragment(), null);
        kefu.addMessages(java.util.Arrays.asList(privateLive(me.uid, "我的私密房"), privateLive("1000", "客服的私密房")));
        assertEquals(R.layout.item_singlechat_message_private_live_from, kefu.getItemLayoutId(kefu.getItemViewType(0)));
        assertEquals(R.layout.item_singlechat_message_private_live_to, kefu.getItemLayoutId(kefu.getItemViewType(1)));
        other.close();
    }

    @Test
    public void officialNotificationAndHongbaoListsStopRefreshingWhenNoOlderMessageIsLeft() throws Exception {
        Chats.Account me = Chats.register();
        MainActivity main = Chats.start(me);
        until(() -> LocalApi.live().socket().online(Long.parseLong(me.uid)));
        LocalApi.live().socket().toUser(Long.parseLong(me.uid), 2031, 0, "{\"msgid\":\"" + java.util.UUID.randomUUID()
                + "\",\"pushInfo\":{\"type\":0,\"title\":\"系统维护通知\",\"content\":\"今晚十二点维护一小时\",\"items\":[]}}");
        LocalApi.live().socket().toUser(Long.parseLong(me.uid), 2039, 0, "{\"msgid\":\"" + java.util.UUID.randomUUID()
                + "\",\"pushInfo\":{\"title\":\"活动通知\",\"content\":\"周末双倍经验\",\"items\":[]}}");
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        ZhaixinFragment chats = shown(shown(home, ZhaiRelatedMainFragment.class), ZhaixinFragment.class);
        RecyclerView list = chats.getView().findViewById(R.id.recycler_view);
        until(() -> hasText(list, "系统维护通知") && hasText(list, "活动通知"));
        // Each list holds its one message; pulled down for older ones, it finds none and stops refreshing.
        Chats.row(list, "系统维护通知").findViewById(R.id.content).performClick();
        YzGuanFangFragment official = top(main, YzGuanFangFragment.class);
        until(() -> hasText(official.getView(), "今晚十二点维护一小时"));
        pullToRefresh(official.getView());
        main.onBackPressed();
        Chats.row(list, "活动通知").findViewById(R.id.content).performClick();
        YzNotificationFragment notes = top(main, YzNotificationFragment.class);
        until(() -> hasText(notes.getView(), "周末双倍经验"));
        pullToRefresh(notes.getView());
        main.onBackPressed();
        // The red packet notices, with none yet, as their notification opens them.
        main.startFragment(com.ixnetor.community.ui.biz.yzmsg.fragment.YbHongBaoNoticeFragment.class);
        pullToRefresh(top(main, com.ixnetor.community.ui.biz.yzmsg.fragment.YbHongBaoNoticeFragment.class).getView());
    }

    private static void pullToRefresh(View screen) {
        com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresh = screen.findViewById(R.id.tk_refresh);
        refresh.startRefresh();
        assertEquals(true, refresh.isRefreshing());
        until(() -> !refresh.isRefreshing());
    }
}
