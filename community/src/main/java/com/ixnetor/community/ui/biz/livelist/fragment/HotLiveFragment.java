/*
 * Shows the hot live rooms in a RecyclerView whose adapter is wrapped so that a banner header can
 * sit above the rooms, and lets the user switch between one and two columns. Refresh and load-more
 * go to the presenter, which also builds the banner and hands it back through onAddBanner. The
 * success callbacks then rebuild mRoomEntityList from the base class's mRoomList, leaving out
 * rooms of type 2. That filtered list is what a normal room is opened with, while type 2 rooms
 * open ThemeLiveFragment instead. Banner auto scroll runs only between onResume and onPause.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.ColumnControlHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecorationAll;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;
import com.ixnetor.community.ui.biz.livelist.adapter.HotLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.HotLiveContract;
import com.ixnetor.community.ui.biz.livelist.listener.BannerDisplayListener;
import com.ixnetor.community.ui.biz.livelist.model.HotLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.biz.livelist.presenter.HotLivePresenter;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class HotLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, HotLiveModel, HotLivePresenter>
        implements ViewPager.OnPageChangeListener , HotLiveContract.View, BannerDisplayListener, AutoScrollViewPager.OnPageClickListener {

    /**
     * Span counts used both by the GridLayoutManager and by the adapter's column mode;
     * changeColumn switches between exactly these two values.
     */
    protected final int SINGLE_COLUMN = 1;
    protected final int MULTI_COLUMN = 2;
    private final String GUIDE_FLAG = "guide_flag_key_1";
    /**
     * Preference key under which changeColumn saves the chosen column count.
     */
    private final String COLUMN_KEY = "column_num_hot_live";
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private HotLiveAdapter innerAdapter;
    /**
     * Rooms handed on when a normal room is opened: mRoomList without its type 2 rooms, rebuilt
     * after each successful refresh or load-more and emptied by emptyNotify.
     */
    private List<RoomEntity> mRoomEntityList = new ArrayList<>();
    private ColumnControlHelper mColumnControlHelper;


    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);

        // The wrapper, not the inner adapter, is set on the RecyclerView, so list notifies have to
        // go through headerAndFooterWrapper, as onReFreshSuccess does.
        innerAdapter = new HotLiveAdapter((CommonPresenter) presenter, mRoomList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(innerAdapter);
        mAdapter = headerAndFooterWrapper;
        // Passes this fragment for each listener role. The finished banner view comes back through
        // onAddBanner, which needs headerAndFooterWrapper to be built already.
        presenter.generateBannerHeader(this, this, this);

        mItemDecoration = new GridDecorationAll(2, getContext(), R.drawable.item_recyclerview_divider_newest_white2);
        // Starts with one column, and the adapter is given the same count so that its layout
        // matches the span count that changeColumn later reads.
        mLayoutManager = new GridLayoutManager(getContext(), SINGLE_COLUMN, LinearLayoutManager.VERTICAL, false);
        innerAdapter.setmColumn(SINGLE_COLUMN);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mColumnControlHelper = new ColumnControlHelper(null, mLayoutManager, mRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoScroll in onPause, so the banner scrolls only while the page is
        // resumed.
        presenter.startAutoScroll();
    }


    @Override
    public void onPause() {
        super.onPause();
        presenter.stopAutoScroll();
    }



    @Override
    protected void onRefreshData() {
        presenter.refreshData();
        // The banner is requested again on each refresh; onAddBanner clears the old headers, so
        // the new banner replaces the old one instead of stacking on it.
        presenter.generateBannerHeader(this, this, this);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "hot_refresh");
    }

    @Override
    protected void onLoadMoreData() {
        presenter.loadMoreData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "hot_more");
    }

    @Override
    public void onReFreshSuccess(HomePageRoomDataBean result) {
        super.onReFreshSuccess(result);
        // The notify comes before the success check, so the list redraws even when the request
        // failed; the paging list is rebuilt only on success and otherwise keeps its previous
        // rooms.
        headerAndFooterWrapper.notifyDataSetChanged();
        if (result.httpRequestSuccess()) {
            mRoomEntityList.clear();
            removeThemeLiveData();
        }
    }

    @Override
    public void onLoadMoreSuccess(HomePageRoomDataBean result) {
        super.onLoadMoreSuccess(result);
        if (result.httpRequestSuccess()) {
            // Cleared first because mRoomList is walked in full, so each room is added only once
            // after each load-more.
            mRoomEntityList.clear();
            removeThemeLiveData();
        }
    }

    @Override
    protected void initEmptyView(DefualtLayoutView commonEmptyView) {
        if (commonEmptyView != null) {
            commonEmptyView.setEmptyResource(R.mipmap.homepage_hotlive_empty_placehold);
            commonEmptyView.setTipsContent(getString(R.string.hotlive_list_empty_tips));
            commonEmptyView.setBtnContent(getString(R.string.start_to_live));
            // The empty state offers a button that starts a normal stream from this fragment.
            commonEmptyView.setBtnOnClick(v -> StartStreamFragment.startNormalStreaming(this));
        }
    }

    @Override
    public void onItemClick(View view, int position, Bitmap bitmap) {
        RoomEntity roomEntity = mRoomList.get(position);
        // Rooms of type 2 open ThemeLiveFragment, passing their room id as theme_id and their name
        // as theme_tag, instead of entering a room.
        if (roomEntity.getRoomType() == 2) {
            FragmentIntent fragmentIntent = new FragmentIntent(ThemeLiveFragment.class);
            fragmentIntent.putInt("theme_id", roomEntity.getRoomId());
            fragmentIntent.putString("theme_tag", roomEntity.getRoomName());
            startFragment(fragmentIntent);
        } else {
            // indexOf gives the room's place in the filtered list, not in mRoomList. For mRoomList
            // [A, T, B] with T of type 2, clicking B at position 2 passes [A, B] and index 1.
            BusinessHelper.getInstance().goNormalRoom(this, mRoomList.get(position), null, bitmap, mRoomEntityList, mRoomEntityList.indexOf(mRoomList.get(position)), false);
        }
        // Logged for both kinds of room, after navigation starts.
        talkingData(position, "hot_enterroom");
    }


    @Override
    protected void emptyNotify() {
        super.emptyNotify();
        // When the list empties, the paging list is emptied too, so no stale rooms are handed to a
        // room page.
        mRoomEntityList.clear();
    }


    @Override
    public void onAddBanner(View view) {
        // Removing all headers first keeps at most one banner header, since generateBannerHeader
        // runs both in initView and on every refresh.
        if (headerAndFooterWrapper != null) {
            headerAndFooterWrapper.removeAllHeaders();
            headerAndFooterWrapper.addHeaderView(view);
        }
    }


    /**************************************************
     * AutoScrollViewPager
     ****************************************************/
    @Override
    public void onPageClick(AutoScrollViewPager autoScrollViewPager, int position) {
        presenter.onPageClick(position, this);
    }

    /**************************************************
     * ViewPager
     ****************************************************/
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the banner's dot indicator in step with the page being shown.
        presenter.setBannerDotLayoutViewSelection(position);
    }


    @Override
    protected void scrollUp(int dY) {
        super.scrollUp(dY);
    }

    @Override
    protected void scrollDown(int dY) {
        super.scrollDown(dY);
    }

    @Override
    protected void changeColumn() {
        super.changeColumn();
        // The span count is read before mColumnControlHelper.changeColumn runs, so it still holds
        // the current count, and the adapter and the preference receive the other value: 1 becomes
        // 2 and 2 becomes 1. Any other count leaves both unchanged.
        if (mLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) mLayoutManager;
            if (layoutManager.getSpanCount() == SINGLE_COLUMN) {
                innerAdapter.setmColumn(MULTI_COLUMN);
                SharedPrefUtils.write(COLUMN_KEY, MULTI_COLUMN);
            } else if (layoutManager.getSpanCount() == MULTI_COLUMN) {
                innerAdapter.setmColumn(SINGLE_COLUMN);
                SharedPrefUtils.write(COLUMN_KEY,SINGLE_COLUMN);
            }
        }
        // Runs in every case, after the adapter's column mode has been switched, with the current
        // decoration and the wrapper adapter.
        mColumnControlHelper.changeColumn(mItemDecoration, mAdapter);
    }


    // Keeps only non-theme rooms for in-room paging
    private void removeThemeLiveData() {
        // Appends without clearing, so callers clear mRoomEntityList first; each call walks the
        // whole of mRoomList.
        for (RoomEntity room : mRoomList) {
            if (room.getRoomType() != 2) {
                mRoomEntityList.add(room);
            }
        }
    }
}
