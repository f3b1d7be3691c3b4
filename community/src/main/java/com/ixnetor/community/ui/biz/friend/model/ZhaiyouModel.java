/*
 * Backs the friend-list screen: it reads the visible SetFriend entries from the local friend store
 * and sends set changes, remark edits and deletions to the server. Each remote call is composed
 * with io_main and uses doOnNext to copy the change into the local store only once the server has
 * emitted a response. A request that errors without a response therefore leaves local data
 * untouched.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.net.RespChangeSet;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ZhaiyouModel implements ZhaiyouContract.Model {

    @Override
    public Observable<List<SetFriend>> loadAllSetFriends() {
        // Unlike the other methods, this returns the underlying Observable with io_main scheduling
        // already applied, not the wrapper type.
        return ObservableWrapper.create(new ObservableOnSubscribe<List<SetFriend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SetFriend>> emitter) {
                List<SetFriend> setFriends = FriendManager.getInstance().getVisibleSetFriends();
                emitter.onNext(setFriends);
                emitter.onComplete();
            }
        }).observable().compose(RxSchedulers.io_main());
    }

    @Override
    public ObservableWrapper<RespChangeSet> changeFriendSet(final Friend friend, final String toSet) {
        return HttpUtils.changeFriendSet(friend.uid, toSet)
                .compose(RxSchedulers.io_main())
                .doOnNext(new Consumer<RespChangeSet>() {
                    @Override
                    public void accept(RespChangeSet respChangeSet) {
                        // The response body is not inspected; any emitted response triggers the
                        // local update.
                        FriendManager.getInstance().changeFriendSet(friend, toSet);
                    }
                });
    }

    @Override
    public ObservableWrapper<BaseBean> changeRemark(final String uid, final String toSet) {
        return HttpUtils.modifyRemarkName(uid, toSet)
                .compose(RxSchedulers.io_main())
                .doOnNext(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        FriendManager.getInstance().modifyRemarkName(uid, toSet);
                    }
                });
    }

    @Override
    public ObservableWrapper<BaseBean> deleteFriend(final String fid) {
        return HttpUtils.deleteFriend(AccountInfoUtils.getCurrentUid(), fid)
                .compose(RxSchedulers.io_main())
                .doOnNext(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        // Local cleanup removes the friend's related rows and then drops the
                        // per-friend message table named by fid, so both happen together after the
                        // server responds.
                        FriendManager.getInstance().deleteFriendsRelated(fid);
                        UserDatabaseOpenHelper.getInstance().deleteSingleMessageTable(fid);
                    }
                });
    }
}
