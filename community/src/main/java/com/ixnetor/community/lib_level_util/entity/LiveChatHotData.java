/*
 * Live chat hot data: an interval, an md5 and a list of id and message pairs, all public, boxed
 * and nullable.
 */
package com.ixnetor.community.lib_level_util.entity;

import java.util.List;

public class LiveChatHotData extends BaseHotDataBean {

    public Integer interval;
    public String md5;
    public List<DataEntity> data;

    public static class DataEntity  {
        public Integer id;
        public String msg;
    }
}
