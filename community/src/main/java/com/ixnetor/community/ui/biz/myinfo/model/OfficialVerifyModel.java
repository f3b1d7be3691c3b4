/*
 * Supplies the two requests behind official verification. One fetches the single-live settings for
 * the logged-in account, reading its uid from AccountInfoUtils at call time. The other runs the
 * verification check for a given single-live type. Both return wrappers for the presenter to
 * subscribe to.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.OfficialVerifyContract;

public class OfficialVerifyModel implements OfficialVerifyContract.Model {
    @Override
    public ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting() {
        return HttpUtils.getSingleLiveSettingData(AccountInfoUtils.getLongUid());
    }

    @Override
    public ObservableWrapper<RespOfficialVerifyBean> getSingleLiveVerifyStatus(int singleLiveType) {
        return HttpUtils.checkOfficialCheck(singleLiveType);
    }
}
