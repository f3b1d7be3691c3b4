/*
 * Shared fragment for rank lists: it binds a RecyclerView and a pull-to-refresh layout, lets
 * subclasses supply the adapter and layout manager, and starts the first load itself. Pull-down
 * and load-more gestures call the presenter's reload and loadMore. The presenter reports back
 * through the View callbacks: refresh results replace the adapter's data and load-more results are
 * appended. The empty state and the network-error state share one lazily built placeholder view.
 */
package com.ixnetor.community.biz_rank_list.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.biz_rank_list.R;
import com.ixnetor.community.biz_rank_list.adapter.RankListBaseAdapter;
import com.ixnetor.community.biz_rank_list.contract.RankListBaseContract;
import com.ixnetor.community.biz_rank_list.databinding.FragmentRankListBaseBizBinding;
import com.ixnetor.community.biz_rank_list.presenter.RankListBasePresenter;
import com.ixnetor.community.biz_rank_list.widget.RefreshHeadView;

import java.util.List;

public abstract class RankListBaseFragment<B,M extends BaseModel,P extends RankListBasePresenter> extends BaseFragment<FragmentRankListBaseBizBinding,M,P> implements RankListBaseContract.View<B> {

    private EasyRefreshLayout easyRefreshLayout;
    private DefualtLayoutView emptyView;
    protected RecyclerView recyclerView;
    protected RankListBaseAdapter<B> adapter;
    private RecyclerView.LayoutManager layoutManager;


    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        recyclerView = binding.recyRankListBase;
        easyRefreshLayout=binding.refreshRankListBase;
        adapter = initAdapter();
        layoutManager = initLayoutManager();
        // The layout manager is set before the adapter binds to the RecyclerView, and both exist
        // before the first reload, so its results have a list to land in.
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
        initRefreshHeadView();
        initEvent();
        // Starts the first load at once, without waiting for a pull gesture.
        presenter.reload();
    }

    @Override
    public void setViewModePresent(Bundle savedInstanceState) {
        super.setViewModePresent(savedInstanceState);
    }

    private void initEvent(){
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                displayLoadmoring();
                presenter.loadMore();
            }

            @Override
            public void onRefreshing() {
                // Shows the spinner before asking the presenter to reload; displayRefreshData or
                // the empty and error callbacks later call refreshComplete to hide it.
                displayRefreshing();
                presenter.reload();
            }
        });
    }

    public abstract RankListBaseAdapter<B> initAdapter();

    public abstract RecyclerView.LayoutManager initLayoutManager();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_base_biz;
    }

    @Override
    public void displayRefreshData(List<B> data) {
        displayRefreshComplete();
        if(adapter!=null){
            // Replaces all rows, so a refresh drops the pages added by earlier load-more calls.
            adapter.setNewData(data);
        }
    }

    public void displayRefreshing(){
        easyRefreshLayout.setRefreshing(true);
    }

    @Override
    public void displayRefreshComplete() {
        easyRefreshLayout.refreshComplete();
    }

    @Override
    public void displayEmptyData() {
        easyRefreshLayout.refreshComplete();
        // One placeholder view is created on first use and reused by the empty and network-error
        // states, which only swap its image and tip text.
        if(emptyView==null){
            emptyView = new DefualtLayoutView(getContext());
        }
        emptyView.setEmptyResource(R.mipmap.icon_no_data_bg);
        emptyView.setTipsContent(ResourceUtils.getString(R.string.rank_emtpy_tips));
        adapter.setEmptyView(emptyView);
        // Clearing the data lets the adapter show the placeholder set just above in place of rows.
        adapter.setNewData(null);

    }

    @Override
    public void displayNetError() {
        easyRefreshLayout.refreshComplete();
        if(emptyView==null){
            emptyView = new DefualtLayoutView(getContext());
        }
        emptyView.setEmptyResource(R.mipmap.icon_no_network_bg);
        emptyView.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
        adapter.setEmptyView(emptyView);
        adapter.setNewData(null);
    }

    public void displayLoadmoring(){

    }

    @Override
    public void displayLoadMoreSuccess(List<B> data) {
        displayLoadMoreComlete();
        if(adapter!=null) {
            // Appends the new page after the existing rows.
            adapter.addData(data);
        }
    }

    @Override
    public void displayLoadMoreEmptyData() {
        // Tells the refresh layout there is nothing more to load.
        easyRefreshLayout.loadNothing();
    }

    @Override
    public void displayLoadMoreComlete() {
        easyRefreshLayout.loadMoreComplete();
    }

    @Override
    public void displayLoadMoreFaile() {
        easyRefreshLayout.loadMoreFail();
    }

    private void initRefreshHeadView(){
        easyRefreshLayout.setRefreshHeadView(new RefreshHeadView(getContext()));
    }
}
