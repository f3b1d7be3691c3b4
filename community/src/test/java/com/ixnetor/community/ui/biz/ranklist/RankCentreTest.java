package com.ixnetor.community.ui.biz.ranklist;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.shown;
import static com.ixnetor.community.Screens.tap;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static com.ixnetor.community.Screens.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.ranklist.fragment.RankListMainFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.YingHuoDayRankFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.YingHuoHourRankFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.YingHuoRankFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.community.api.RankPart;

/**
 * Job 5: the rank centre, opened from the live list's rank icon, and the profile's firefly income
 * page list the server's gift figures.
 */
@RunWith(RobolectricTestRunner.class)
public class RankCentreTest {

    @Test
    public void theRankTabsListWhoReceivedAndWhoGave() {
        RespRegisterV2 anchor = Accounts.register();
        RespRegisterV2 other = Accounts.register();
        RespRegisterV2 me = Accounts.register();
        RankPart ranks = LocalApi.ranks();
        // The server keeps the gifts of earlier tests: I give more than anyone has given or
        // received, so the anchor and I head the lists.
        long top = 0;
        for (boolean charm : new boolean[]{true, false}) {
            for (long score : ranks.scores(charm, 0, Long.MAX_VALUE).values()) {
                top = Math.max(top, score);
            }
        }
        String given = String.valueOf(top + 520);
        String received = String.valueOf(top + 550);
        ranks.gift(Integer.parseInt(me.uid), Integer.parseInt(anchor.uid), top + 520);
        ranks.gift(Integer.parseInt(other.uid), Integer.parseInt(anchor.uid), 30);

        MainActivity main = Screens.start();
        MainFragment home = top(main, MainFragment.class);
        until(() -> home.getView().findViewById(R.id.icon_rank) != null);
        home.getView().findViewById(R.id.icon_rank).performClick();
        RankListMainFragment rank = top(main, RankListMainFragment.class);

        // The firefly (received) tab's hour list: the anchor with both gifts.
        until(() -> hasText(rank.getView(), "user" + anchor.uid) && hasText(rank.getView(), received));
        // The gem (given) tab: I gave the most.
        ViewGroup tabs = rank.getView().findViewById(R.id.tabArrowIndicatorView_llcontainer);
        tabs.getChildAt(1).performClick();
        until(() -> withText(rank.getView(), "user" + me.uid) != null && withText(rank.getView(), given) != null);
        assertNull(withText(rank.getView(), received));
        // The family tab opens on the server's (empty) family list.
        tabs.getChildAt(2).performClick();
        until(() -> rank.mainIndex == 3);
        click(rank, R.id.yziv_back);
        top(main, MainFragment.class);
    }

    @Test
    public void myFireflyIncomeListsWhoGaveMeGifts() {
        RespRegisterV2 fan = Accounts.register();
        RespRegisterV2 me = Accounts.register();
        LocalApi.ranks().gift(Integer.parseInt(fan.uid), Integer.parseInt(me.uid), 88);

        MainActivity main = Screens.start();
        MeTabTest.openMeTab(main, me).getView().findViewById(R.id.item_firefly_income).performClick();
        ZoneYingHuoRankFragment income = top(main, ZoneYingHuoRankFragment.class);
        // Today's page: the fan, with the 88 diamonds given.
        until(() -> withText(income.getView(), "user" + fan.uid) != null && withText(income.getView(), "88") != null);
    }

    @Test
    public void aRankPageLeftForTheNextIsNoLongerVisibleToItsPresenter() {
        MainActivity main = Screens.start();
        MainFragment home = top(main, MainFragment.class);
        until(() -> home.getView().findViewById(R.id.icon_rank) != null);
        home.getView().findViewById(R.id.icon_rank).performClick();
        RankListMainFragment rank = top(main, RankListMainFragment.class);
        YingHuoRankFragment firefly = shown(rank, YingHuoRankFragment.class);
        YingHuoHourRankFragment hour = shown(firefly, YingHuoHourRankFragment.class);
        // The day tab: the pager turns the hour page invisible.
        tap(firefly.getView(), main.getString(R.string.rank_day));
        YingHuoDayRankFragment day = shown(firefly, YingHuoDayRankFragment.class);
        until(() -> ((RankListPresenter) day.getPresenter()).visible);
        assertFalse(((RankListPresenter) hour.getPresenter()).visible);
    }
}
