package com.meta.box.ui.im;

import static com.meta.box.ui.im.FriendScreens.current;
import static com.meta.box.ui.im.FriendScreens.waitFor;
import static com.meta.box.ui.login.AccountFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.QRCodeReader;
import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.im.friendadd.AddFriendFragment;
import com.meta.box.ui.im.friendadd.QrCodeDialog;
import com.meta.box.ui.im.friendadd.UserInfoDialog;
import com.meta.box.ui.im.friendapply.FriendApplyFragment;
import com.meta.box.ui.im.friendapply.FriendApplyFragmentArgs;
import com.meta.box.ui.im.friendrequest.FriendRequestListFragment;
import com.meta.box.ui.im.friendsearch.FriendSearchFragment;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.meta.box.ui.qrcode.QRCodeScanFragment;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import stubs.show.api.FriendPart;
import stubs.show.api.GameApiServer;
import stubs.show.camera.StandInCamera;

/** Adding a friend: the add screen and the account's QR code, search and apply, the request list's accept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddFriendTest {

    /** The list with its rows laid out again, where the screen placed it (or on a 1080x1920 area before it was placed). */
    private static RecyclerView laidOut(RecyclerView list) {
        if (list.getWidth() == 0) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        } else {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        return list;
    }

    /** The dialog of {@code type} the nav graph shows over the screens, once it is there. */
    private static <T extends DialogFragment> T dialog(ShowMainActivity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : FriendScreens.host(activity).getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Signs in and opens the add-friend screen with the friends tab's add button. */
    private static AddFriendFragment openAddFriend(ShowMainActivity activity, GameApiServer api, String phone) {
        FriendScreens.signIn(activity, api, phone);
        tap(FriendScreens.friendsTab(activity).requireView().findViewById(R.id.ivAddFriend));
        waitFor(() -> current(activity) instanceof AddFriendFragment);
        return (AddFriendFragment) current(activity);
    }

    @Test
    public void addButtonOpensTheAddScreenWithTheNumberAndTheAccountsQrCode() throws Exception {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000401", "小红", "20000401");
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();

        View add = openAddFriend(activity, api, "13800000401").requireView();
        assertEquals("我的233号：20000401", ((TextView) add.findViewById(R.id.tv233Count)).getText().toString());
        AccountFlow.screenshot(activity, "add_friend");

        // the QR code dialog draws the code the server gave the account
        tap(add.findViewById(R.id.tvQrCode));
        waitFor(() -> current(activity).getChildFragmentManager().findFragmentByTag("qrCode") != null);
        QrCodeDialog dialog = (QrCodeDialog) current(activity).getChildFragmentManager().findFragmentByTag("qrCode");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20000401", ((TextView) dialog.requireView().findViewById(R.id.tv233Count)).getText().toString());
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.requireView().findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                // a code drawn at whole pixels: read as it is, with no search for a photo's distortion
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(FriendPart.QR_PREFIX + me.uuid, text);
        AccountFlow.screenshot(activity, "add_friend_qr_code");
    }

    @Test
    public void searchedUserIsAskedWithAMessageAndOnAcceptingBothAreFriends() {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000411", "小红", "20000411");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000412", "小明", "20000412"));
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();

        tap(openAddFriend(activity, api, "13800000411").requireView().findViewById(R.id.viewSearchBg));
        waitFor(() -> current(activity) instanceof FriendSearchFragment);
        View search = current(activity).requireView();
        TextView input = search.findViewById(R.id.eTSearch);
        RecyclerView results = search.findViewById(R.id.recyclerView);

        // a number nobody has: the empty result
        input.setText("29999999");
        tap(search.findViewById(R.id.tvSearch));
        waitFor(() -> {
            TextView tip = laidOut(results).findViewById(R.id.tv_no_friend_tip_text);
            return tip != null && "未找到该用户，换个233号试试".equals(tip.getText().toString());
        });

        // the other account's number: its row opens its info, whose button opens the request
        input.setText("20000412");
        tap(search.findViewById(R.id.tvSearch));
        // (the list's last row is its load-more footer)
        waitFor(() -> laidOut(results).getChildCount() > 1 && results.getChildAt(0).findViewById(R.id.tvFriendName) != null
                && "小明".equals(((TextView) results.getChildAt(0).findViewById(R.id.tvFriendName)).getText().toString()));
        AccountFlow.screenshot(activity, "friend_search");
        tap(results.getChildAt(0));
        UserInfoDialog info = dialog(activity, UserInfoDialog.class);
        TextView name = info.requireView().findViewById(R.id.tv_user_name);
        waitFor(() -> "小明".equals(name.getText().toString()));
        AccountFlow.screenshot(activity, "friend_user_info");
        tap(info.requireView().findViewById(R.id.tv_apply));
        waitFor(() -> current(activity) instanceof FriendApplyFragment);
        View apply = current(activity).requireView();
        // a message is kept to 20 characters (40 for letters and digits)
        TextView message = apply.findViewById(R.id.etApply);
        message.setText("一二三四五六七八九十一二三四五六七八九十多");
        assertEquals("一二三四五六七八九十一二三四五六七八九十", message.getText().toString());
        message.setText("一起玩吧");
        AccountFlow.screenshot(activity, "friend_apply");
        tap(apply.findViewById(R.id.tvSend));
        waitFor(() -> current(activity) instanceof FriendSearchFragment);

        // the other account finds the request with the message, and accepts it
        JsonArray requests = other.call("friend/request/list", Map.of("pageNum", 1, "pageSize", 20))
                .getAsJsonObject("data").getAsJsonArray("dataList");
        assertEquals(1, requests.size());
        assertEquals(me.uuid, requests.get(0).getAsJsonObject().get("uuid").getAsString());
        assertEquals("一起玩吧", requests.get(0).getAsJsonObject().get("reason").getAsString());
        other.call("friend/agree", Map.of("uuid", me.uuid));

        // back on the tab, the friend list holds the other account
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> activity.findViewById(R.id.tab_layout) != null);
        RecyclerView friends = FriendScreens.friendsTab(activity).requireView().findViewById(R.id.rv_friend_list);
        waitFor(() -> laidOut(friends).getChildCount() == 2
                && "小明".equals(((TextView) friends.getChildAt(1).findViewById(R.id.tv_friend_name)).getText().toString()));
        assertTrue(api.part(FriendPart.class).isFriend(me.uuid, other.account.uuid));
        assertTrue(api.part(FriendPart.class).isFriend(other.account.uuid, me.uuid));
    }

    @Test
    public void anOverLongMessageIsCutOnceAndKeepsItsSpaces() {
        LocalGameApi.use();
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        waitFor(() -> FriendScreens.host(activity).getNavController().getCurrentDestination().getId() == R.id.main);
        FriendScreens.host(activity).getNavController().navigate(R.id.applyFriend,
                new FriendApplyFragmentArgs("", "小明", "20000452", "u-452", "").toBundle());
        waitFor(() -> current(activity) instanceof FriendApplyFragment && current(activity).getView() != null);
        TextView message = current(activity).requireView().findViewById(R.id.etApply);

        // 39 letters and a Chinese character weigh 41: the character goes, and the cut text stays
        message.setText("abcdefghijklmnopqrstuvwxyzabcdefghijklm一");
        assertEquals("abcdefghijklmnopqrstuvwxyzabcdefghijklm", message.getText().toString());
        // spaces do not count: the 20 characters are kept with the spaces between them
        message.setText("一二三四五 六七八九十 一二三四五 六七八九十多");
        assertEquals("一二三四五 六七八九十 一二三四五 六七八九十", message.getText().toString());
    }

    @Test
    public void requestListAcceptsARequestAndOpensTheChatWithTheNewFriend() {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000421", "小红", "20000421");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000422", "小明", "20000422"));
        other.call("friend/apply", Map.of("friendId", me.uuid, "reason", "我是小明"));
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        FriendScreens.signIn(activity, api, "13800000421");

        // the friend page's header counts the unseen request and opens the request list
        RecyclerView friends = FriendScreens.friendsTab(activity).requireView().findViewById(R.id.rv_friend_list);
        waitFor(() -> {
            TextView count = laidOut(friends).findViewById(R.id.tv_add_friend_request_count);
            return count != null && count.isShown() && "1".equals(count.getText().toString());
        });
        tap(friends.findViewById(R.id.clContent));
        waitFor(() -> current(activity) instanceof FriendRequestListFragment);
        RecyclerView requests = current(activity).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> laidOut(requests).getChildCount() > 1
                && "小明".equals(((TextView) requests.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString()));
        assertEquals("我是小明", ((TextView) requests.getChildAt(0).findViewById(R.id.tvReson)).getText().toString());
        AccountFlow.screenshot(activity, "friend_request_list");

        // accepting makes both friends and opens the chat with the new friend
        tap(requests.getChildAt(0).findViewById(R.id.tvAgree));
        waitFor(() -> current(activity) instanceof ConversationFragment);
        assertTrue(api.part(FriendPart.class).isFriend(me.uuid, other.account.uuid));
        assertTrue(api.part(FriendPart.class).isFriend(other.account.uuid, me.uuid));
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current(activity) instanceof FriendRequestListFragment);
        TextView state = current(activity).requireView().findViewById(R.id.tvApplyState);
        waitFor(() -> state.isShown() && "已同意".equals(state.getText().toString()));
    }

    @Test
    public void neitherTheAccountItselfNorAFriendCanBeAskedAgain() {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000431", "小红", "20000431");
        OtherAccount friend = new OtherAccount(api, OtherAccount.returning(api, "13800000432", "小明", "20000432"));
        friend.call("friend/apply", Map.of("friendId", me.uuid, "reason", "一起玩"));
        new OtherAccount(api, me).call("friend/agree", Map.of("uuid", friend.account.uuid));
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        tap(openAddFriend(activity, api, "13800000431").requireView().findViewById(R.id.viewSearchBg));
        waitFor(() -> current(activity) instanceof FriendSearchFragment);
        View search = current(activity).requireView();
        TextView input = search.findViewById(R.id.eTSearch);
        RecyclerView results = search.findViewById(R.id.recyclerView);

        // the account's own number: no add button on the row, and its info offers no request
        input.setText("20000431");
        tap(search.findViewById(R.id.tvSearch));
        waitFor(() -> laidOut(results).getChildCount() > 1 && results.getChildAt(0).findViewById(R.id.tvState) != null);
        assertEquals(View.GONE, results.getChildAt(0).findViewById(R.id.tvState).getVisibility());
        tap(results.getChildAt(0));
        UserInfoDialog own = dialog(activity, UserInfoDialog.class);
        waitFor(() -> "小红".equals(((TextView) own.requireView().findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals(View.INVISIBLE, own.requireView().findViewById(R.id.tv_apply).getVisibility());
        assertTrue(!own.requireView().findViewById(R.id.tv_apply).isEnabled());
        tap(own.requireView().findViewById(R.id.ivClose));
        waitFor(() -> current(activity) instanceof FriendSearchFragment && own.getView() == null);

        // a friend: the row says added and its button opens nothing; its info offers the chat instead
        input.setText("20000432");
        tap(search.findViewById(R.id.tvSearch));
        waitFor(() -> laidOut(results).getChildCount() > 1 && results.getChildAt(0).findViewById(R.id.tvFriendName) != null
                && "小明".equals(((TextView) results.getChildAt(0).findViewById(R.id.tvFriendName)).getText().toString()));
        TextView state = results.getChildAt(0).findViewById(R.id.tvState);
        assertEquals("已添加", state.getText().toString());
        tap(state);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof FriendSearchFragment);
        tap(results.getChildAt(0));
        UserInfoDialog info = dialog(activity, UserInfoDialog.class);
        waitFor(() -> info.requireView().findViewById(R.id.tv_chatting).isShown());
        assertEquals(View.GONE, info.requireView().findViewById(R.id.tv_apply).getVisibility());
        tap(info.requireView().findViewById(R.id.tv_chatting));
        waitFor(() -> current(activity) instanceof ConversationFragment);
        // no request went out
        assertEquals(0, friend.call("friend/request/list", Map.of("pageNum", 1, "pageSize", 20))
                .getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void scanButtonReadsAnotherAccountsCodeWithTheCameraAndOpensTheirInfo() throws Exception {
        GameApiServer api = LocalGameApi.use();
        OtherAccount.returning(api, "13800000441", "小红", "20000441");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000442", "小明", "20000442"));
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();

        tap(openAddFriend(activity, api, "13800000441").requireView().findViewById(R.id.tvScan));
        waitFor(() -> current(activity) instanceof QRCodeScanFragment && StandInCamera.analysing());
        AccountFlow.screenshot(activity, "qr_code_scan");

        // the camera sees the other account's QR code (the text the server gives that account)
        String text = other.call("friend/qrcode", Map.of()).get("data").getAsString();
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap code = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                code.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        StandInCamera.see(code);

        // the scan closes and the add screen opens that user's info
        UserInfoDialog info = dialog(activity, UserInfoDialog.class);
        waitFor(() -> "小明".equals(((TextView) info.requireView().findViewById(R.id.tv_user_name)).getText().toString()));
        assertTrue(current(activity) instanceof AddFriendFragment);
    }
}
