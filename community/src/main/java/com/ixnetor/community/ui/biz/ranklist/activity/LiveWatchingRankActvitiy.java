/*
 * Rank activity on the shared online and live-watch base that reports layout id 0 and returns the
 * inherited presenter.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import com.ixnetor.common.base.BasePresenter;

public class LiveWatchingRankActvitiy extends OnLineAndLiveWatchBaseActvity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}
