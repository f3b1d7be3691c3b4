/*
 * Reply after a recharge succeeds. The diamond count appears both at the top level and inside cv,
 * and the sample comment shows the same value in both.
 */
package com.ixnetor.community.entity.net.pay;

public class RechargeSuccessMsg {


    /**
     * cv : {"diamond":9}
     * diamond : 9
     */
    public int        diamond;
    public CvBean     cv;

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public CvBean getCv() {
        return cv;
    }

    public void setCv(CvBean cv) {
        this.cv = cv;
    }

    /**
     * Nested cv object holding only a diamond count, with public fields plus getters and setters.
     */
    public static class CvBean {
        /**
         * diamond : 9
         */

        public int diamond;

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }
    }
}
