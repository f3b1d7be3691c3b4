/*
 * Shared base for home-page list fragments that show live entries in a RecyclerView with
 * pull-to-refresh and auto load-more. Refresh and load-more gestures call the presenter, which
 * reports back through the View callbacks. These callbacks rewrite or extend mDataList and notify
 * mAdapter, so a subclass must assign mAdapter (and mLayoutManager) before the first result
 * arrives. While the list scrolls, the fragment adds up scroll distances and hides or shows the
 * parent's top title bar and the activity's bottom bar through
 * HomePageTitleBarNavigationBarHelper. The bar heights are measured once, on the first pre-draw.
 * The bars are looked up from the parent fragment's view and the activity's decor view, so both
 * must already exist by initView.
 */
package com.ixnetor.community.ui.biz.singlelive.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader;
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.helper.HomePageTitleBarNavigationBarHelper;
import com.ixnetor.community.ui.biz.livelist.fragment.HomePageListBaseFragment;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.biz.singlelive.videolive.fragment.SingleUserInfoFragment;
import com.ixnetor.community.ui.widget.MainFragmentBottomView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleLiveBaseFragment<T extends FragmentSingleLiveBaseLayoutBinding, M extends SingleLiveContract.Model, P extends SingleLiveContract.Presenter>
        extends
        HomePageListBaseFragment<T, M, P>
        implements
        ScrollableHelper.ScrollableContainer, SingleLiveContract.View, SingleLiveContainerFragment.SexFilterInter {

    /**
     * Static, so the value is shared by every instance of every subclass.
     */
    protected static int sCurrentSexType = 0;
    protected final int SINGLE_COLUMN = 1;
    protected final int MULTI_COLUMN = 2;
    protected final int VIDEO_LIVE = 0;
    protected final int VOICE_LIVE = 1;
    protected RecyclerView.Adapter                mAdapter;
    protected RecyclerView.LayoutManager          mLayoutManager;
    protected TwinklingRefreshLayout              mRefreshLayout;
    protected DefualtLayoutView                   commonEmptyView;
    protected YzImageView                         mColumnChange;
    protected RecyclerView                        mRecyclerView;
    protected List<RespSingleLiveBean.ResultsBean> mDataList             = new ArrayList<>();
    private   MainFragmentBottomView mainFragmentBottomView;
    protected List<View>                          mTitleList             = new ArrayList<>();
    protected List<View>                          mBottomTitleList       = new ArrayList<>();
    //-------------------------状态栏相关---------------------------

    protected RecyclerViewHeader mRecyclerViewHeader;

    protected HomePageTitleBarNavigationBarHelper mTitleNavigationBarHelper;

    /**
     * Both heights stay 0 until initHeight reads them after layout. Before that, scrollUp compares
     * against 0, and any upward scroll hides the bars.
     */
    protected int            mBottomBarHeight       = 0;
    private   View           mBottomBar;
    protected int            mTitleBarHeihgt        = 0;
    private   View           mTopTitleBar_1;
    protected int            mScrollUpDis           = 0;
    protected int            mScrollDownDis         = 0;
    /**
     * Downward scroll, in pixels, that must build up before the bars are shown again.
     */
    protected int            mDownThreshold = 20;
    protected RecyclerView.ItemDecoration mItemDecoration;
    private boolean                       mIsMeasure     = false;
    private int                           mScrollDis     = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_live_base_layout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header below attaches to mRecyclerView, so initView must have set that field by the
        // time super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        final ViewTreeObserver observer = view.getViewTreeObserver();
        // Views have no height until laid out. A pre-draw callback runs after layout, so it reads
        // real sizes. mIsMeasure limits the read to the first pass, and returning true lets each
        // draw go ahead.
        observer.addOnPreDrawListener(() -> {
            if (!mIsMeasure) {
                initHeight();
                mIsMeasure = true;
            }
            return true;
        });
        mRecyclerViewHeader = binding.recyclerviewHeader;
        mRecyclerViewHeader.attachTo(mRecyclerView);
        return view;
    }

    private void initHeight() {
        if (mTitleBarHeihgt == 0 || mBottomBarHeight == 0) {
            mBottomBarHeight = mBottomBar.getHeight();
            mTitleBarHeihgt = mTopTitleBar_1.getHeight();
        }
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        mRecyclerView = binding.recyclerview;
        commonEmptyView = binding.emptyView;
        mRefreshLayout = binding.voiceLiveFreshLayout;
        mColumnChange = binding.columnChangeBtn;
        mRefreshLayout.getParent().requestDisallowInterceptTouchEvent(true);
        // mBottomBar and mainFragmentBottomView look up the same id in the decor view. The second
        // reference is typed so that setIntercept can be called during scrolls.
        mBottomBar = getActivity().getWindow().getDecorView().findViewById(R.id.face_page_bottom_layout);
        mTopTitleBar_1 = getParentFragment().getView().findViewById(R.id.live_page_top_titlebar);
        // The empty listeners make both bars clickable, so taps on them are consumed and do not
        // reach the list beneath.
        mTopTitleBar_1.setOnClickListener(v->{});
        mBottomBar.setOnClickListener(v->{});
        mainFragmentBottomView = getActivity().getWindow().getDecorView().findViewById(R.id.face_page_bottom_layout);
        mTitleList.add(mTopTitleBar_1);
        mBottomTitleList.add(mBottomBar);
        mTitleNavigationBarHelper = new HomePageTitleBarNavigationBarHelper(mTitleList, mBottomTitleList);

        //刷新相关
        mRefreshLayout.setHeaderView(new YzHeaderView(getContext()));
        mRefreshLayout.setBottomView(new YzFooterView(getContext()));
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(true);
        mColumnChange.setOnClickListener(v -> {
            changeColumn();
        });
        mRecyclerView.addOnScrollListener(new MyScrollerListener());
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                onRefreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                onLoadMoreData();
            }
        });
        initEmptyView(commonEmptyView);
        // Starts the first load as soon as the views are wired. The results arrive through
        // refreshDataSuc, refreshDataFail or refreshException.
        onRefreshData();
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    protected void onRefreshData() {
        presenter.refreshData();
    }

    protected void onLoadMoreData() {
        presenter.loadMoreData();
    }

    @Override
    public void refreshDataSuc(RespSingleLiveBean result) {
        // Resets the empty view first, because refreshException may have switched it to the
        // no-network state. The list is cleared so a refresh replaces the old entries instead of
        // adding to them.
        initEmptyView(commonEmptyView);
        mDataList.clear();
        if (result.getResults() == null || result.getResults().size() == 0) {
            commonEmptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setLoadingMore(true);
        } else {
            commonEmptyView.setVisibility(View.GONE);
            mRefreshLayout.setLoadingMore(false);
            mDataList.addAll(result.getResults());
        }
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefreshing(true);
    }

    @Override
    public void refreshDataFail(String msg) {
        YzToastUtils.show(msg);
        mRefreshLayout.finishRefreshing(false);
    }

    @Override
    public void refreshException(String msg) {
        YzToastUtils.show(msg);
        commonEmptyView.noNetWork();
        emptyNotify();
        mRefreshLayout.finishRefreshing(false);
    }

    private void emptyNotify() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreSuc(RespSingleLiveBean result) {
        // A null response or null results adds nothing, but the footer is still closed with
        // LOAD_SUCCESS.
        if (result != null && result.getResults() != null) {
            mDataList.addAll(result.getResults());
            mAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    @Override
    public void loadMoreFail(String msg) {
        YzToastUtils.show(msg);
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }


    @Override
    public void itemClick(int position) {
        // position indexes mDataList, which must be the same list the adapter shows.
        RespSingleLiveBean.ResultsBean resultsBean = mDataList.get(position);
        SingleUserInfoFragment.launch(this, "" + resultsBean.getUid());
    }

    protected abstract void initEmptyView(DefualtLayoutView commonEmptyView);

    @Override
    public void showTitleNavigationBar() {
        // The helper is created in initView, so calls made before that do nothing.
        if (mTitleNavigationBarHelper != null) {
            mTitleNavigationBarHelper.show(mTitleList, mBottomTitleList);
        }
    }
    /**
     * While the list is dragged or settling, the bottom view is told to intercept. When the list
     * goes idle, interception is switched off again.
     */
    class MyScrollerListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    mainFragmentBottomView.setIntercept(true);
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    mainFragmentBottomView.setIntercept(false);
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mScrollDis += dy;
            // A positive dy means the content moves up. A dy of 0 takes the scrollDown path, which
            // resets the upward total.
            if (dy > 0) {
                scrollUp(dy);
            } else {
                scrollDown(dy);
            }
        }
    }

    /**
     * Each direction resets the other's total, so only an unbroken run counts. For example, with a
     * title height of 120, upward steps of 50, 50 and 30 total 130, which is above 120, so the
     * bars hide.
     */
    protected void scrollUp(int dy) {
        mScrollDownDis = 0;
        mScrollUpDis += dy;
        if (mScrollUpDis > mTitleBarHeihgt) {
            mTitleNavigationBarHelper.hide(mTitleBarHeihgt, mBottomBarHeight, mTitleList, mBottomTitleList);
        }
    }

    /**
     * dy is negative here, so the total is compared by its absolute value. For example, steps of
     * -10 and -15 total -25, and 25 is above 20, so the bars show again.
     */
    protected void scrollDown(int dy) {
        mScrollUpDis = 0;
        mScrollDownDis += dy;
        if (Math.abs(mScrollDownDis) > mDownThreshold) {
            mTitleNavigationBarHelper.show(mTitleList, mBottomTitleList);
        }
    }

    /**
     * The base version only brings the bars back. Subclasses can override it to switch between
     * SINGLE_COLUMN and MULTI_COLUMN.
     */
    protected void changeColumn(){
        showTitleNavigationBar();
    }
}
