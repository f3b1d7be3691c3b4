/*
 * Nests a DiamondBean holding a single int diamond, so reading it takes getDiamond().getDiamond(),
 * which throws NullPointerException if the outer diamond is null.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespAddFriendVerifyInfoBean extends BaseBean{

    private DiamondBean diamond;

    public DiamondBean getDiamond() {
        return diamond;
    }

    public void setDiamond(DiamondBean diamond) {
        this.diamond = diamond;
    }

    public static class DiamondBean {

        private int diamond;

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }
    }
}
