/*
 * Loads every set friend from the model when the presenter is created and passes each emitted list
 * to the view with a success flag of true.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.os.Bundle;

import com.ixtevo.rx.RxSubscriber;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.biz.chat.contract.ChooseZhaiYouContract;

import java.util.List;

public class ChooseZhaiYouPresenter extends ChooseZhaiYouContract.Presenter {

    @Override
    public void onCreate(Bundle bundle, Bundle savedState) {
        super.onCreate(bundle, savedState);
        loadData();
    }

    /**
     * The RxSubscriber is given manage, and each onNext emission updates the view with the whole
     * list.
     */
    public void loadData() {
        model.loadAllSetFriends().subscribe(new RxSubscriber<List<Friend>>(manage) {
            @Override
            public void onNext(List<Friend> friends) {
                view.onLoadAllSetFriendsResult(true, friends);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
            }
        });
    }
}
