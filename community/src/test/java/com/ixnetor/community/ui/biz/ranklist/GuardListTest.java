package com.ixnetor.community.ui.biz.ranklist;

import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;

import android.support.v7.widget.RecyclerView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneDefendRankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5, the "me" tab's guard list: who gave the account most diamonds, from the server's record. */
@RunWith(RobolectricTestRunner.class)
public class GuardListTest {

    @Test
    public void theGuardsAreWhoGaveMostFirst() {
        RespRegisterV2 me = Accounts.register();
        RespRegisterV2 small = Accounts.register();
        RespRegisterV2 big = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        LocalApi.ranks().gift(Integer.parseInt(small.uid), uid, 300);
        LocalApi.ranks().gift(Integer.parseInt(big.uid), uid, 200);
        LocalApi.ranks().gift(Integer.parseInt(big.uid), uid, 400);
        Accounts.signIn(me);

        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        tab.getView().findViewById(R.id.item_send_diamond).performClick();
        ZoneDefendRankFragment guards = top(main, ZoneDefendRankFragment.class);
        RecyclerView list = guards.getView().findViewById(R.id.recyclerview);
        until(() -> list.getChildCount() == 2);
        until(() -> hasText(list.getChildAt(0), "user" + big.uid) && hasText(list.getChildAt(0), "600")
                && hasText(list.getChildAt(1), "user" + small.uid) && hasText(list.getChildAt(1), "300"));
    }
}
