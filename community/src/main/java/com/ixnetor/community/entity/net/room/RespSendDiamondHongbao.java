/*
 * Reply to sending a diamond red packet. It holds the packet key and a cv object with the
 * resulting diamond count.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

public class RespSendDiamondHongbao extends BaseBean
{

    /**
     * key : 148176370700401001
     * cv : {"diamond":300}
     */

    public String key;
    public CvBean cv;

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public CvBean getCv()
    {
        return cv;
    }

    public void setCv(CvBean cv)
    {
        this.cv = cv;
    }

    public static class CvBean
    {
        /**
         * diamond : 300
         */

        public int diamond;

        public int getDiamond()
        {
            return diamond;
        }

        public void setDiamond(int diamond)
        {
            this.diamond = diamond;
        }
    }
}
