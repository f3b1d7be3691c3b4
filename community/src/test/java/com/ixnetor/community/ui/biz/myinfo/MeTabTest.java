package com.ixnetor.community.ui.biz.myinfo;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.fragmentstack.RootFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.dew.fragment.DewFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.pay.fragment.FireflyWithdrawFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyLevelRankFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneDefendRankFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.vip.fragment.VipFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.biz.zone.fragment.ZonePhotoFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneVideoFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the "me" tab shows the account from the server and each of its entries opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /** The home tabs, switched to the "me" tab once its data is in. */
    public static MyInfoFragment openMeTab(MainActivity main, RespRegisterV2 me) {
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.mine_item);
        until(() -> home.getChildFragmentManager().findFragmentByTag(MyInfoFragment.class.getName()) != null);
        MyInfoFragment tab = (MyInfoFragment) home.getChildFragmentManager().findFragmentByTag(MyInfoFragment.class.getName());
        until(() -> tab.getView() != null && hasText(tab.getView(), me.uid));
        return tab;
    }

    private static String text(MyInfoFragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** Taps a view of the "me" tab as it is now shown (by id, or the grid's cell), and back again. */
    private static void opens(MainActivity main, int id, int cell, Class<? extends RootFragment> screen) {
        MainFragment home = top(main, MainFragment.class);
        MyInfoFragment tab = (MyInfoFragment) home.getChildFragmentManager().findFragmentByTag(MyInfoFragment.class.getName());
        View view = tab.getView().findViewById(id);
        if (cell >= 0) {
            until(() -> ((RecyclerView) tab.getView().findViewById(id)).getChildAt(cell) != null);
            view = ((RecyclerView) tab.getView().findViewById(id)).getChildAt(cell);
        }
        view.performClick();
        top(main, screen);
        main.onBackPressed();
        top(main, MainFragment.class);
    }

    @Test
    public void theMeTabShowsTheAccountAndOpensEachScreen() {
        RespRegisterV2 me = Accounts.register();
        RespRegisterV2 fan = Accounts.register();
        HttpUtils.likeRoom(me.uid).observable().blockingFirst();
        Accounts.signIn(me);

        MainActivity main = Screens.start();
        MyInfoFragment tab = openMeTab(main, me);
        assertEquals("user" + me.uid, text(tab, R.id.nick_name_tv));
        assertEquals(me.uid, text(tab, R.id.firfly_number_tv));
        assertEquals("1", text(tab, R.id.fans_count));
        assertEquals("0", text(tab, R.id.care_count));

        // Not a Google Play build (BuildConfigUtil): the diamond account opens the web recharge page.
        Class<?>[] gridScreens = {FireflyWithdrawFragment.class, WebViewFragment.class, DewFragment.class,
                VipFragment.class, MyLevelRankFragment.class, ZuojiaWarehouseFragment.class};
        for (int i = 0; i < gridScreens.length; i++) {
            int cell = i;
            @SuppressWarnings("unchecked")
            Class<? extends RootFragment> screen = (Class<? extends RootFragment>) gridScreens[i];
            opens(main, R.id.recycle_my_info, cell, screen);
        }
        // The title bar's right icon opens the settings.
        MainFragment home = top(main, MainFragment.class);
        YZTitleBar bar = ((MyInfoFragment) home.getChildFragmentManager().findFragmentByTag(MyInfoFragment.class.getName()))
                .getView().findViewById(R.id.yzTitleBar);
        bar.getRightView().performClick();
        top(main, SettingFragment.class);
        main.onBackPressed();
        int[] rows = {R.id.item_firefly_income, R.id.item_send_diamond, R.id.item_photo, R.id.item_video};
        Class<?>[] rowScreens = {ZoneYingHuoRankFragment.class, ZoneDefendRankFragment.class, ZonePhotoFragment.class,
                ZoneVideoFragment.class};
        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];
            @SuppressWarnings("unchecked")
            Class<? extends RootFragment> screen = (Class<? extends RootFragment>) rowScreens[i];
            opens(main, row, -1, screen);
        }
    }
}
