/*
 * Loads a user's list page by page: refreshData fetches page 1 and remembers the user id, and
 * loadMore fetches the page after the last loaded one for that same id. mPageIndex advances only
 * after a page arrives, so a failed request is retried with the same page number. refreshData must
 * run first, because mUserID starts empty.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.view.View;

import com.ixtevo.rx.ErrorConsumer;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract;

public class FenSiPagePresenter extends FenSiContract.Presenter {
    /**
     * Number of the last page successfully shown; pages start at 1.
     */
    private int mPageIndex = 1;
    private String mUserID = "";

    @Override
    public void onClick(View itemView, int position) {
        view.onItemClick(itemView,position);
    }


    public void refreshData(String yzid) {
        mUserID = yzid;
        // The refresh subscription is registered with manage, while loadMore's is not.
        manage.add( model.requestData(mUserID, 1)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneGetFenSiListEntity>() {
                    @Override
                    public void onSuccess(ZoneGetFenSiListEntity bean) {
                        view.refreshSuccess(bean);
                        // Reset only on success, so a failed refresh leaves paging where it was.
                        mPageIndex = 1;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.requestFail(msg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.requestFail(null);
                    }
                }, new ErrorConsumer<Throwable>() {
                    // Errors that reach this consumer are reported like exceptions, with a null
                    // message.
                    @Override
                    public void errorDetail(String errorMsg) {
                        view.requestFail(null);
                    }
                })
                );
    }

    public void loadMore() {
        // With mPageIndex at 1 this requests page 2 and, on success, sets mPageIndex to 2; on
        // failure it stays 1 and the next call asks for page 2 again.
        model.requestData(mUserID, mPageIndex + 1)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneGetFenSiListEntity>() {
                    @Override
                    public void onSuccess(ZoneGetFenSiListEntity bean) {
                        view.loadMoreSuc(bean);
                        mPageIndex++;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.requestFail(msg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.requestFail(null);
                    }
                });
    }
}
