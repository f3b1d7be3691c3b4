/*
 * Exposes the data list as its resource list and the md5 string as that list's key to
 * BaseResourceList.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseResourceList;
import com.ixnetor.community.entity.hotdata.ResourceMotoringBean;

import java.util.List;

public class RespMotoringList extends BaseResourceList<ResourceMotoringBean> {

    public String md5;
    public List<ResourceMotoringBean> data;

    /**
     * A null md5 comes back as a null key.
     */
    @Override
    public String resourceListKey() {
        return md5;
    }

    @Override
    public List<ResourceMotoringBean> getResourceList() {
        return data;
    }
}
