/*
 * Declares friend management. The model changes a friend's remark, deletes a friend, moves a
 * friend into another set and loads all sets. The first three calls return the ObservableWrapper
 * used across these contracts, while loadAllSetFriends returns a plain RxJava Observable. The view
 * gets a success flag for each outcome it handles.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.net.RespChangeSet;

import io.reactivex.Observable;

import java.util.List;

public interface ZhaiyouContract {

    interface View extends BaseView {

        void onChangeRemarkResult(boolean success);

        void onChangeFriendSetResult(boolean success);

        void onLoadAllSetFriendsResult(boolean success, List<SetFriend> setFriends);
    }

    interface Model extends BaseModel {
        ObservableWrapper<BaseBean> changeRemark(String uid, String beiZhu);

        ObservableWrapper<BaseBean> deleteFriend(String friendUid);

        /**
         * Takes the whole Friend plus the target set id, and answers with RespChangeSet rather
         * than the BaseBean of the other two edits.
         */
        ObservableWrapper<RespChangeSet> changeFriendSet(Friend friend, String newsetID);

        Observable<List<SetFriend>> loadAllSetFriends();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
