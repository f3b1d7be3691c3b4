/*
 * Hosts the home live list tabs in a ViewPager and keeps two sets of tab controls in step with it:
 * a MagicIndicator strip of titles and a row of text tabs with marker images. The tab set depends
 * on the user config. When showMediaHome equals MainFragment.SHOW_VIDEO_CHAT there are three pages
 * (hot, newest, follow), otherwise two. initVpCoontent rebuilds the page list, the adapter and the
 * indicator together and then shows page 0. Each page change updates the toolbar buttons and text
 * tabs and logs an analytics event. Returning from friend search, or a GoHotLiveListPageEvent on
 * the bus, jumps back to page 0.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistContainerPageBinding;
import com.ixnetor.community.entity.eventbus.GoHotLiveListPageEvent;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.DynamicIconHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.LiveListContract;
import com.ixnetor.community.ui.biz.livelist.model.LiveListModel;
import com.ixnetor.community.ui.biz.livelist.presenter.LiveListPresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.RankListMainFragment;
import com.ixnetor.community.ui.biz.singlelive.base.fragment.SexFilterDialogFragment;
import com.ixnetor.community.ui.biz.singlelive.videolive.fragment.HotVideoLiveFragment;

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

public class LiveListContainerFragment extends YzBaseFragment<FragmentLivelistContainerPageBinding,
        LiveListModel, LiveListPresenter> implements ViewPager.OnPageChangeListener,
        LiveListContract.View, LiveListPageItemBaseFragment.GoHotLiveFragment {

    /**
     * Matched in onFragmentResult to recognise the return from SearchFriendFragment.
     */
    public final int SEARCH_ADD_FRIEND_REQUEST_CODE = 1004;
    public Bitmap searchBitmap;
    /**
     * Static, so the flag is shared by every instance of this fragment and outlives its
     * recreation. It is set in the user config callback and read whenever the pages and titles are
     * built.
     */
    private static boolean mShowVideoChatTab = false;
    private List<HomePageListBaseFragment> mFragmentList = new ArrayList<>();
    private ViewPager mFragmentVp;
    private FragmentVpAdapter mFragmentAdapter;
    private MagicIndicator mPageIndicator;
    private ImageView mSearchBtn;
    /**
     * Stays null until initViewPagerContent picks TITLE_1 or TITLE_2, so that step must run before
     * the adapter and indicator are built; its length matches the page count chosen by
     * initFragment.
     */
    private String[] TITLE = null;
    /**
     * Resolved through ResourceUtils when the fragment object is constructed. The three titles
     * pair with the three-page list, and TITLE_2 pairs with the two-page list.
     */
    private final String[] TITLE_1 = new String[]{
            ResourceUtils.getString(R.string.hot_live),
            ResourceUtils.getString(R.string.newest),
            ResourceUtils.getString(R.string.follow)};
    private final String[] TITLE_2 = new String[]{
            ResourceUtils.getString(R.string.hot_live),
            ResourceUtils.getString(R.string.newest)};

    private ImageView imgHot;
    private TextView tvHot;
    private ImageView imgNews;
    private TextView tvNews;
    private ImageView imgCare;
    private TextView tvCare;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livelist_container_page;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Registered here so that onEvent receives GoHotLiveListPageEvent from the bus.
        registerEventBus();
        mFragmentVp = binding.fragmentVp;
        mSearchBtn = binding.ibHomeSearchFriend;
        mPageIndicator = binding.magicIndicator;
        imgHot = binding.imgLivePageHot;
        tvHot = binding.tvLivePageHot;
        imgNews = binding.imgLivePageNews;
        tvNews = binding.tvLivePageNews;
        imgCare = binding.imgLivePageCare;
        tvCare = binding.tvLivePageCare;
        // Both outcomes rebuild the pages: a matching showMediaHome turns the third tab on, while
        // any other value or a failure leaves two tabs.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig userConfig) {
                if (userConfig.showMediaHome == MainFragment.SHOW_VIDEO_CHAT) {
                    mShowVideoChatTab = true;
                } else {
                    mShowVideoChatTab = false;
                }
                initVpCoontent();
            }

            @Override
            public void onFail() {
                mShowVideoChatTab = false;
                initVpCoontent();
            }
        });
        // On a fresh start the pages are built at once from the current static flag, so the pager
        // is not empty while the config is fetched; the config callback may then rebuild them, and
        // initFragment clears the list first so pages are not duplicated. On recreation this call
        // is skipped and only the config callback builds them.
        if (savedInstance == null) {
            initVpCoontent();
        }
        sexFilterDialogFragment = SexFilterDialogFragment.newInstance();
        mFragmentVp.addOnPageChangeListener(this);
        initFilterEvent();

        presenter.delayCheck();
        binding.iconRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(RankListMainFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "hot_rank");
            }
        });
        binding.filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the adapter for the page at index 2 and sets it as the dialog's filter
                // target each time, before showing the dialog under FILTER_SEX_FRAGMENT_TAG.
                HotVideoLiveFragment fragment = (HotVideoLiveFragment)mFragmentAdapter.instantiateItem(mFragmentVp, 2);
                sexFilterDialogFragment.setSexFilterInter(fragment);
                sexFilterDialogFragment.show(fragmentManager, FILTER_SEX_FRAGMENT_TAG);
            }
        });
        // The text tabs switch pages by fixed index; with only two pages, ViewPager clamps index 2
        // to the last page.
        tvHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentVp.setCurrentItem(0);
            }
        });
        tvNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentVp.setCurrentItem(1);
            }
        });
        tvCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentVp.setCurrentItem(2);
            }
        });
    }

    private void initVpCoontent() {
        // Order matters here. TITLE and mFragmentList are set first because the adapter and the
        // indicator read them, and the indicator is bound only after the pager has its adapter.
        initViewPagerContent();
        mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList, TITLE);
        mFragmentVp.setAdapter(mFragmentAdapter);
        initMagicIndicator();
        mFragmentAdapter.notifyDataSetChanged();
        // Every rebuild lands on the hot tab.
        mFragmentVp.setCurrentItem(0);
    }

    private void initViewPagerContent() {
        if (mShowVideoChatTab) {
            TITLE = TITLE_1;
        } else {
            TITLE = TITLE_2;
        }
        initFragment();
    }

    public void showShareInviteBtn(boolean show) {
    }

    private void initMagicIndicator() {
        final List<String> titleList = Arrays.asList(TITLE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, the titles keep their own widths instead of being spread evenly
        // across the strip.
        commonNavigator.setAdjustMode(false);
        //设置头尾padding
        commonNavigator.setLeftPadding(5);
        commonNavigator.setRightPadding(5);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Colour-transition titles blend between the normal and selected colours as the
                // pager scrolls, driven by the ViewPagerHelper.bind call below.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResColor(R.color.home_page_tab_norma_colort));
                simplePagerTitleView.setSelectedColor(getResColor(R.color.white));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's click selects its own page.
                        mFragmentVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returns null when the point drawable cannot be decoded; otherwise the icon is
                // offset vertically by its own height.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
                IconIndicator indicator = null;
                if (bitmap != null) {
                    indicator = new IconIndicator(context, bitmap);
                    indicator.setmYOffset(bitmap.getHeight());
                }
                return indicator;
            }
        });
        mPageIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
    }


    /**
     * Created once with this container and reused by every initFragment call, so rebuilding the
     * tabs keeps the same page objects.
     */
    HomePageListBaseFragment mHotLiveFragment = new HotLiveFragment();
    HomePageListBaseFragment mNewestLiveFragment = new NewestLiveFragment();
    CareAboutLiveFragment mCareAboutLiveFragment = new CareAboutLiveFragment();

    /**
     * The order must match TITLE: index 0 is hot, 1 is newest, and 2 is the follow page, which is
     * added only when the video chat flag is on.
     */
    private void initFragment() {
        mFragmentList.clear();
        mFragmentList.add(mHotLiveFragment);
        mFragmentList.add(mNewestLiveFragment);
        if (mShowVideoChatTab) {
            mFragmentList.add(mCareAboutLiveFragment);
        }
    }

    @Override
    public void verifyChangeIcon() {
        // Replaces the search icon only when dynamic icons are active and the search icon has been
        // downloaded; a null 70 by 70 bitmap leaves the current icon in place.
        if (DynamicIconHelper.isActiveOn()) {
            //动态图标开关
            if (DynamicIconHelper.isHomepageSearchDownLoad()) {
                searchBitmap = DynamicIconHelper.getIconBitmap(DynamicIconHelper.FILEPATH_HOMEPAGE_SEARCH_DEFAULT, 70, 70);
                if (searchBitmap != null) {
                    mSearchBtn.setImageBitmap(searchBitmap);
                }
            }
        }
    }

    private SexFilterDialogFragment sexFilterDialogFragment;
    private final String FILTER_SEX_FRAGMENT_TAG = "SexFilterDialogFragment";

    public void searchFriend() {
        FragmentIntent fragmentIntent = new FragmentIntent(SearchFriendFragment.class);
        fragmentIntent.putInt("searchFriendType", 4096);
        startFragmentForResult(fragmentIntent, SEARCH_ADD_FRIEND_REQUEST_CODE);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        // Any result for the search request, whatever its resultCode, sends the user back to the
        // hot tab.
        if (requestCode == SEARCH_ADD_FRIEND_REQUEST_CODE) {
            goHotLive();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes mFragmentList, so that list must hold the pages in the adapter's order.
        HomePageListBaseFragment f = mFragmentList.get(position);
        f.showTitleNavigationBar();
        // Only a HotVideoLiveFragment page shows the filter button; every other page shows the
        // rank button instead.
        if (f instanceof HotVideoLiveFragment) {
            binding.filterBtn.setVisibility(View.VISIBLE);
            binding.iconRank.setVisibility(View.GONE);
        } else {
            binding.iconRank.setVisibility(View.VISIBLE);
            binding.filterBtn.setVisibility(View.GONE);
        }
        changeTitle(position);
        // Positions above 2 log nothing.
        switch (position) {
            case 0:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_hot");
                break;
            case 1:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_new");
                break;
            case 2:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_1v1");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /******************************* 事件的绑定操作 ********************************/
    @Subscribe
    public void onEvent(GoHotLiveListPageEvent goHotLiveListPageEvent) {
        // Delegates to goHotLive, the same path used after a friend search.
        goHotLive();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initFilterEvent() {
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFriend();
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "hot_search");
            }
        });
    }

    @Override
    public void goHotLive() {
        mFragmentVp.setCurrentItem(0);
    }

    /************************ view 检查接口 ****************************/

    public boolean titleNavigationBarIsShow() {
        // True if any page reports its title bar as shown; an empty list gives false.
        for (HomePageListBaseFragment fragment : mFragmentList) {
            if (fragment.titleNavigationBarIsShow()) {
                return true;
            }
        }
        return false;
    }

    public void showTitleNavigationBar() {
        // Only the pages that are currently visible are asked to show their bar.
        for (HomePageListBaseFragment fragment : mFragmentList) {
            if (fragment.isVisible()) {
                fragment.showTitleNavigationBar();
            }
        }
    }

    private void changeTitle(int index) {
        // Resets all three text tabs to gray with hidden markers, then highlights only the
        // selected one; an index outside 0 to 2 leaves all three reset.
        imgCare.setVisibility(View.GONE);
        imgNews.setVisibility(View.GONE);
        imgHot.setVisibility(View.GONE);
        tvCare.setTextColor(ResourceUtils.getColor(R.color.gray_a3));
        tvNews.setTextColor(ResourceUtils.getColor(R.color.gray_a3));
        tvHot.setTextColor(ResourceUtils.getColor(R.color.gray_a3));
        switch (index) {
            case 0:
                tvHot.setTextColor(ResourceUtils.getColor(R.color.black5));
                imgHot.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvNews.setTextColor(ResourceUtils.getColor(R.color.black5));
                imgNews.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCare.setTextColor(ResourceUtils.getColor(R.color.black5));
                imgCare.setVisibility(View.VISIBLE);
                break;
        }
    }
}
