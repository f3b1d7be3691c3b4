/*
 * Account sync payload carrying only a cv entry of RespSendGift's CvEntity type.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.community.entity.net.room.RespSendGift;

public class SycnAccountBean {
    public RespSendGift.CvEntity cv;
}
