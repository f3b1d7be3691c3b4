/*
 * Requests the zone gift list for a user ID. The HttpUtils observable is returned unchanged for
 * the caller to subscribe.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneGiftContract;

public class ZoneGiftModel implements ZoneGiftContract.Model {
    @Override
    public ObservableWrapper<ZoneGiftListEntity> requestGiftData(String userId) {
        return HttpUtils.getZoneGiftList(userId);
    }
}
