/*
 * Shows a three-tab pager of live-list pages under a tab strip, with a sex-filter button and a
 * friend-search button. Subclasses choose the pages by filling mFragmentList in initFragment.
 * initView wires things in order: adapter, initFragment, pager adapter, page listener, then the
 * tab strip. Tab clicks and swipes both move the pager, and onPageSelected tells the newly shown
 * page to show its title bar. The filter dialog is created once and is pointed at the current page
 * each time it opens.
 */
package com.ixnetor.community.ui.biz.singlelive.base.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseContainerLayoutBinding;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.biz.livelist.fragment.HomePageListBaseFragment;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The fragment is itself the pager's page-change listener; only onPageSelected does any work.
 */
public abstract class SingleLiveContainerFragment extends YzBaseFragment<FragmentSingleLiveBaseContainerLayoutBinding, NullModel, NullPresenter> implements ViewPager.OnPageChangeListener {
    private ViewPager                      mFragmentVp;
    private MagicIndicator                 mMagicIndicator;
    private FragmentVpAdapter              mFragmentAdapter;
    /**
     * Pages in tab order. Index i here must match title i in TITLES, because clicking tab i
     * selects pager item i.
     */
    protected List<HomePageListBaseFragment> mFragmentList = new ArrayList<>();
    private SexFilterDialogFragment        sexFilterDialogFragment;
    /**
     * Tab labels are read from string resources when the instance is built, and their count of
     * three sets the number of tabs through getCount.
     */
    private final String[] TITLES = new String[]{
            ResourceUtils.getString(R.string.hot_live), ResourceUtils.getString(R.string.newest), ResourceUtils.getString(R.string.follow)};
    /**
     * Request code that searchFriend passes to startFragmentForResult so the search page's result
     * can be recognised.
     */
    public final int SEARCH_ADD_FRIEND_REQUEST_CODE=1004;
    //性别筛选弹出框的tag
    private final String FILTER_SEX_FRAGMENT_TAG="SexFilterDialogFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_live_base_container_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        mFragmentVp = binding.fragmentVp;
        mMagicIndicator = binding.magicIndicator1;

        //设置适配器
        mFragmentAdapter = new FragmentVpAdapter<HomePageListBaseFragment>(fragmentManager, mFragmentList);
        // initFragment runs after the adapter is built on mFragmentList and before the pager is
        // given that adapter, so the list is filled before the pager first uses it.
        initFragment();
        mFragmentVp.setAdapter(mFragmentAdapter);
        mFragmentVp.addOnPageChangeListener(this);
        //初始化顶部导航
        initMagicIndicator();
        mFragmentVp.getCurrentItem();
        //性别筛选弹出框
        sexFilterDialogFragment=SexFilterDialogFragment.newInstance();
        //性别筛选
        binding.filterBtn.setOnClickListener(v -> {
            // Asks the adapter for the page now shown and casts it to SingleLiveBaseFragment, so
            // every page must be of that type or the click throws ClassCastException; the dialog
            // is re-targeted at that page on every click.
            SingleLiveBaseFragment fragment = (SingleLiveBaseFragment) mFragmentAdapter.instantiateItem(mFragmentVp, mFragmentVp.getCurrentItem());
            sexFilterDialogFragment.setSexFilterInter(fragment);
            sexFilterDialogFragment.show(fragmentManager,FILTER_SEX_FRAGMENT_TAG);
        });
        //添加好友
        binding.ibHomeSearchFriend.setOnClickListener(v -> searchFriend());
        LogUtils.debug("-------SingleLiveContainerFragment-------initView()---");
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    //初始化顶部导航
    private void initMagicIndicator() {
        List<String> titleList = Arrays.asList(TITLES);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setNormalColor(getResColor(R.color.home_page_tab_norma_colort));
                titleView.setSelectedColor(getResColor(R.color.white));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.size_normal_15sp));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                DensityUtil.dip2px(getContext(), 28);
                DensityUtil.dip2px(getContext(), 15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click jumps to the pager item with the same index, which is why
                        // title order and page order must agree.
                        mFragmentVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // If the icon fails to decode, null is returned in place of an indicator.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
                IconIndicator iconIndicator = null;
                if (bmp != null) {
                    iconIndicator = new IconIndicator(context, bmp);
                    iconIndicator.setmYOffset(bmp.getHeight());
                }
                return iconIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mFragmentVp);
        // With three pages, a limit of 2 keeps both other pages alive from any position; on page
        // 0, for example, pages 1 and 2 are retained.
        mFragmentVp.setOffscreenPageLimit(2);
    }

    /**
     * Subclasses add their pages to mFragmentList here; initView calls this once.
     */
    protected abstract void initFragment();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Casts the current page to HomePageListBaseFragment so it can show its title bar once it
        // is selected.
        HomePageListBaseFragment fragment = (HomePageListBaseFragment) mFragmentAdapter.instantiateItem(mFragmentVp, mFragmentVp.getCurrentItem());
        fragment.showTitleNavigationBar();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public void searchFriend() {
        FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
        intent.putInt("searchFriendType", 4096);
        startFragmentForResult(intent, SEARCH_ADD_FRIEND_REQUEST_CODE);
    }

    /**
     * Callback pair for sex filtering: getSexType reads the current choice and sexFilter applies a
     * new one.
     */
    public interface SexFilterInter{
        void sexFilter(int sexType);
        int getSexType();
    }
}
