package com.ixnetor.community.ui.biz.chat;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.content.Intent;

import com.allen.fragmentstack.RootFragment;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserPhoneLoginFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.main.fragment.ZhaiRelatedMainFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.community.api.ApiServer;
import stubs.community.chat.ChatConnection;

/**
 * Accounts for the chat and friend tests, made through the program's own register call, and the
 * other account's side of a chat, played through the same chat server replacement.
 */
public final class Chats {

    private Chats() {
    }

    /** A registered account: its id, login token and phone (its password is "secret1"). */
    public static final class Account {
        public final String uid;
        public final String token;
        public final String phone;

        Account(String uid, String token, String phone) {
            this.uid = uid;
            this.token = token;
            this.phone = phone;
        }
    }

    /** A new account registered through the program's register call (not the app's current one). */
    public static Account register() {
        ApiServer server = LocalApi.server();
        String cc = DefaultAccountUtils.getDefaultCountryCode().replace("+", "");
        String phone = String.format("09%08d", System.nanoTime() % 100000000);
        HttpUtils.requestSmsCode(cc, phone).observable().blockingFirst();
        RespRegisterV2 r = (RespRegisterV2) HttpUtils.requestRegisterPwdSmsCodeV2(server.smsCode(cc, phone), cc, phone,
                "secret1", "", "0").observable().blockingFirst();
        return new Account(r.uid, r.token, phone);
    }

    /** Makes the account the one the program's calls are made for. */
    public static void as(Account account) {
        SyncInfoUtils.syncMyInfo(account.uid, account.token, 7).observable().blockingFirst();
    }

    /** a asks b to be friends and b accepts, each through the program's own calls; then nobody is logged in. */
    public static void befriend(Account a, Account b) {
        as(a);
        HttpUtils.sendRequestOfAddFriend(b.uid, "1", "hi").observable().blockingFirst();
        as(b);
        HttpUtils.handleRequestOfAddFriend(a.uid, "1", "", "4").observable().blockingFirst();
        Screens.forgetEarlierAccount();
    }

    /**
     * Starts the program with nobody logged in and logs the account in on its phone login screen;
     * then does the host's part for the services it starts until the chat SDK is logged in and the
     * friend list is synced.
     */
    public static MainActivity start(Account account) throws InterruptedException {
        // An earlier test's profile sync may still be answered and save its account again.
        for (int i = 0; i < 10; i++) {
            Screens.forgetEarlierAccount();
            Thread.sleep(100);
        }
        MainActivity main = Screens.start();
        click(top(main, UserGuideFragment.class), R.id.rl_phone);
        UserPhoneLoginFragment login = top(main, UserPhoneLoginFragment.class);
        type(login, R.id.et_account, account.phone);
        type(login, R.id.et_smscode, "secret1");
        click(login, R.id.btn_login);
        top(main, MainFragment.class);
        runServicesUntilChatLogin();
        // The login's friend sync (a message from someone not yet in the friend store is dropped).
        until(() -> SyncFriendsHelper.getInstance().getIsSyncing());
        return main;
    }

    /**
     * Does the host's part for the services the program started (Android creates each and hands
     * it its start intent): the main screen starts YzService, which starts the socket service that
     * logs the chat SDK in; waits until it is.
     */
    public static void runServicesUntilChatLogin() {
        until(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent() == null) {
                    // An implicit service intent: Android refuses it since 5.0.
                    continue;
                }
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                    Robolectric.buildService(cls, next).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            return EMClient.getInstance().isConnected();
        });
    }

    /** The list's row showing the text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Opens the home's messages tab, waits for the chat list's row showing the text, taps it and
     * returns the screen it opens.
     */
    public static <T extends RootFragment> T openChat(MainActivity main, String text, Class<T> screen) {
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        ZhaixinFragment chats = shown(shown(home, ZhaiRelatedMainFragment.class), ZhaixinFragment.class);
        RecyclerView list = chats.getView().findViewById(R.id.recycler_view);
        until(() -> hasText(list, text));
        row(list, text).findViewById(R.id.content).performClick();
        return top(main, screen);
    }

    /** Saves what the activity shows as target/NAME.png (a look at the screen's layout). */
    public static void shot(android.app.Activity main, String name) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The other account's chat client: what it receives is kept in the order it arrives. */
    public static final class Other implements ChatConnection.Listener {
        public final String uid;
        public final List<JsonObject> received = new CopyOnWriteArrayList<>();
        public final List<JsonObject> read = new CopyOnWriteArrayList<>();
        private final ChatConnection connection;

        public Other(Account account) throws Exception {
            uid = account.uid;
            connection = new ChatConnection(LocalApi.chat().address(), this);
            if (connection.login(uid, LocalApi.chat().password(uid)) != 0) {
                throw new AssertionError("login refused");
            }
        }

        /** Sends a text as the program's chat does (text_type 1); returns the server's code. */
        public int sendText(String to, String text) throws Exception {
            JsonObject ext = new JsonObject();
            ext.addProperty("text_type", "1");
            return send(to, text, ext);
        }

        /** Sends a text message with these ext fields (and a msgid); returns the server's code. */
        public int send(String to, String text, JsonObject ext) throws Exception {
            JsonObject msg = new JsonObject();
            msg.addProperty("id", UUID.randomUUID().toString());
            msg.addProperty("to", to);
            msg.addProperty("type", "TXT");
            JsonObject body = new JsonObject();
            body.addProperty("text", text);
            msg.add("body", body);
            ext.addProperty("msgid", UUID.randomUUID().toString());
            msg.add("ext", ext);
            int[] code = {-1};
            connection.send(msg, c -> code[0] = c);
            until(() -> code[0] != -1);
            return code[0];
        }

        public void close() {
            connection.close();
        }

        @Override
        public void onMessage(JsonObject msg) {
            received.add(msg);
        }

        @Override
        public void onRead(JsonObject msg) {
            read.add(msg);
        }

        @Override
        public void onClosed() {
        }
    }
}
