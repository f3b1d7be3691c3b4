/*
 * Shows the hot video live list in a grid that switches between two columns and one, with the
 * title bar made visible. HotVideoLiveAdapter binds the rows inside a HeaderAndFooterWrapper, so a
 * banner view can sit above them as a header. Scroll deltas and column toggles reach
 * ColumnControlHelper after the base fragment handles them, and each toggle saves the new column
 * count in shared preferences. Refresh, load more, item clicks and the rank and search buttons
 * each log an event through TalkingDataHelper.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.helper.ColumnControlHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;
import com.ixnetor.community.ui.biz.livelist.listener.BannerDisplayListener;
import com.ixnetor.community.ui.biz.ranklist.fragment.VideoRankFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.singlelive.base.fragment.SexFilterDialogFragment;
import com.ixnetor.community.ui.biz.singlelive.videolive.adapter.HotVideoLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.videolive.model.HotVideoLiveModel;
import com.ixnetor.community.ui.biz.singlelive.videolive.presenter.HotVideoLivePresenter;
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.HotVoiceLiveContract;

import java.util.HashMap;
import java.util.Map;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

/**
 * * @Description 首页 热门视频直播
 */
public class HotVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding,
        HotVideoLiveModel, HotVideoLivePresenter> implements ViewPager.OnPageChangeListener, BannerDisplayListener, HotVoiceLiveContract
        .View, AutoScrollViewPager.OnPageClickListener {

    /**
     * Holds the same object as mAdapter. It is kept under its own type so that banners can be set
     * as headers.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * The inner adapter that binds rows. Its column count is set to 2 at start and flipped in
     * changeColumn to stay in step with the grid's span count.
     */
    private HotVideoLiveAdapter mInnerAdapter;

    /**
     * The request code that searchFriend uses when it opens the friend search screen for a result.
     */
    public final int SEARCH_ADD_FRIEND_REQUEST_CODE = 1004;

    /**
     * Created in initView, so scroll and column callbacks need initView to have run first.
     */
    private ColumnControlHelper mColumnControlHelper;
    /**
     * The preferences key that changeColumn writes with the new column count, either 1 or 2.
     */
    private final String COLUMN_COUNT_KEY = "video_live_column_key";
    private SexFilterDialogFragment sexFilterDialogFragment;
    private final String FILTER_SEX_FRAGMENT_TAG = "SexFilterDialogFragment";

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        binding.rlTitlebar.setVisibility(View.VISIBLE);
        // Registers the now-visible title bar in the inherited mTitleList.
        mTitleList.add(binding.rlTitlebar);
        mInnerAdapter = new HotVideoLiveAdapter(presenter, mDataList);
        // mAdapter and headerAndFooterWrapper refer to the same wrapper. The RecyclerView gets the
        // wrapper, not mInnerAdapter.
        mAdapter = headerAndFooterWrapper = new HeaderAndFooterWrapper(mInnerAdapter);
        mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        // The grid starts with 2 spans and the adapter with 2 columns, so the two agree from the
        // start.
        mInnerAdapter.setmColumn(2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Built after the layout manager and the RecyclerView, because both are passed in.
        mColumnControlHelper = new ColumnControlHelper(null, mLayoutManager, mRecyclerView);
        sexFilterDialogFragment = SexFilterDialogFragment.newInstance();
        binding.filterBtn.setOnClickListener(v -> {
        });
        binding.imgRank.setOnClickListener(v -> {
            // Logs the rank event before opening the video rank screen.
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_rank");
            startFragment(VideoRankFragment.class);
        });
        binding.ibHomeSearchFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the friend search first, then logs the search event.
                searchFriend();
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "hot_search");
            }
        });
    }

    @Override
    protected void initEmptyView(DefualtLayoutView commonEmptyView) {
        if (commonEmptyView != null) {
            commonEmptyView.setEmptyResource(R.mipmap.homepage_singlelive_hot_list_empty_placeholder);
            commonEmptyView.setTipsContent(getString(R.string.video_live_hot_empty_notice_version2));
            commonEmptyView.setBtnContent(getString(R.string.switch_on_private_live));
            // The empty view's button opens the settings screen.
            commonEmptyView.setBtnOnClick(v -> {
                startFragment(SettingFragment.class);
            });
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // The event is logged only after the base refresh has been started, and load more below
        // follows the same order.
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_refresh");
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_more");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void itemClick(int position) {
        super.itemClick(position);
        // position indexes mDataList directly and is sent as rank together with that item's uid. A
        // position outside the list throws IndexOutOfBoundsException.
        Map<String, Integer> map = new HashMap<>();
        map.put("rank", position);
        map.put("id", mDataList.get(position).getUid());
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_userhomepage", "", map);
    }

    //add banner  in recycler view
    @Override
    public void onAddBanner(View view) {
        // Before initView the wrapper is null, so the banner is dropped. Removing all headers
        // first makes each call replace the banner instead of stacking another header.
        if (headerAndFooterWrapper != null) {
            headerAndFooterWrapper.removeAllHeaders();
            headerAndFooterWrapper.addHeaderView(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageClick(AutoScrollViewPager view, int position) {

    }

    @Override
    protected void scrollUp(int dy) {
        super.scrollUp(dy);
        // Passes the same dy the base fragment handled on to the column helper, and scrollDown
        // does the same.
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
        // The toggle reads the current span: span 2 sets the adapter to 1 column and saves 1, and
        // span 1 sets 2 and saves 2. Any other span, or a non-grid layout manager, changes neither
        // the adapter nor the saved value.
        if (mLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            if (gridLayoutManager.getSpanCount() == 1) {
                mInnerAdapter.setmColumn(2);
                SharedPrefUtils.write(COLUMN_COUNT_KEY, 2);
            } else if (gridLayoutManager.getSpanCount() == 2) {
                mInnerAdapter.setmColumn(1);
                SharedPrefUtils.write(COLUMN_COUNT_KEY, 1);
            }
        }
        // Runs even when no toggle happened above, passing the item decoration and the wrapper
        // adapter.
        mColumnControlHelper.changeColumn(mItemDecoration, mAdapter);
    }

    public void searchFriend() {
        FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
        // searchFriendType is set to 4096, and the result comes back under
        // SEARCH_ADD_FRIEND_REQUEST_CODE.
        intent.putInt("searchFriendType", 4096);
        startFragmentForResult(intent, SEARCH_ADD_FRIEND_REQUEST_CODE);
    }
}
