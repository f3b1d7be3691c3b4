/*
 * Shows the hot voice-live list with a banner header above a grid of one or two columns. The user
 * can switch the column count, and the choice is kept in shared preferences. The item adapter is
 * wrapped in a HeaderAndFooterWrapper, and onAddBanner places the generated banner as its only
 * header. Banner auto-scroll follows the fragment's resume, pause and hidden state. Vertical
 * scrolls and column changes are passed on to a ColumnControlHelper.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.helper.ColumnControlHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecorationAll;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;
import com.ixnetor.community.ui.biz.livelist.listener.BannerDisplayListener;
import com.ixnetor.community.ui.biz.singlelive.voicelive.adapter.HotVoiceLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.HotVoiceLiveContract;
import com.ixnetor.community.ui.biz.singlelive.voicelive.model.HotVoiceLiveModel;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.HotVoiceLivePresenter;
import com.ixnetor.community.util.BannerGenerateUtils;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class HotVoiceLiveFragment extends VoiceLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, HotVoiceLiveModel, HotVoiceLivePresenter> implements ViewPager.OnPageChangeListener,BannerDisplayListener, HotVoiceLiveContract.View, AutoScrollViewPager.OnPageClickListener {

    /**
     * Builds the banner and runs its auto-scroll. This fragment is passed to it three times as a
     * listener.
     */
    private BannerGenerateUtils bannerGenerateUtils = new BannerGenerateUtils();
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private HotVoiceLiveAdapter mInnerAdapter;
    /**
     * Preference key for the saved span count. 1 gives a single column, and any other stored value
     * gives two.
     */
    private final String COLUMN_COUNT_KEY = "voice_live_column_key";
    private ColumnControlHelper mColumnControlHelper;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Two-span divider. During setup it is added only for the two-column layout; later column
        // changes hand it to the column helper.
        mItemDecoration = new GridDecorationAll(2, getContext(), R.drawable.item_recyclerview_divider_newest_white, true);
        mInnerAdapter = new HotVoiceLiveAdapter(presenter, mDataList);
        // The wrapper becomes mAdapter, so the recycler view shows the banner header ahead of the
        // items held by mInnerAdapter.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(mInnerAdapter);
        mAdapter = headerAndFooterWrapper;
        // Requested only after the wrapper exists, because onAddBanner does nothing while
        // headerAndFooterWrapper is null.
        bannerGenerateUtils.generateBannerHeader(getContext(), this, this, this);
        // Defaults to 1 when nothing is saved, so a first run shows one column. For example, a
        // saved 2 builds a two-span grid and adds the divider.
        int value = SharedPrefUtils.readInt(COLUMN_COUNT_KEY, 1);
        if (1 == value) {
            mLayoutManager = new GridLayoutManager(getContext(), 1, LinearLayoutManager.VERTICAL, false);
            mInnerAdapter.setmColumn(1);
        } else {
            mLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.addItemDecoration(mItemDecoration);
            mInnerAdapter.setmColumn(2);
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Created last, once the layout manager and recycler view it receives are set.
        mColumnControlHelper = new ColumnControlHelper(mColumnChange, mLayoutManager, mRecyclerView);
    }


    @Override
    protected void initEmptyView(DefualtLayoutView commonEmptyView) {

    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // The banner is requested again on every refresh. onAddBanner removes the old headers
        // first, so banners do not pile up.
        bannerGenerateUtils.generateBannerHeader(getContext(), this, this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerGenerateUtils.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerGenerateUtils.startAutoScroll();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            bannerGenerateUtils.stopAutoScroll();
        } else {
            bannerGenerateUtils.startAutoScroll();
        }
    }

    @Override
    public void onAddBanner(View mBannerView) {
        // Skips a banner callback that arrives before initView has created the wrapper.
        if (null != headerAndFooterWrapper) {
            headerAndFooterWrapper.removeAllHeaders();
            headerAndFooterWrapper.addHeaderView(mBannerView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        bannerGenerateUtils.setBannerDotLayoutViewSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageClick(AutoScrollViewPager viewPager, int position) {
        bannerGenerateUtils.onPageClick(this, position, this);
    }

    @Override
    protected void scrollUp(int dy) {
        super.scrollUp(dy);
        mColumnControlHelper.scrollUp(dy);
    }

    @Override
    protected void scrollDown(int dy) {
        super.scrollDown(dy);
        mColumnControlHelper.scrollDown(dy);
    }

    @Override
    protected void changeColumn() {
        super.changeColumn();
        // The span count read here is still the old one. A span count of 1 moves the adapter and
        // the saved value to 2, and 2 moves both to 1. Only after that does the helper receive the
        // decoration and adapter.
        if (mLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) mLayoutManager);
            if (gridLayoutManager.getSpanCount() == 1) {
                mInnerAdapter.setmColumn(2);
                SharedPrefUtils.write(COLUMN_COUNT_KEY, 2);
            } else if (gridLayoutManager.getSpanCount() == 2) {
                mInnerAdapter.setmColumn(1);
                SharedPrefUtils.write(COLUMN_COUNT_KEY, 1);
            }
        }
        mColumnControlHelper.changeColumn(mItemDecoration, mAdapter);
    }
}
