/*
 * Requests withdraw data and passes it to the view only when the response reports success; other
 * responses are dropped silently, and transport failures show a network error toast.
 */
package com.ixnetor.community.ui.biz.pay.presenter;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.biz.WithdrawFireflyEntity;
import com.ixnetor.community.ui.biz.pay.contract.FireflyWithdrawContract;
import com.ixnetor.community.util.YzToastUtils;

public class FireflyWithdrawPresenter extends FireflyWithdrawContract.Presenter {

    public void getWithdraw() {
        manage.add(model.requestWithdraw().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<WithdrawFireflyEntity>() {
            @Override
            public void onSuccess(WithdrawFireflyEntity baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.getWithdrawResult(baseBean);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // The base class failure handling runs before the network error toast is shown.
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        }));
    }
}
