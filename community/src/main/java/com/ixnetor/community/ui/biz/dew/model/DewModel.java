/*
 * Implements the dew contract's model by passing each call straight to HttpUtils: one fetches the
 * dew account with a price md5, and the other exchanges a dew plan by its id.
 */
package com.ixnetor.community.ui.biz.dew.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.dew.contract.DewContract;

public class DewModel implements DewContract.Model {
    @Override
    public ObservableWrapper<DewEntity> requestDewAccount(String md5) {
        return HttpUtils.dewAccount(md5);
    }

    @Override
    public ObservableWrapper<DewExchangeEntity> requestExchangeDew(long pointid, String md5) {
        return HttpUtils.exchangeDew(pointid,md5);
    }
}
