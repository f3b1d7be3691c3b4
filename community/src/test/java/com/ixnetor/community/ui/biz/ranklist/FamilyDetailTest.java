package com.ixnetor.community.ui.biz.ranklist;

import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.ranklist.fragment.FamilyDetailFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.RankListMainFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.rank_list.FamilyListTop1View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the rank centre's family tab lists the server's families; the top one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDetailTest {

    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTopFamilyOpensItsPageWithItsLeaderAndMembersByWhatTheyReceived() {
        RespRegisterV2 leader = Accounts.register();
        RespRegisterV2 member = Accounts.register();
        RespRegisterV2 me = Accounts.register();
        int leaderUid = Integer.parseInt(leader.uid);
        int memberUid = Integer.parseInt(member.uid);
        // Far above what other tests give: this family tops the week.
        LocalApi.ranks().gift(Integer.parseInt(me.uid), memberUid, 9000);
        LocalApi.ranks().gift(Integer.parseInt(me.uid), leaderUid, 700);
        LocalApi.families().family("星光家族" + leader.uid, "每晚八点开播", leaderUid, memberUid);

        MainActivity main = Screens.start();
        MainFragment home = top(main, MainFragment.class);
        until(() -> home.getView().findViewById(R.id.icon_rank) != null);
        home.getView().findViewById(R.id.icon_rank).performClick();
        RankListMainFragment rank = top(main, RankListMainFragment.class);
        ViewGroup tabs = rank.getView().findViewById(R.id.tabArrowIndicatorView_llcontainer);
        tabs.getChildAt(2).performClick();
        until(() -> find(rank.getView(), FamilyListTop1View.class) != null
                && hasText(find(rank.getView(), FamilyListTop1View.class), "星光家族" + leader.uid));

        find(rank.getView(), FamilyListTop1View.class).findViewById(R.id.cv_face).performClick();
        FamilyDetailFragment family = top(main, FamilyDetailFragment.class);
        // The week tab: the members by what they received this week, the leader's 700 below.
        until(() -> hasText(family.getView(), "user" + member.uid) && hasText(family.getView(), "9000"));
        assertTrue(hasText(family.getView(), "700"));
        YZTitleBar title = family.getView().findViewById(R.id.ixnetor_title);
        assertEquals("星光家族" + leader.uid, ((TextView) title.getTitleView()).getText().toString());
        assertTrue(hasText(family.getView().findViewById(R.id.include_name), "user" + leader.uid));
        assertTrue(hasText(family.getView(), "每晚八点开播"));
    }
}
