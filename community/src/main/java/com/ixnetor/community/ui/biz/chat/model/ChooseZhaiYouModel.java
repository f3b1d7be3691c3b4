/*
 * Reads all friends from FriendManager and hands them out as a plain RxJava Observable, unwrapped
 * from ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.biz.chat.contract.ChooseZhaiYouContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChooseZhaiYouModel implements ChooseZhaiYouContract.Model {

    @Override
    public Observable<List<Friend>> loadAllSetFriends() {

        // Each subscription triggers one database read, one emission and completion; the unwrapped
        // observable is composed with RxSchedulers.io_main before it is returned.
        return ObservableWrapper.create(new ObservableOnSubscribe<List<Friend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Friend>> emitter) throws Exception {

                List<Friend> list = FriendManager.getInstance().getAllFriends();
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).observable().compose(RxSchedulers.<List<Friend>>io_main());
    }
}
