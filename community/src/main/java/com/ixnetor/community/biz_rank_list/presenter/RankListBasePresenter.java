/*
 * Holds the paging state and result handling shared by rank-list presenters. Subclasses send
 * requests using page and pass the results to these helpers, which choose the view callback. Page
 * starts at 1 and reload resets it. Each non-empty result advances it, so the next loadMore asks
 * for the following page.
 */
package com.ixnetor.community.biz_rank_list.presenter;

import com.ixnetor.community.biz_rank_list.contract.RankListBaseContract;

import java.util.List;

public abstract  class RankListBasePresenter <M extends RankListBaseContract.Model,V extends RankListBaseContract.View,B>extends RankListBaseContract.AbstractPresenter<M,V>{
    protected int page = 1;

    public void reload() {
        page = 1;
    }

    public void loadMore() {

    }

 protected void refreshSuccess(List<B>entity){
        // Null and empty lists are treated alike and leave page unchanged, so a retry asks for the
        // same page again.
        if (entity == null || entity.isEmpty()) {
            refreshEmptyData();
        } else {
            ++page;
            view.displayRefreshComplete();
            view.displayRefreshData(entity);
        }
    }
    protected void refreshEmptyData(){
        view.displayEmptyData();
    }

    protected void refreshFaile(){
        view.displayNetError();
    }

    protected void loadMoreSuccess(List<B> entity){
        if (entity == null || entity.isEmpty()) {
            loadMoreEmptyData();

        } else {
            page++;
            view.displayLoadMoreComlete();
            view.displayLoadMoreSuccess(entity);
        }
    }
    protected void loadMoreEmptyData(){
        view.displayLoadMoreEmptyData();
    }

    protected void loadMoreFaile(){
        view.displayLoadMoreFaile();
    }


}
