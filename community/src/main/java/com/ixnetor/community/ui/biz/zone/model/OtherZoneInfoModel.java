/*
 * Network layer for another user's zone. It covers home page data, extra personal data by fid, and
 * black-list changes. Each method returns the HttpUtils observable without subscribing.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.OtherZoneContract;

public class OtherZoneInfoModel implements OtherZoneContract.Model {

    @Override
    public ObservableWrapper requestData(String uid) {
        return HttpUtils.requestOtherZoneHomePageData(uid);
    }

    @Override
    public ObservableWrapper getZoneOtherData(String fid) {
        return HttpUtils.getZoneExtraPersonalData(fid);
    }

    /**
     * The flag is passed through unchanged, so a single call serves both directions of the black
     * operation.
     */
    @Override
    public ObservableWrapper blackOperattion(String userID, boolean blackEnable) {
        return HttpUtils.blackOperation(userID, blackEnable);
    }


}
