/*
 * Presents the recent-chat list: it loads entries from the model on creation and whenever a
 * RecentEvent arrives, and keeps its own copy of the last loaded list. Entries are deleted by
 * their index in that copy. Event registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract;

import java.util.ArrayList;
import java.util.List;

public class ZhaixinPresenter extends ZhaixinContract.Presenter {
    /**
     * Set only by loadData; deleteRecent reads it but does not remove the deleted entry itself.
     */
    private List<RecentChat> mRecentChats;

    @Override
    public void onCreate(Bundle args, Bundle savedInstance) {
        registerEvent();
        loadData();
    }

    public void loadData() {
        model.getRecentChats()
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<RecentChat>>(manage) {
                    @Override
                    public void onNext(List<RecentChat> recentChats) {
                        // The copy separates the presenter and view from the list the model
                        // emitted; this same copy is stored and handed to the view.
                        List<RecentChat> recentList = new ArrayList<>();
                        recentList.addAll(recentChats);
                        mRecentChats = recentList;
                        view.onLoadDataResult(true,recentList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadDataResult(false,null);
                        view.setCustomerHeadViewData(false,null);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    public void deleteRecent(final int position) {
        // Requires a completed loadData and an index within the loaded list; before the first load
        // this list is null.
        final RecentChat recentChat = mRecentChats.get(position);
        model.deleteRecent(recentChat)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<Boolean>(manage) {
                    @Override
                    public void onNext(Boolean success) {
                        view.onDeleteRecentResult(success,position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures report position 0 rather than the requested one.
                        view.onDeleteRecentResult(false,0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    @Subscribe
    public void onEvent(RecentEvent event) {
        LogUtils.debug("onRecent Changed...");
        // Type 3 clears the recent-chat cache first so the reload below reads fresh data; every
        // other type reloads directly.
        if(event.type == 3) {
            RecentChatManager.getInstance().cleanCache();
            LogUtils.i("刷新了好友列表，更新最近联系人信息");
        }
        loadData();
    }
}
