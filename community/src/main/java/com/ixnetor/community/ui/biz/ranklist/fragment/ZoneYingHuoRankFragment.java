/*
 * Hosts a three-tab screen of per-period rank lists for one user, with a header showing that
 * user's score and rank. go2ZoneYingHuoRankFragment puts the uid into the launch intent, initExtra
 * reads it, and initView builds the three child fragments with it and wires the pager, adapter and
 * tab indicator. The event bus is registered in initView and unregistered in onDestroyView.
 * Between those calls, onEvent writes score and rank into the header only when the event's page
 * index equals the selected tab. A tab change resets the header and logs an analytics event.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListDialogBinding;
import com.ixnetor.community.entity.eventbus.LiveYingHuoEvent;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Registers itself as the pager's page-change listener, so onPageSelected is the single place
 * where the selected index, the header reset and the analytics logging are handled.
 */
public class ZoneYingHuoRankFragment extends YzBaseFragment<FragmentRankListDialogBinding, NullModel, NullPresenter> implements ViewPager.OnPageChangeListener {

    /**
     * Rebuilt from string resources in every onCreate. The adapter and the navigator both read it,
     * so it must be set before initView. Its three entries line up with the three child fragments
     * by index.
     */
    protected static String[] TITLE;
    /**
     * The insertion order in initView fixes the pager positions: 0 is day, 1 is week, 2 is all.
     * onEvent and selectIndicator both depend on these positions.
     */
    protected List<BaseFragment> mFragmentList = new ArrayList<>();
    private FragmentVpAdapter mFragmentAdapter;
    private RelativeLayout mRlRank;

    /**
     * Launches this screen through the fragment stack. The uid travels under "uid", which
     * initExtra reads back.
     */
    public static void go2ZoneYingHuoRankFragment(BaseFragment baseView, String uid) {
        FragmentIntent intent = new FragmentIntent(ZoneYingHuoRankFragment.class);
        intent.putString("uid", uid);
        baseView.startFragment(intent);
    }

    private YZTitleBar mYZTitleBar;
    private ViewPager mFragmentVp;

    private YzTextView mScore;
    private YzTextView mRank;
    private RelativeLayout mRelativeLayout;

    private MagicIndicator mPageIndicator;
    /**
     * The index of the selected tab. It starts at 0 because the pager initially shows item 0, and
     * onPageSelected does not fire for that first page.
     */
    private int mCurrentPage = 0;
    private String uid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TITLE = new String[]{ResourceUtils.getString(R.string.rank_day), ResourceUtils.getString(R.string.rank_week),
                ResourceUtils.getString(R.string.rank_month)};
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // With a null intent, uid stays null and the children are still created, each with a null
        // "uid" argument.
        if (intent != null) {
            uid = intent.getString("uid");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_dialog;

    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        initView();
    }

    private void initView() {
        // Registration happens once per view creation and is paired with the unregister in
        // onDestroyView.
        EventBus.get().register(this);
        // Clearing first keeps a recreated view from appending a second set of three fragments to
        // the list the adapter receives.
        mFragmentList.clear();
        mFragmentList.add(ZoneYingHuoDayRankFragment.newInstance(uid));
        mFragmentList.add(ZoneYingHuoWeekRankFragment.newInstance(uid));
        mFragmentList.add(ZoneYingHuoAllRankFragment.newInstance(uid));
        mYZTitleBar = binding.titleBar;
        mYZTitleBar.setVisibility(View.VISIBLE);
        mYZTitleBar.getLeftView().setOnClickListener((v) -> finish());
        mScore = binding.tvGuirenNum;
        mRank = binding.tvGuirenRankNum;
        mPageIndicator = binding.rankIndicator;
        mFragmentVp = binding.fragmentVp;
        mRelativeLayout = binding.rlGuirenListTitle;
        mRlRank = binding.rlRank;
        // The adapter gets the same list and TITLE array, so both must hold three entries for
        // titles and pages to match.
        mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList, TITLE);
        mFragmentVp.setAdapter(mFragmentAdapter);
        mFragmentVp.addOnPageChangeListener(this);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        final List<String> titleList = Arrays.asList(TITLE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResColor(R.color.home_page_tab_norma_colort));
                titleView.setSelectedColor(getResColor(R.color.black));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setText(titleList.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the pager item triggers onPageSelected, so a tapped tab resets
                        // the header and logs analytics the same way a swipe does.
                        mFragmentVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // If decoding returns null, this method returns null and the navigator is given no
                // indicator.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
                IconIndicator iconIndicator = null;
                if (bitmap != null) {
                    iconIndicator = new IconIndicator(context, bitmap);
                    iconIndicator.setmYOffset(bitmap.getHeight());
                }
                return iconIndicator;
            }
        });
        mPageIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
    }

    /**
     * The position parameter is not read. The score becomes the text "0" and the rank becomes the
     * no-rank string until a matching event arrives.
     */
    private void clearScoreAndRank(int position) {
        mScore.setText(0 + "");
        mRank.setText(getResources().getString(R.string.no_rank));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The index is updated before anything else, so any event handled afterwards is compared
        // against the newly selected page.
        mCurrentPage = position;
        clearScoreAndRank(position);
        selectIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe
    public void onEvent(LiveYingHuoEvent event) {
        // Only show the result that belongs to the page currently displayed
        if (mCurrentPage == event.mCurrentPage) {
            // For example, with the week tab selected (mCurrentPage 1), an event carrying page 0
            // is ignored, and the header keeps "0" and the no-rank text.
            mScore.setText("" + event.score);
            mRank.setText("" + event.rank);
            // Visibility is only ever set here, and only to VISIBLE.
            mScore.setVisibility(View.VISIBLE);
            mRank.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView, so a destroyed view no longer receives
        // LiveYingHuoEvent.
        EventBus.get().unregister(this);
    }

    /**
     * Maps a tab position to an analytics event name, and any position outside 0 to 2 logs
     * nothing. Within this class it is called only from onPageSelected, so the initially shown
     * page 0 is logged only if it is selected again later.
     */
    public void selectIndicator(int position) {
        switch (position) {
            case 0:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_today");
                break;
            case 1:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_week");
                break;
            case 2:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_month");
                break;

            default:
                break;
        }

    }
}
