package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Response to grabbing a red packet; num is the amount and cv.changed.gold the changed gold.
 */
public class RespGettingRedPacket extends BaseBean {

    public CvEntity cv;
    public float num;

    public static class CvEntity {
        public ChangedEntity changed;

        public static class ChangedEntity {
            public int gold;
        }
    }
}
