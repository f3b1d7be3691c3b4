/*
 * Model for the withdraw screen; its single call forwards to HttpUtils.requestWithDraw and leaves
 * subscribing and result checks to the presenter.
 */
package com.ixnetor.community.ui.biz.pay.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.WithdrawFireflyEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.pay.contract.FireflyWithdrawContract;

public class FireflyWithdrawModel implements FireflyWithdrawContract.Model {

    @Override
    public ObservableWrapper<WithdrawFireflyEntity> requestWithdraw() {
        return HttpUtils.requestWithDraw();
    }
}
