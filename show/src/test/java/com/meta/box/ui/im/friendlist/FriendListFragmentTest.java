package com.meta.box.ui.im.friendlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.data.model.event.FriendListUpdateEvent;
import com.meta.box.ui.im.TabFragmentCreator;
import com.telriro.show.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FriendListFragmentTest {

    @Test
    public void friendListShowsTheReportedFriendsRemarkFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) TabFragmentCreator.friendListCreator.invoke();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        EventBus.getDefault().postSticky(new FriendListUpdateEvent(Arrays.asList(
                new FriendInfo("u1", "Alice", null, "  ", null, 0, null, true),
                new FriendInfo("u2", "Bob", null, "Bobby", null, 0, null, true))));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.rv_friend_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // below the friend requests' header: a blank remark shows the name; a remark is shown in place of the name
        assertEquals("Alice", ((TextView) list.getChildAt(1).findViewById(R.id.tv_friend_name)).getText().toString());
        assertEquals("Bobby", ((TextView) list.getChildAt(2).findViewById(R.id.tv_friend_name)).getText().toString());
        EventBus.getDefault().removeStickyEvent(FriendListUpdateEvent.class);
    }
}
