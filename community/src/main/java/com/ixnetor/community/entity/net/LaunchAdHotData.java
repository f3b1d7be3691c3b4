/*
 * Extends BaseHotDataBean with an md5 string and a data list whose DataEntity declares no fields.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.lib_level_util.entity.BaseHotDataBean;

import java.util.List;

public class LaunchAdHotData extends BaseHotDataBean {

    public String md5;
    public List<DataEntity> data;

    public static class DataEntity {
    }
}
