/*
 * Supplies the requests for the single-live settings screen. One fetches the current settings of
 * the logged-in account, looked up by the uid read from AccountInfoUtils on each call. The other
 * fetches the private-live price tiers that feed the price chooser helpers.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveSetContract;

public class SingleLiveSetModel implements SingleLiveSetContract.Model {

    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting() {
        return HttpUtils.getSingleLiveSettingData(AccountInfoUtils.getLongUid());
    }

    @Override
    public ObservableWrapper<RespPrivateLivePricesEntity> getPriceList() {
        return HttpUtils.getPrivateLivePriceList();
    }
}
