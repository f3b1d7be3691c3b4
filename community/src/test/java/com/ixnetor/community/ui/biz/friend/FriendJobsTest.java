package com.ixnetor.community.ui.biz.friend;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static com.ixnetor.community.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.chat.Chats;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ContactFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouFragment;
import com.ixnetor.community.ui.biz.login.LoginJobsTest;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.main.fragment.ZhaiRelatedMainFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.BadgeView;
import com.ixnetor.community.ui.widget.SearchFriendItemView;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** Friends, from the messages tab: search, and a request seen and accepted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendJobsTest {


    private static ZhaiRelatedMainFragment messagesTab(MainActivity main) {
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.message_item);
        return shown(home, ZhaiRelatedMainFragment.class);
    }

    /**
     * Searches the account by id on the add-friend screen; its row opens its profile, whose add
     * button sends the request with this message, which the server then holds.
     */
    private static OtherZonePageFragment askToBeFriends(MainActivity main, AddFriendFragment add, String me, String uid, String message) {
        type(add, R.id.et_search, uid);
        until(() -> withText(add.getView(), SearchFriendItemView.class, "user" + uid) != null);
        Chats.shot(main, "friend-search");
        withText(add.getView(), SearchFriendItemView.class, "user" + uid).findViewById(R.id.linear_item).performClick();
        OtherZonePageFragment profile = top(main, OtherZonePageFragment.class);
        TextView addButton = profile.getView().findViewById(R.id.tv_info_add);
        until(() -> hasText(addButton, "加好友"));
        addButton.performClick();
        AddFriendVerifyInfoFragment verify = top(main, AddFriendVerifyInfoFragment.class);
        type(verify, R.id.verify_info_input_et, message);
        withText(verify.getView(), TextView.class, "发送").performClick();
        until(() -> message.equals(LocalApi.chatPart().requested(Integer.parseInt(me), Integer.parseInt(uid))));
        return profile;
    }

    @Test
    public void searchFindsTheAccountAndAnAcceptedRequestPutsEachInTheOthersList() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account other = Chats.register();
        Chats.Account stranger = Chats.register();
        // The other account asks through the program's own call.
        Chats.as(other);
        HttpUtils.sendRequestOfAddFriend(me.uid, other.uid, "我是" + other.uid).observable().blockingFirst();

        MainActivity main = Chats.start(me);
        ZhaiRelatedMainFragment tab = messagesTab(main);
        click(tab, R.id.imbtn_more);
        AddFriendFragment add = top(main, AddFriendFragment.class);
        Chats.shot(main, "friend-add");
        click(add, R.id.search_view);
        type(add, R.id.et_search, other.uid);
        until(() -> withText(add.getView(), SearchFriendItemView.class, "user" + other.uid) != null);
        // A found account's row opens its profile, whose add button asks it to be a friend.
        OtherZonePageFragment profile = askToBeFriends(main, add, me.uid, stranger.uid, "搜到你了");
        until(() -> top(main, OtherZonePageFragment.class) == profile);
        main.onBackPressed();
        top(main, AddFriendFragment.class);
        main.onBackPressed();

        ZhaiyouFragment friends = shown(tab, ZhaiyouFragment.class);
        click(friends, R.id.cl_add_friend_apply);
        ZhaiyouApplyFragment applies = top(main, ZhaiyouApplyFragment.class);
        until(() -> hasText(applies.getView(), "我是" + other.uid));
        Chats.shot(main, "friend-applies");
        applies.getView().findViewById(R.id.ytv_friend_apply_agree).performClick();
        until(() -> LocalApi.chatPart().isFriend(Integer.parseInt(me.uid), Integer.parseInt(other.uid)));
        // The app keeps the new friend too.
        until(() -> FriendManager.getInstance().isYourFriend(other.uid));
    }

    @Test
    public void aRemarkSetInTheFriendListIsKeptByTheServerAndShown() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.befriend(me, friend);
        MainActivity main = Chats.start(me);
        ZhaiRelatedMainFragment tab = messagesTab(main);
        click(tab, R.id.img_zhai_title_friend);
        ZhaiyouFragment friends = shown(tab, ZhaiyouFragment.class);
        until(() -> hasText(friends.getView(), "我的好友"));
        // The group opens on a tap; the friend's row offers the remark in its swipe menu.
        ViewGroup rows = (ViewGroup) withText(friends.getView(), ExpandableListView.class, "我的好友");
        View group = Chats.row(rows, "我的好友");
        ((ExpandableListView) rows).performItemClick(group, ((ExpandableListView) rows).getPositionForView(group), 0);
        until(() -> hasText(rows, "user" + friend.uid));
        Chats.row(rows, "user" + friend.uid).findViewById(R.id.bt_child_swipe_left).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        until(() -> popup != null && popup.isShowing());
        View editor = popup.getContentView();
        ((EditText) editor.findViewById(R.id.edt_remark)).setText("老同学");
        ((YZTitleBar) editor.findViewById(R.id.yz_title_bar)).getRightView().performClick();
        until(() -> "老同学".equals(LocalApi.chatPart().remark(Integer.parseInt(me.uid), Integer.parseInt(friend.uid))));
        until(() -> !popup.isShowing() && hasText(rows, "老同学"));
        Chats.shot(main, "friend-remark");
    }

    @Test
    public void aFriendAcceptedAfterAScreenRegistrationIsListedAndTheirReplyShows() throws Exception {
        Chats.Account other = Chats.register();
        Screens.forgetEarlierAccount();
        MainActivity main = Screens.start();
        LoginJobsTest.registerOnTheScreens(main, "Sablefinch");
        Chats.runServicesUntilChatLogin();
        // The sign-up's friend sync has ended.
        until(() -> SyncFriendsHelper.getInstance().getIsSyncing());
        String me = AccountInfoUtils.getCurrentUid();

        ZhaiRelatedMainFragment tab = messagesTab(main);
        click(tab, R.id.img_zhai_title_friend);
        ZhaiyouFragment friends = shown(tab, ZhaiyouFragment.class);
        click(tab, R.id.imbtn_more);
        AddFriendFragment add = top(main, AddFriendFragment.class);
        click(add, R.id.search_view);
        askToBeFriends(main, add, me, other.uid, "棋社见过");
        until(() -> LocalApi.live().socket().online(Integer.parseInt(me)));
        // The other accepts on their phone (the call their app makes); the server tells this app.
        Map<String, String> accept = new HashMap<>();
        accept.put("uid", other.uid);
        accept.put("token", other.token);
        accept.put("fid", me);
        accept.put("result", "1");
        accept.put("group", "4");
        synchronized (LocalApi.server()) {
            LocalApi.chatPart().answer(LocalApi.server(), "/friend/add.html", accept);
        }
        until(() -> FriendManager.getInstance().isYourFriend(other.uid));

        until(() -> {
            if (!(main.getTopFragment() instanceof MainFragment)) {
                main.onBackPressed();
            }
            return main.getTopFragment() instanceof MainFragment;
        });
        // The friends page was loaded before; pulling it refreshes it from the server.
        until(() -> hasText(friends.getView(), "我的好友"));
        ((PullToRefreshBase<?>) friends.getView().findViewById(R.id.lv_friends)).setRefreshing();
        ExpandableListView rows = withText(friends.getView(), ExpandableListView.class, "我的好友");
        until(() -> {
            View group = Chats.row(rows, "我的好友");
            if (!rows.isGroupExpanded(0)) {
                rows.performItemClick(group, rows.getPositionForView(group), 0);
            }
            return hasText(rows, "user" + other.uid);
        });
        View row = Chats.row(rows, "user" + other.uid);
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        SingleChatModifyFragemt chat = top(main, SingleChatModifyFragemt.class);
        Chats.Other peer = new Chats.Other(other);
        try {
            assertEquals(0, peer.sendText(me, "周六下午有空"));
            until(() -> hasText(chat.getView(), "周六下午有空"));
        } finally {
            peer.close();
        }
    }

    /** The device's phone book (the contacts provider, which Robolectric does not have): a name and number per contact. */
    public static class PhoneBook extends ContentProvider {
        private static final List<String[]> ROWS = new ArrayList<>();

        static void put(String... nameAndNumber) {
            ROWS.clear();
            Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
            for (int i = 0; i < nameAndNumber.length; i += 2) {
                ROWS.add(new String[]{String.valueOf(i / 2 + 1), nameAndNumber[i + 1], nameAndNumber[i]});
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns the contact reader asks for: contact id, number, display name.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneContactsShowFriendsAndAccountsAddOneAndInviteTheRestBySms() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account friend = Chats.register();
        Chats.Account known = Chats.register();
        Chats.befriend(me, friend);
        PhoneBook.put("阿明", friend.phone, "小红", known.phone, "老王", "0987654321");
        // The user allowed the app to read the contacts; its start syncs them with the server.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        MainActivity main = Chats.start(me);
        ZhaiRelatedMainFragment tab = messagesTab(main);
        click(tab, R.id.img_zhai_title_friend);
        click(shown(tab, ZhaiyouFragment.class), R.id.cl_address_book);
        ContactFragment contacts = top(main, ContactFragment.class);
        RecyclerView list = contacts.getView().findViewById(R.id.rv_contacts);
        until(() -> hasText(list, known.phone) && hasText(list, friend.phone) && hasText(list, "0987654321"));
        Chats.shot(main, "friend-contacts");
        // A friend has no action; an account offers adding, a number without one the invite.
        assertEquals(View.GONE, Chats.row(list, friend.phone).findViewById(R.id.label_view).getVisibility());
        TextView add = Chats.row(list, known.phone).findViewById(R.id.label_view);
        TextView invite = Chats.row(list, "0987654321").findViewById(R.id.label_view);
        assertEquals("加好友", add.getText().toString());

        invite.performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:0987654321", sms.getDataString());
        until(() -> LocalApi.chatPart().invited(Integer.parseInt(me.uid)).contains("0987654321"));

        add.performClick();
        AddFriendVerifyInfoFragment verify = top(main, AddFriendVerifyInfoFragment.class);
        type(verify, R.id.verify_info_input_et, "我是你的同事");
        Chats.shot(main, "friend-verify");
        withText(verify.getView(), TextView.class, "发送").performClick();
        until(() -> "我是你的同事".equals(LocalApi.chatPart().requested(Integer.parseInt(me.uid), Integer.parseInt(known.uid))));
    }

    @Test
    public void aFriendRequestPushedWhileTheFriendsPageIsOpenCountsOnTheRequestsRow() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account other = Chats.register();
        MainActivity main = Chats.start(me);
        until(() -> LocalApi.live().socket().online(Long.parseLong(me.uid)));
        ZhaiRelatedMainFragment tab = messagesTab(main);
        click(tab, R.id.img_zhai_title_friend);
        ZhaiyouFragment friends = shown(tab, ZhaiyouFragment.class);
        // The server tells of the other's request over the app's socket (2010).
        LocalApi.live().socket().toUser(Long.parseLong(me.uid), 2010, 0, "{\"msgid\":\"" + java.util.UUID.randomUUID()
                + "\",\"content\":\"我是" + other.uid + "\",\"userinfo\":{\"uid\":\"" + other.uid + "\",\"nickname\":\"user" + other.uid + "\"}}");
        View requests = friends.getView().findViewById(R.id.cl_add_friend_apply);
        until(() -> withText((View) requests.getParent(), BadgeView.class, "1") != null);
        Chats.shot(main, "friend-request-badge");
    }
}
