/*
 * Pairs a ZoneInfoEntityV1 with a ZoneDataEntityV1 for the user's own home page. The data half is
 * reached through getData and setData, which read and write the zoneData field.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 自己主页的的 实体类(包括自己信息)
 */

public class ZoneHomeDataEntity extends BaseBean {
    private ZoneInfoEntityV1 zoneInfo;
    private ZoneDataEntityV1 zoneData;

    public ZoneInfoEntityV1 getZoneInfo() {
        return zoneInfo;
    }

    public void setZoneInfo(ZoneInfoEntityV1 zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    public ZoneDataEntityV1 getData() {
        return zoneData;
    }

    public void setData(ZoneDataEntityV1 data) {
        this.zoneData = data;
    }
}
