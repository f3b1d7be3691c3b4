package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.rx.RxSubscriber;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.net.RespChangeSet;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract;

import java.util.List;

/**
 * 宅友 (friends list, grouped into sets): loads the sets from the local friend store, refreshes
 * them from the server, and deletes, re-groups and renames friends, reloading the list after
 * each change.
 */
public class ZhaiyouPresenter extends ZhaiyouContract.Presenter {

    @Override
    public void onCreate(Bundle args, Bundle savedInstance) {
        super.onCreate(args, savedInstance);
        registerEvent();
    }

    public void loadData() {
        model.loadAllSetFriends().subscribe(new RxSubscriber<List<SetFriend>>(manage) {
            @Override
            public void onNext(List<SetFriend> setFriends) {
                view.onLoadAllSetFriendsResult(true, setFriends);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadAllSetFriendsResult(false, null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Pull-to-refresh: syncs the friends from the server (while a sync runs, startSync leaves it
     * to end); the list reloads when the sync ends.
     */
    public void refreshData() {
        SyncFriendsHelper.getInstance().startSync();
    }

    /** The friend sync ended (with or without success): shows what the store now holds. */
    @Subscribe(tags = {@Tag("sync_friends")})
    public void onSyncFriends(Event<List<SetFriend>> event) {
        LogUtils.debug("ZhaiyouPresenter..sync_friends");
        loadData();
    }

    public void deleteFriend(String friendUid) {
        model.deleteFriend(friendUid).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                loadData();
            }
        });
    }

    public void changeFriendSet(Friend friend, String newSetId) {
        model.changeFriendSet(friend, newSetId).subscribeUiHttpRequest(new RxCallbackSubscriber<RespChangeSet>() {
            @Override
            public void onSuccess(RespChangeSet result) {
                view.onChangeFriendSetResult(true);
                loadData();
            }

            @Override
            public void onFailed(int code, String msg) {
                view.onChangeFriendSetResult(false);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                view.onChangeFriendSetResult(false);
            }
        });
    }

    public void changeRemark(String uid, String remark) {
        model.changeRemark(uid, remark).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                view.onChangeRemarkResult(true);
                loadData();
            }

            @Override
            public void onFailed(int code, String msg) {
                view.onChangeRemarkResult(false);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                view.onChangeRemarkResult(false);
            }
        });
    }

    public void goToSingleChat(String uid) {
        SingleChatModifyFragemt.start(view, uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }
}
