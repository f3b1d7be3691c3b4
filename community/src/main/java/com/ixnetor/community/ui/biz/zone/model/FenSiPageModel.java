/*
 * Fetches one page of the FenSi list for a user ID by passing both arguments straight to HttpUtils
 * and returning its wrapped observable.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract;

public class FenSiPageModel implements FenSiContract.Model {
    @Override
    public ObservableWrapper<ZoneGetFenSiListEntity> requestData(String userID, int pageIndex) {
        return HttpUtils.getZoneFenSiList(userID, pageIndex);
    }
}
