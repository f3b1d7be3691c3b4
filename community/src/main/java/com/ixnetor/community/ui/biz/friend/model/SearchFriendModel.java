/*
 * Supplies the friend-search screen with three sources: a remote add-friend search and the
 * hot-search list, both passed to the HTTP layer, and a search over locally stored friends. The
 * local search runs a database match only when subscribed. It reshapes each stored friend into the
 * same result bean the remote search returns, so the presenter can handle both results the same
 * way.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendModel implements SearchFriendContract.Model {

    @Override
    public ObservableWrapper<SearchFriendListBean> getWebSearchAddFriendList(String keyword,int cityCode,int currentPage) {
        return HttpUtils.requestHomeSearchAddFriend(keyword, cityCode, currentPage);
    }

    @Override
    public ObservableWrapper<SearchFriendListBean> getLocalSearchFriendList(final String keyword,final int position) {
        // The query runs only on subscription, on whatever scheduler the caller composes; this
        // emitter only calls onNext and never calls onComplete.
        return ObservableWrapper.create(new ObservableOnSubscribe<SearchFriendListBean>() {
            @Override
            public void subscribe(ObservableEmitter<SearchFriendListBean> subscriber) throws Exception {
                List<Friend> friends = FriendManager.getInstance().getMatchingByFriends(keyword, position);
                SearchFriendListBean friendListBean = new SearchFriendListBean();
                List<SearchFriendListBean.DataBean> datas = new ArrayList<>();
                for(Friend friend : friends){
                    SearchFriendListBean.DataBean dataBean = new SearchFriendListBean.DataBean();
                    dataBean.setUid(Integer.valueOf(friend.uid));
                    dataBean.setFaceimg(friend.face);
                    dataBean.setLev(friend.lev);
                    dataBean.setLevel(friend.level);
                    dataBean.setNickname(friend.nickname);
                    datas.add(dataBean);
                }
                // With no matches the bean still carries an empty list rather than null, which the
                // presenter treats as no results.
                friendListBean.setData(datas);
                subscriber.onNext(friendListBean);
            }
        });
    }

    @Override
    public ObservableWrapper<HotSearchListBean> getHotSearchList() {
        return HttpUtils.requestHotSearchList();
    }

}
