/*
 * Backs the settings screen with three requests. Binding a third-party login goes through the
 * ThirdBindHelper singleton and reports back through a callback, while live-setting and price-list
 * data come back as observables from HttpUtils.
 */
package com.ixnetor.community.ui.biz.settings.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract;

public class SettingModel implements SettingContract.Model {

    @Override
    public void loadBindThirdInfo(int loginType, BaseView baseView, ThirdBindHelper.ThirdBindCallBack thirdBindCallBack) {
        // Unlike the other methods this returns nothing; results arrive only through
        // thirdBindCallBack, with baseView passed along to the helper.
        ThirdBindHelper.getInstance().bindThirdLoginAccount(loginType, baseView, thirdBindCallBack);
    }
    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting() {
        // The uid is read from AccountInfoUtils at call time, so the request uses whichever
        // account is stored when it is made.
        return HttpUtils.getSingleLiveSettingData(AccountInfoUtils.getLongUid());
    }

    @Override
    public ObservableWrapper<RespPrivateLivePricesEntity> getPriceList() {
        return HttpUtils.getPrivateLivePriceList();
    }


}
