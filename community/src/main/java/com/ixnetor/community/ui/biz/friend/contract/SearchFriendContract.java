/*
 * Declares a friend search screen. The model offers a local search paged by start offset only, a
 * web search paged by start offset and page size, and a hot-search list. The view exposes calls
 * for text, list refresh, footer and no-more states, hints, failures and showing or hiding the hot
 * list.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.SearchFriendListBean;

import java.util.List;

public interface SearchFriendContract {

    interface View extends BaseView {
        void setGettingDataText(String s);

        void notifyDataSetChanged();

        void goneFooterView();

        void editTextGotFocus();

        void noDataHint();

        void showTips();

        void showNoMore();

        void showGetDataFail();

        void showHotSearchList(List<HotSearchListBean.HotSearch> list);

        void hideHotSearch();
    }

    interface Model extends BaseModel {


        ObservableWrapper<SearchFriendListBean> getLocalSearchFriendList(String keyword, int start);

        /**
         * Unlike the local variant, the caller also chooses how many rows to load through
         * loadSize.
         */
        ObservableWrapper<SearchFriendListBean> getWebSearchAddFriendList(String keyword, int nextStart, int loadSize);

        ObservableWrapper<HotSearchListBean> getHotSearchList();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
