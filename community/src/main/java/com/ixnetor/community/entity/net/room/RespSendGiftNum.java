/*
 * Gift-send count reply. cv holds the uid, flags for coin and diamond changes, and the new diamond
 * value.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

public class RespSendGiftNum  extends BaseBean
{
    public CvBean cv;


    public static class CvBean
    {
        public ChangedBean changed;
        public boolean     coinChanged;
        public boolean     diamondChanged;
        public int         uid;


        /**
         * Holds only diamond. Read it when diamondChanged is true.
         */
        public static class ChangedBean
        {
            public int diamond;
        }

    }
}
