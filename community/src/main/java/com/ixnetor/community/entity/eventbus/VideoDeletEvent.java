/*
 * Holds the RespZonePersonalInfoEntityV1.VideosBean reference as passed, not a copy, so the sender
 * and receivers see the same object.
 */
package com.ixnetor.community.entity.eventbus;

import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;

public class VideoDeletEvent {
    public RespZonePersonalInfoEntityV1.VideosBean videoBean;

    public VideoDeletEvent(RespZonePersonalInfoEntityV1.VideosBean videoBean) {
        this.videoBean = videoBean;
    }
}
