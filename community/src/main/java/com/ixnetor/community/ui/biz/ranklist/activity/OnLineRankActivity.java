/*
 * Online rank activity on the shared base that reports layout id 0.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

public class OnLineRankActivity extends OnLineAndLiveWatchBaseActvity {
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
