/*
 * Presenter for the single live call record list: each onStart clears unread state for key 22 in
 * RecentChatManager, and getCallRecordRankList pages records from the model through a
 * pull-to-refresh controller.
 */
package com.ixnetor.community.ui.biz.yzmsg.presenter;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.PullToRefreshDataController;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbSingleLiveCallRecordContract;

public class YbSingleLiveCallRecordPresenter extends YbSingleLiveCallRecordContract.Presenter {

    public PullToRefreshDataController controller;

    @Override
    public void onStart() {
        cleanUnread();
    }

    public void getCallRecordRankList() {

        // Each call replaces controller. getObserver maps a page id to
        // model.getSingleLiveCallRecordRankList, and initData starts the first load.
        controller = new PullToRefreshDataController(view
                .getAdapter(), view, view.getTwinklingRefreshLayout()) {

            @Override
            protected ObservableWrapper getObserver(int pageId) {
                return model.getSingleLiveCallRecordRankList(pageId);
            }
        };

        controller.initData();
    }

    /**
     * 清除数据库未读
     */
    private void cleanUnread() {
        RecentChatManager.getInstance().cleanUnread(22);
    }
}
