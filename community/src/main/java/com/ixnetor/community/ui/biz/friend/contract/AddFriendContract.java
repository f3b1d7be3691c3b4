/*
 * Declares the view, model and presenter roles for the add-friend screen. The model returns a
 * search wrapper paged by keyword, start offset and limit, and the view receives share items,
 * search results tagged with the current page and a correctness flag, or a failure signal.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;

import java.util.List;

public interface AddFriendContract {

    interface View extends BaseView {
        void onInitShareResult(List<ShareItem> data);

        void onDoSearchResult(SearchFriendListBean bean, int currentPage, boolean isCorrectStr);

        void showGetDataFail();
    }

    interface Model extends BaseModel {

        ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String keyword, int start, int limit);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
