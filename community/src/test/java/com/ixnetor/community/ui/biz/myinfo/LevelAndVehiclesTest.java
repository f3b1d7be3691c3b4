package com.ixnetor.community.ui.biz.myinfo;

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
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.zone.fragment.MyLevelRankFragment;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: my level and my vehicles, from the "me" tab's grid, with the server's figures. */
@RunWith(RobolectricTestRunner.class)
public class LevelAndVehiclesTest {

    private static void openCell(MainActivity main, int cell) {
        RecyclerView grid = meTab(main).getView().findViewById(R.id.recycle_my_info);
        until(() -> grid.getChildAt(cell) != null);
        grid.getChildAt(cell).performClick();
    }

    @Test
    public void myLevelRanksTheDiamondsIGaveAndAVehicleIRideGetsItsExpiry() {
        RespRegisterV2 anchor = Accounts.register();
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        LocalApi.ranks().gift(uid, Integer.parseInt(anchor.uid), 5000);
        // The server keeps what earlier tests gave: those who gave as much or more rank above me
        // (a tie goes to the older account).
        long above = LocalApi.ranks().scores(false, 0, Long.MAX_VALUE).entrySet().stream()
                .filter(e -> e.getKey() != uid && e.getValue() >= 5000).count();
        LocalApi.ranks().own(uid, "7", "小红车", 7);

        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        // 5000 diamonds given make level 8: the tab's level row, and the header's icon from the
        // server's level table, which the program fetched and keeps.
        until(() -> hasText(tab.getView(), "Lv.8"));
        until(() -> LevelHotDataUiUpdateUtils.getInstance().getIconUrlByLevel(8).endsWith("/level/icon0.png"));
        openCell(main, 4);
        MyLevelRankFragment level = top(main, MyLevelRankFragment.class);
        until(() -> hasText(level.getView(), "user" + me.uid));
        assertEquals(String.valueOf(above + 1), ((TextView) level.getView().findViewById(R.id.rank_count_tv)).getText().toString());
        main.onBackPressed();

        openCell(main, 5);
        ZuojiaWarehouseFragment garage = top(main, ZuojiaWarehouseFragment.class);
        until(() -> hasText(garage.getView(), "小红车") && hasText(garage.getView(), "有效期7天"));
        RecyclerView list = garage.getView().findViewById(R.id.rv_zuojia);
        list.getChildAt(0).performClick();
        until(() -> containsText(list, "有效期至"));
    }

    private static boolean containsText(android.view.View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }
}
