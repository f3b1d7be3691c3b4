/*
 * Model for the personal info page. Each method returns an HttpUtils request wrapper for the
 * presenter to subscribe to: one for the home page data, and one for the extra personal data keyed
 * by fid.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract;

public class MyInfoModel implements MyInfoContract.Model {
    @Override
    public ObservableWrapper<MyZoneHomePageDataEntity> getMyInfoPageData() {
        return HttpUtils.requestMyZoneHomePageData();
    }

    @Override
    public ObservableWrapper<RespZonePersonalInfoEntityV1> getZoneOtherData(String fid) {
        return HttpUtils.getZoneExtraPersonalData(fid);
    }
}
