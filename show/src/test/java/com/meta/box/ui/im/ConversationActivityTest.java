package com.meta.box.ui.im;

import static com.meta.box.ui.im.FriendScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.meta.box.data.LocalGameApi;
import com.meta.box.ui.im.conversation.ConversationActivity;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import stubs.show.api.GameApiServer;

/** The chat opened by its data URI: ConversationActivity hosts the chat with the friend the URI names. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Test
    public void viewIntentOpensTheChatWithTheFriend() {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account me = OtherAccount.returning(api, "13800000221", "小红", "20000221");
        OtherAccount other = new OtherAccount(api, OtherAccount.returning(api, "13800000222", "小明", "20000222"));
        other.call("friend/apply", Map.of("friendId", me.uuid, "reason", "一起玩"));
        new OtherAccount(api, me).call("friend/agree", Map.of("uuid", other.account.uuid));
        ProtocolHelper.agree();
        ShowMainActivity main = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        FriendScreens.signIn(main, api, "13800000221");

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.telriro.show/conversation/private?targetId="
                + other.account.uuid + "&title=" + Uri.encode("小明")));
        assertEquals(ConversationActivity.class.getName(),
                main.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, view).setup().get();
        assertEquals("小明", activity.getBinding().tvChatName.getText().toString());
        Fragment hosted = activity.chatFragment;
        waitFor(() -> "小明".equals(((TextView) hosted.requireView().findViewById(R.id.tv_chat_name)).getText().toString()));

        // the chat's settings open inside the activity, and back returns to the chat
        NavController nav = NavHostFragment.findNavController(hosted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hosted.requireView().findViewById(R.id.img_chat_more).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.chatSetting);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.conversation_fragment);
        // the chat's own back button, with nothing under the chat, closes the activity
        hosted.requireView().findViewById(R.id.img_chat_back).performClick();
        assertTrue(activity.isFinishing());

        // an unknown conversation type in the URI stops the activity
        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.telriro.show/conversation/nosuchtype?targetId=" + other.account.uuid));
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(ConversationActivity.class, unknown).setup());
    }
}
