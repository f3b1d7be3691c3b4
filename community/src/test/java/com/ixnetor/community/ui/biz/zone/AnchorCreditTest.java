package com.ixnetor.community.ui.biz.zone;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: my anchor credit, from my profile's credit view: the server's ratings of my 1v1 calls. */
@RunWith(RobolectricTestRunner.class)
public class AnchorCreditTest {

    @Test
    public void myProfilesCreditShowsTheAverageOfMyCallsRatingsAndWhoRated() {
        RespRegisterV2 caller = Accounts.register();
        RespRegisterV2 other = Accounts.register();
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        LocalApi.chatWith().comment(Integer.parseInt(caller.uid), uid, 5, 125);
        LocalApi.chatWith().comment(Integer.parseInt(other.uid), uid, 4, 60);

        MainActivity main = Screens.start();
        MeTabTest.openMeTab(main, me).getView().findViewById(R.id.header_avatar).performClick();
        MyZonePageFragment zone = top(main, MyZonePageFragment.class);
        until(() -> zone.getView().findViewById(R.id.view_single_live_credit).isShown());
        click(zone, R.id.view_single_live_credit);
        until(() -> zone.getChildFragmentManager().findFragmentByTag("ZoneAnchorCreditDialog") != null);
        Fragment credit = zone.getChildFragmentManager().findFragmentByTag("ZoneAnchorCreditDialog");
        // The average of 5 and 4 stars, and the ratings newest first: the 1:00 call, then the 2:05 one.
        until(() -> credit.getView() != null && hasText(credit.getView(), "4.5")
                && hasText(credit.getView(), "user" + caller.uid) && hasText(credit.getView(), "02:05"));
        assertTrue(hasText(credit.getView(), "user" + other.uid));
    }
}
