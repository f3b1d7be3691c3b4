/*
 * Declares a paged list of friend applications. The model fetches a page starting at a given
 * offset. The view is told about refresh and load-more outcomes with an error message, about the
 * end of data and refresh exceptions, and about removing a row by position.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespFriendApplyList;

public interface ZhaiyouApplyContract {

    interface View extends BaseView {

        void noMoreData();

        void refreshException();

        void onRefresh(boolean success, RespFriendApplyList respFriendApplyList, String errMassage);

        void onLoadMoreResult(boolean success,  RespFriendApplyList respFriendApplyList, String errMassage);

        void deleteItem(int _position);

    }

    interface Model extends BaseModel {
        ObservableWrapper<RespFriendApplyList> getApplies(int nextStart);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
