/*
 * Holds an md5 string, an int state and an info list of ListEntity items, each with ids,
 * stime/etime longs, resource strings and bubble texts.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class DynamicChangeIconBean extends BaseBean{

    public String md5;
    public int state;
    public List<ListEntity> info;

    public static class ListEntity {

        public int btnid;
        public long stime;
        public long etime;
        public String defaultres;
        public String selres;
        public String tabbarcolor;
        public int btntype;
        public String btntips;
        public List<String> bubble;

    }
}
