/*
 * Runs the friend search screen, choosing between a paged remote search and an offset-based local
 * search, and gathers results in the public friendList that the view renders. Remote pages advance
 * currentPage from 1, and local pages advance position by 20 each time; neither is reset in
 * goSearchFriend. New results are merged through setRequestData, which drops duplicates while
 * keeping order. A separate call loads the hot-search list.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchFriendPresenter extends SearchFriendContract.Presenter {

    private boolean getData;

    /**
     * Shared with the view, which is told to refresh after every change to it.
     */
    public List<SearchFriendListBean.DataBean> friendList = new ArrayList<>();
    public int currentPage = 1;
    public int position = 0;

    public void goSearchFriend(String keyword, final int searchFriendType) {
        // A "%" keyword clears the list and shows the no-data hint, but because it is non-empty it
        // still goes on to run the search below.
        if ("%".equals(keyword)) {
            friendList.clear();
            view.notifyDataSetChanged();
            view.noDataHint();
        }
        // Because getData is reset just before the check, the condition reduces to a non-empty
        // keyword test.
        getData = false;
        if (!StringUtils.isEmpty(keyword) && !getData) {
            getData = true;
            view.setGettingDataText(getContext().getString(R.string.be_being_search) + " \"" + keyword + "\"");
            // Type 4096 selects the remote search; every other value searches the local store.
            if (searchFriendType == 4096) {
                ////网络搜索
                model.getWebSearchAddFriendList(keyword, AccountInfoUtils.getCurrentCityCode(), currentPage)
                    .subscribeUiHttpRequest(new WebSearchAddFriendListCallBack(keyword));
            } else {
                ////本地搜索
                model.getLocalSearchFriendList(keyword,position)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new LocalSearchAddFriendListCallBack(keyword));
            }
        } else {
            if (!friendList.isEmpty()) {
                friendList.clear();
            }
            view.notifyDataSetChanged();
            view.showTips();
        }
    }

    /**
     * 数据处理
     *
     * @param result
     */
    public void setRequestData(SearchFriendListBean result) {
        // Appends the new page, then rebuilds the list through a LinkedHashSet, which drops later
        // duplicates by DataBean equality and keeps first-seen order; for example, [A, B] plus [B,
        // C] becomes [A, B, C] when the two B entries are equal.
        Set<SearchFriendListBean.DataBean> dataSet = new LinkedHashSet<SearchFriendListBean.DataBean>();
        friendList.addAll(result.getData());
        dataSet.addAll(friendList);
        friendList.clear();
        friendList.addAll(dataSet);
        view.notifyDataSetChanged();
    }

    public void getHotSearchList() {
        model.getHotSearchList().subscribeUiHttpRequest(new HotSearchListCallBack());
    }

    private class WebSearchAddFriendListCallBack extends RxCallbackSubscriber<SearchFriendListBean> {
        private String keyword;

        public WebSearchAddFriendListCallBack(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public void onSuccess(SearchFriendListBean result) {
            // The keyword is stored statically on the bean class, not on this result.
            SearchFriendListBean.setKeyword(keyword);
            view.goneFooterView();
            if (result.httpRequestHasData()) {
                getData = false;
                // Page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    friendList.clear();
                }
                if (result.getData() == null || result.getData().isEmpty()) {
                    // An empty later page means the end was reached; an empty first page means no
                    // match, so the hint is shown and the input is focused again.
                    if (currentPage != 1) {
                        view.showNoMore();
                    }
                    if (currentPage == 1) {
                        view.noDataHint();
                        view.editTextGotFocus();
                    }
                    view.notifyDataSetChanged();
                } else {
                    setRequestData(result);
                    currentPage++;
                }
            } else {
                result.toastDetail();
            }
        }

        @Override
        public void onComplete() {
            getData = false;
        }

        @Override
        public void onFailed(int code, String msg) {
            toastDetail(code, msg);
            view.showGetDataFail();
        }
    }

    private class LocalSearchAddFriendListCallBack extends RxSubscriber<SearchFriendListBean> {
        private String keyword;

        public LocalSearchAddFriendListCallBack(String keyword) {
            // Passes the inherited manage field to the base subscriber.
            super(manage);
            this.keyword = keyword;
        }

        @Override
        public void onNext(SearchFriendListBean result) {
            view.goneFooterView();
            SearchFriendListBean.setKeyword(keyword);
            // Offset 0 marks a fresh local search, as page 1 does on the remote path.
            if (position == 0) {
                friendList.clear();
            }
            if (result.getData() == null || result.getData().isEmpty()) {
                if (position != 0) {
                    view.showNoMore();
                }
                if (position == 0) {
                    view.noDataHint();
                    view.editTextGotFocus();
                }
                view.notifyDataSetChanged();
            } else {
                setRequestData(result);
                // The next local query starts 20 entries further on.
                position = position + 20;
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {

        }
    }

    private class HotSearchListCallBack extends RxCallbackSubscriber<HotSearchListBean> {

        @Override
        public void onSuccess(HotSearchListBean result) {
            if (result.httpRequestHasData()) {
                // A successful response with a null or empty list hides the hot-search area
                // instead of showing it empty.
                if (result.getHotSearchList() != null && !result.getHotSearchList().isEmpty()) {
                    view.showHotSearchList(result.getHotSearchList());
                } else {
                    view.hideHotSearch();
                }
            } else {
                result.toastDetail();
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            toastDetail(code, msg);
            view.hideHotSearch();
        }
    }
}
