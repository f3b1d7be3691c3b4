/*
 * Pages through a user's guard list using a zero-based page counter kept across calls. getData
 * loads the page mCurrentPage points at and moves the counter on, stopping once it reaches the
 * server's total page count. getRefreshData reloads page 0 and sets the counter to 1, so the next
 * getData continues from page 1. Success, empty, end-of-data and network outcomes each map to a
 * separate view callback.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract;
import com.ixnetor.community.util.YzToastUtils;

public class GuardPresenter extends GuardContract.GuardPresenter {
    /**
     * Index of the next page to request; mTotalPage is the count last reported by the server.
     */
    private int mCurrentPage = 0;
    private int mTotalPage = 0;

    public void getData(String mUserId) {
        model.getGuardDataList(mCurrentPage, mUserId).subscribeUiHttpRequest(new RxCallbackSubscriber<GuardDataListEntity>() {
            @Override
            public void onSuccess(GuardDataListEntity result) {
                if (result.httpRequestSuccess()) {
                    mTotalPage = result.getTotalpage();
                    // With a total of 3, pages 0, 1 and 2 are shown and the counter reaches 3; the
                    // next call still requests page 3 but then reports noMoreData.
                    if (mCurrentPage < mTotalPage) {
                        view.getDataSuc(result);
                        // The first page (index 0) counts as the initial load, so loadMoreSuc is
                        // signalled only for later pages.
                        if (mCurrentPage != 0) {
                            view.loadMoreSuc();
                        }
                        mCurrentPage++;
                    } else {
                        view.noMoreData();
                    }
                } else {
                    // A result code of -7001 is shown as the empty state; any other failure code
                    // is toasted.
                    if (-7001 == result.code) {
                        view.dataEmpty();
                    } else {
                        YzToastUtils.show(result.getMsg());
                    }

                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                // A network exception is reported as a load-more network failure even when page 0
                // was being loaded.
                view.loadMorehNoNetWork();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                getDataFail(msg);
            }
        });
    }

    public void getRefreshData(String mUserId) {
        mCurrentPage = 0;
        model.getRefreshDataList(mCurrentPage, mUserId).subscribeUiHttpRequest(new RxCallbackSubscriber<GuardDataListEntity>() {
            @Override
            public void onSuccess(GuardDataListEntity result) {
                // Set before the result is checked, so the next getData asks for page 1 even when
                // the refresh came back failed or empty.
                mCurrentPage = 1;
                if (result.httpRequestSuccess()) {
                    mTotalPage = result.getTotalpage();
                    // An empty first page is treated as no more data instead of being passed to
                    // the view.
                    if (result.getData().size() != 0) {
                        view.getRefreshSuc(result);
                    } else {
                        view.refreshNOMoreData();
                    }
                } else {
                    view.refreshNOMoreData();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.refreshNOMoreData();
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);

                view.reFreshNoNetWork();
            }
        });
    }



    private void getDataFail(String msg) {
        view.getDataFail(msg);
    }
}
