/*
 * Model for gem stone exchange that passes each call straight to HttpUtils and returns its
 * ObservableWrapper unchanged, leaving subscribing and result handling to the presenter.
 */
package com.ixnetor.community.ui.biz.pay.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.pay.contract.ExchangeGemStoneContract;

public class ExchangeModel implements ExchangeGemStoneContract.Model {
    @Override
    public ObservableWrapper<ExchangeGemstonePriceEntity> requestPrice(String md5) {
        // md5 is whatever the caller supplies, which the presenter sets to an empty string when it
        // has no cached price list.
        return HttpUtils.requestExchangeGemstonePrice(md5);
    }

    @Override
    public ObservableWrapper<ExchangeGemstoneEntity> requestExchangeGemstone(int pid, String md5) {
        return HttpUtils.requestExchangeGemstone(pid, md5);
    }
}
