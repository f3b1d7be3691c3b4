package com.ixnetor.community.ui.biz.live;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.net.OtherAccount;
import com.ixnetor.community.ui.biz.live.fragment.AnchorFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.community.api.LivePart;

/** The live jobs, from the program's start through its own screens, the test playing the other account. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private final LivePart live = LocalApi.live();

    @Before
    public void forget() {
        Screens.forgetEarlierAccount();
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
        until(() -> live.room(me.uid) != null && live.room(me.uid).live);
        assertEquals("晚间闲聊", live.room(me.uid).title);

        viewer.enter(me.uid);
        until(() -> live.room(me.uid).audience.size() == 1);
        click(anchor, R.id.img_close_bottom);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_button).performClick();
        until(() -> !live.room(me.uid).live);
        until(() -> hasText(anchor.getView(), "观看人数  1"));
        assertFalse(viewer.got(11001, "\"looknum\":1") == null);
    }
}
