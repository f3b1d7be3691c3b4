/*
 * Fetches zone media data by fid. It uses the same extra-personal-data request as MyZoneModel and
 * OtherZoneInfoModel.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract;

public class VideoModel implements ZoneVideoContract.Model {
    @Override
    public ObservableWrapper getMediaData(String fid) {
        return HttpUtils.getZoneExtraPersonalData(fid);
    }
}
