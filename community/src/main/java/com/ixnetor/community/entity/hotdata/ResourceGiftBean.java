/*
 * Resource bean of type code 5 that is keyed only by the inherited darkMd5, without GiftBean's gid
 * fallback.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixnetor.community.entity.base.BaseResourceBean;

public class ResourceGiftBean extends BaseResourceBean{

    @Override
    public int getResourType() {
        return 5;
    }
    
    @Override
    public String getResourceId() {
        return darkMd5;
    }

}
