/*
 * Resource list of ResourceGiftBean items whose list key is the md5 field, exposing the data list
 * directly as the resource list, which may be null.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixnetor.community.entity.base.BaseResourceList;

import java.util.List;

public class RespGiftResourceList extends BaseResourceList<ResourceGiftBean> {

    public List<ResourceGiftBean> data;

    public String md5;

    @Override
    public String resourceListKey() {
        return md5;
    }

    @Override
    public List<ResourceGiftBean> getResourceList() {
        return data;
    }

}
