package com.ixnetor.community.ui.biz.vip;

import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.vip.fragment.VipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 7, VIP from the "me" tab: a plan is paid from the diamonds the server keeps, refused when they are too few. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private static String text(VipFragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    /** Taps a plan, confirms, and answers the dialog that follows. */
    private static Dialog buy(VipFragment screen, int row) {
        RecyclerView plans = screen.getView().findViewById(R.id.recycler_view);
        until(() -> plans.getChildAt(row) != null);
        Dialog before = ShadowDialog.getLatestDialog();
        plans.getChildAt(row).performClick();
        until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_button).performClick();
        until(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aVipPlanIsPaidFromTheDiamondsAndRefusedWhenTheyAreTooFew() {
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        RecyclerView grid = tab.getView().findViewById(R.id.recycle_my_info);
        until(() -> grid.getChildAt(3) != null);
        grid.getChildAt(3).performClick();
        VipFragment screen = top(main, VipFragment.class);
        until(() -> "你还不是VIP".equals(text(screen, R.id.deadline_title)));

        // Three months for 800 diamonds, with none.
        Dialog refused = buy(screen, 1);
        until(() -> hasText(refused.getWindow().getDecorView(), "宝石不足，无法开通VIP"));
        refused.findViewById(R.id.tv_left_button).performClick();
        assertEquals(0, LocalApi.live().diamonds(uid));

        LocalApi.live().recharge(uid, 1000);
        long before = System.currentTimeMillis();
        Dialog done = buy(screen, 1);
        until(() -> hasText(done.getWindow().getDecorView(), "恭喜你成功开通三个月VIP"));
        until(() -> "VIP到期时间".equals(text(screen, R.id.deadline_title)));
        assertEquals(TimeUtils.timeParseYearMonthDay(before + 90L * 24 * 3600 * 1000), text(screen, R.id.tv_vip_time));
        assertEquals(200, LocalApi.live().diamonds(uid));
        done.dismiss();

        // The "me" tab's VIP row shows the days left.
        main.onBackPressed();
        top(main, MainFragment.class);
        until(() -> hasText(tab.getView().findViewById(R.id.item_vip), tab.getString(R.string.remaining_number_of_days, 90)));
    }

    @Test
    public void theOpenVipButtonBuysTheMonthlyPlanAndThenCancelsItsRenewal() {
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        LocalApi.live().recharge(uid, 300);
        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        RecyclerView grid = tab.getView().findViewById(R.id.recycle_my_info);
        until(() -> grid.getChildAt(3) != null);
        grid.getChildAt(3).performClick();
        VipFragment screen = top(main, VipFragment.class);
        RecyclerView plans = screen.getView().findViewById(R.id.recycler_view);
        until(() -> plans.getChildAt(0) != null);

        // The dialog's plans, the monthly one chosen first; confirmed, then confirmed again.
        Dialog choose = openVip(screen);
        choose.findViewById(R.id.tv_dialog_open_vip_confirm).performClick();
        until(() -> ShadowDialog.getLatestDialog() != choose && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_button).performClick();
        until(() -> LocalApi.profiles().wallet.renews(uid));
        assertEquals(0, LocalApi.live().diamonds(uid));
        until(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Renewing now: the plans' first row and the same button offer to cancel the renewal.
        until(() -> plans.getChildAt(0).findViewById(R.id.btn_cancel).getVisibility() == android.view.View.VISIBLE);
        Dialog again = openVip(screen);
        assertEquals(screen.getString(R.string.cancel_month_vip), ((TextView) again.findViewById(R.id.tv_item_open_vip_time)).getText().toString());
        again.findViewById(R.id.tv_dialog_open_vip_confirm).performClick();
        until(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_button).performClick();
        until(() -> !LocalApi.profiles().wallet.renews(uid));
        assertEquals(30, LocalApi.profiles().wallet.vipDaysLeft(uid));
    }

    /** The "open VIP" button's plan dialog, once the plans it shows are loaded. */
    private static Dialog openVip(VipFragment screen) {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.getView().findViewById(R.id.tv_open_vip).performClick();
        until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycle_dialog_open_vip);
        until(() -> list.getChildAt(0) != null);
        return dialog;
    }
}
