package com.ixnetor.community.ui.biz.zone;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static com.ixnetor.community.ui.biz.zone.EditProfileTest.meTab;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneFenSiListFragment;

import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.zone.fragment.TakeCareContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: a fan in the fans list, their profile, following and unfollowing them back. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private static String careCount(MainActivity main) {
        return ((TextView) meTab(main).getView().findViewById(R.id.care_count)).getText().toString();
    }

    /** The follow button once it shows the page's state, tapped, showing the server's answer. */
    private static void tapFollow(OtherZonePageFragment profile, String shown, String then) {
        TextView care = profile.getView().findViewById(R.id.tv_info_care);
        until(() -> shown.contentEquals(care.getText()));
        care.performClick();
        until(() -> then.contentEquals(care.getText()));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFanIsListedAndFollowedBackThenUnfollowed() {
        RespRegisterV2 me = Accounts.register();
        RespRegisterV2 fan = Accounts.register();
        HttpUtils.likeRoom(me.uid).observable().blockingFirst();
        Accounts.signIn(me);

        MainActivity main = Screens.start();
        click(top(main, MainFragment.class), R.id.mine_item);
        until(() -> meTab(main) != null && meTab(main).getView() != null && "0".equals(careCount(main)));
        meTab(main).getView().findViewById(R.id.fans_layout).performClick();
        ZoneFenSiListFragment fans = top(main, ZoneFenSiListFragment.class);
        RecyclerView list = fans.getView().findViewById(R.id.recyclerview);
        until(() -> list.getChildCount() == 1 && hasText(list, "user" + fan.uid));
        list.getChildAt(0).performClick();

        OtherZonePageFragment profile = top(main, OtherZonePageFragment.class);
        until(() -> hasText(profile.getView(), "user" + fan.uid));
        tapFollow(profile, "+关注", "取消关注");
        main.onBackPressed();
        main.onBackPressed();
        until(() -> "1".equals(careCount(main)));
        // The followed user goes live: the room is among my followed rooms.
        LocalApi.live().goLive(Integer.parseInt(fan.uid), "followed-room");
        meTab(main).getView().findViewById(R.id.care_layout).performClick();
        TakeCareContainerFragment rooms = top(main, TakeCareContainerFragment.class);
        until(() -> hasText(rooms.getView(), "user" + fan.uid));
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "followed-rooms");
        main.onBackPressed();

        meTab(main).getView().findViewById(R.id.fans_layout).performClick();
        RecyclerView again = top(main, ZoneFenSiListFragment.class).getView().findViewById(R.id.recyclerview);
        until(() -> again.getChildCount() == 1);
        again.getChildAt(0).performClick();
        OtherZonePageFragment profileAgain = top(main, OtherZonePageFragment.class);
        until(() -> hasText(profileAgain.getView(), "user" + fan.uid));
        tapFollow(profileAgain, "取消关注", "关注");
        main.onBackPressed();
        main.onBackPressed();
        until(() -> "0".equals(careCount(main)));
        LocalApi.live().endLive(Integer.parseInt(fan.uid));
        assertEquals("1", ((TextView) meTab(main).getView().findViewById(R.id.fans_count)).getText().toString());
    }
}
