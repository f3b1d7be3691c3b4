/*
 * Holds a bonusid and coin and diamond counts nested under cv.changed; reaching either count needs
 * cv and changed non-null.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespSendHongbao extends BaseBean {

    public String bonusid;
    public CvEntity cv;

    public static class CvEntity {
        public ChangedEntity changed;

        public static class ChangedEntity {
            public int coin;
            public int diamond;
        }
    }
}
