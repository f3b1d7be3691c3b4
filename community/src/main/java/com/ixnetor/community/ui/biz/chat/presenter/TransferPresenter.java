/*
 * Transfers a firefly amount to another user. A loading indicator brackets the request, and its
 * subscription goes into manage. On a successful response the cached current user's firefly
 * balance is overwritten with the returned value before the view is told. A server-side rejection
 * shows the response's own toast. A transport failure shows a generic not-connected toast.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.TransferBean;
import com.ixnetor.community.ui.biz.chat.contract.TransferContract;
import com.ixnetor.community.util.YzToastUtils;

public class TransferPresenter extends TransferContract.Presenter{


    public void transferFirefly(long touid, long num) {
        view.showLoading();
        manage.add(model.requestTranfer(touid, num).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<TransferBean>() {
            @Override
            public void onSuccess(TransferBean data) {
                view.hideLoading();
                // A delivered response can still be a rejection. Only a successful one updates the
                // cached balance.
                if(data.httpRequestSuccess()) {
                    AccountInfoUtils.getCurrentUser().firefly = data.firefly;
                    view.transferSuc();
                }else {
                    data.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.hideLoading();
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }
        }));
    }
}
