package com.ixnetor.community.ui.biz.dew;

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
import com.ixnetor.community.ui.biz.dew.fragment.DewFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 7, dew from the "me" tab: diamonds exchanged for dew on the server, refused when they are too few. */
@RunWith(RobolectricTestRunner.class)
public class DewTest {

    /** Taps an exchange row and confirms; the dialog that follows, if any. */
    private static Dialog exchange(DewFragment screen, int row) {
        RecyclerView list = screen.getView().findViewById(R.id.recycler_view);
        until(() -> list.getChildAt(row) != null);
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(row).performClick();
        until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_button).performClick();
        return confirm;
    }

    @Test
    public void diamondsBuyDewButNotMoreThanTheAccountHas() {
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        RecyclerView grid = tab.getView().findViewById(R.id.recycle_my_info);
        until(() -> grid.getChildAt(2) != null);
        grid.getChildAt(2).performClick();
        DewFragment screen = top(main, DewFragment.class);
        TextView account = screen.getView().findViewById(R.id.tv_dew_account);
        assertEquals("0", account.getText().toString());

        // 550 dew for 50 diamonds, with none.
        Dialog confirm = exchange(screen, 1);
        until(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宝石不足，无法兑换"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_button).performClick();
        assertEquals(0, LocalApi.live().diamonds(uid));

        LocalApi.live().recharge(uid, 60);
        exchange(screen, 1);
        until(() -> "550".contentEquals(account.getText()));
        assertEquals(10, LocalApi.live().diamonds(uid));

        // The "me" tab's dew row shows the server's figure.
        main.onBackPressed();
        top(main, MainFragment.class);
        until(() -> hasText(tab.getView().findViewById(R.id.item_dew), "550"));
    }

    /** The web pages a screen's web views were given, fetched as the WebView engine would. */
    private static String pages(android.view.View root) {
        StringBuilder all = new StringBuilder();
        String address = root instanceof com.ixnetor.community.ui.biz.webview.fragment.YzWebView
                ? org.robolectric.Shadows.shadowOf((android.webkit.WebView) root).getLastLoadedUrl() : null;
        if (address != null) {
            try (java.io.InputStream in = new java.net.URL(address).openStream()) {
                all.append(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                all.append(pages(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theRecordsListTheDewBoughtAndNoGoldFirefly() throws Exception {
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        LocalApi.live().recharge(uid, 60);
        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        RecyclerView grid = tab.getView().findViewById(R.id.recycle_my_info);
        until(() -> grid.getChildAt(2) != null);
        grid.getChildAt(2).performClick();
        DewFragment screen = top(main, DewFragment.class);
        exchange(screen, 1);
        until(() -> "550".contentEquals(((TextView) screen.getView().findViewById(R.id.tv_dew_account)).getText()));

        ((com.ixnetor.community.ui.widget.YZTitleBar) screen.getView().findViewById(R.id.yzTitleBar)).getRightView().performClick();
        com.ixnetor.community.ui.biz.dew.fragment.DewRecordingFragment dewRecords =
                top(main, com.ixnetor.community.ui.biz.dew.fragment.DewRecordingFragment.class);
        until(() -> pages(dewRecords.getView()).contains("露水获得记录"));
        String dewPages = pages(dewRecords.getView());
        org.junit.Assert.assertTrue(dewPages, dewPages.contains("钻石兑换露水 +550（50钻石）"));
        org.junit.Assert.assertTrue(dewPages, dewPages.contains("露水消费记录"));
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "dew-records");

        main.onBackPressed();
        top(main, DewFragment.class).getView().findViewById(R.id.gole_firefly).performClick();
        com.ixnetor.community.ui.biz.dew.fragment.ExchangeGoldFireflyFragment gold =
                top(main, com.ixnetor.community.ui.biz.dew.fragment.ExchangeGoldFireflyFragment.class);
        com.ixnetor.community.ui.biz.chat.Chats.shot(main, "gold-firefly");
        ((com.ixnetor.community.ui.widget.YZTitleBar) gold.getView().findViewById(R.id.yzTitleBar)).getRightView().performClick();
        com.ixnetor.community.ui.biz.dew.fragment.GoldFireflyRecordingFragment goldRecords =
                top(main, com.ixnetor.community.ui.biz.dew.fragment.GoldFireflyRecordingFragment.class);
        until(() -> pages(goldRecords.getView()).contains("金萤火获得记录"));
        String goldPages = pages(goldRecords.getView());
        org.junit.Assert.assertTrue(goldPages, goldPages.contains("金萤火消费记录") && goldPages.contains("暂无记录")
                && !goldPages.contains("<li>"));
    }
}
