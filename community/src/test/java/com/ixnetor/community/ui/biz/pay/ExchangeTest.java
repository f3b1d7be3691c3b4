package com.ixnetor.community.ui.biz.pay;

import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.pay.fragment.ExchangeGemStoneFragment;
import com.ixnetor.community.ui.biz.pay.fragment.FireflyWithdrawFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 7, the firefly income from the "me" tab: the withdraw screen's balances are the gifts the
 * account received; exchanging firefly for diamonds is refused above what is left, else the server
 * moves the firefly into diamonds.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    private static String text(android.view.View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the exchange row and confirms in the dialog the screen asks with. */
    private static Dialog exchange(ExchangeGemStoneFragment screen, int row) {
        RecyclerView list = screen.getView().findViewById(R.id.recycler_view);
        until(() -> list.getChildAt(row) != null);
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(row).performClick();
        until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_button).performClick();
        until(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fireflyReceivedIsExchangedForDiamondsButNotBeyondWhatIsLeft() {
        RespRegisterV2 me = Accounts.register();
        RespRegisterV2 fan = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        LocalApi.ranks().gift(Integer.parseInt(fan.uid), uid, 300);
        Accounts.signIn(me);

        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        RecyclerView grid = tab.getView().findViewById(R.id.recycle_my_info);
        until(() -> grid.getChildAt(0) != null);
        grid.getChildAt(0).performClick();
        FireflyWithdrawFragment withdraw = top(main, FireflyWithdrawFragment.class);
        until(() -> "300".equals(text(withdraw.getView(), R.id.withdraw_firefly)));
        assertEquals("300", text(withdraw.getView(), R.id.firefly_count));
        until(() -> text(withdraw.getView(), R.id.tv_count).contains("30.00 TWD"));

        withdraw.getView().findViewById(R.id.exchange_baoshi).performClick();
        ExchangeGemStoneFragment screen = top(main, ExchangeGemStoneFragment.class);
        assertEquals("300", text(screen.getView(), R.id.tv_my_diamond_count));
        // 500 firefly for 500 diamonds: more than is left, refused.
        Dialog refused = exchange(screen, 1);
        until(() -> hasText(refused.getWindow().getDecorView(), screen.getString(R.string.zhaiquan_notenough)));
        assertEquals(0, LocalApi.live().diamonds(uid));
        refused.dismiss();

        // 100 firefly for 100 diamonds.
        exchange(screen, 0);
        until(() -> "200".equals(text(screen.getView(), R.id.tv_my_diamond_count)));
        assertEquals(100, LocalApi.live().diamonds(uid));
    }
}
