/*
 * Declares a contract whose Model loads a list of Friend as a plain RxJava Observable, not the
 * ObservableWrapper the other contracts use. Its View receives that list with a success flag.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.Friend;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseZhaiYouContract {

    interface View extends BaseView {
        void onLoadAllSetFriendsResult(boolean result, List<Friend> data);
    }

    interface Model extends BaseModel {

        Observable<List<Friend>> loadAllSetFriends();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
