/*
 * Holds a redbagAct entry, a list of ActivitysBean entries and a private firstCharge int behind a
 * getter and setter.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespRoomActivities extends BaseBean {


    public RedbagActBean redbagAct;

    public List<ActivitysBean> activitys;

    //首充活动显示标记
    private int firstCharge;

    public int getFirstCharge() {
        return firstCharge;
    }

    public void setFirstCharge(int firstCharge) {
        this.firstCharge = firstCharge;
    }

    public static class RedbagActBean {
        public ActBean act;
        public int     processcode;

        /**
         * ActBean has the same fields as RespRoomActiveEntity.Act plus exptime.
         */
        public static class ActBean {
            public int    complete;
            public int    exptime;
            public String icon;
            public int    num;
            public String title;
            public int    total;
        }
    }

    /**
     * Repeats the enable, aid, countdown, icon and url fields of RespRoomActiveEntity, without its
     * act or processcode.
     */
    public static class ActivitysBean {
        public int    enable;
        public int    aid;
        public int    countdown;
        public String icon;
        public String url;
    }
}
