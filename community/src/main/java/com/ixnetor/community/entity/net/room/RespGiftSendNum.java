/*
 * Reply to a gift-send count request. cv holds the user id, a flag for whether the diamond balance
 * changed, and a changed object with the new diamond value. Each level exposes both public fields
 * and getter/setter pairs.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

public class RespGiftSendNum extends BaseBean
{

    public CvBean cv;

    public CvBean getCv()
    {
        return cv;
    }

    public void setCv(CvBean cv)
    {
        this.cv = cv;
    }

    /**
     * Change summary. Check diamondChanged before trusting changed.diamond, because the int
     * defaults to 0 when the field is absent.
     */
    public static class CvBean
    {
        public ChangedBean changed;
        public boolean     diamondChanged;
        public int         uid;

        public ChangedBean getChanged()
        {
            return changed;
        }

        public void setChanged(ChangedBean changed)
        {
            this.changed = changed;
        }

        public boolean isDiamondChanged()
        {
            return diamondChanged;
        }

        public void setDiamondChanged(boolean diamondChanged)
        {
            this.diamondChanged = diamondChanged;
        }

        public int getUid()
        {
            return uid;
        }

        public void setUid(int uid)
        {
            this.uid = uid;
        }

        /**
         * Holds the changed diamond value only.
         */
        public static class ChangedBean
        {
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
}
