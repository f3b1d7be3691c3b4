/*
 * Holds one room activity: countdown, icon, aid, processcode, url, enable and a nested Act.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespRoomActiveEntity extends BaseBean {

    public int countdown;
    public String icon;
    public int aid;
    public int processcode;
    public String url;
    public Act act;//活动本身
    public int enable;

    /**
     * Act keeps its own icon, separate from the outer icon field.
     */
    public static class Act {
        public String icon;
        public int    num;
        public int    total;
        public int    complete;
        public String title;
    }
}
