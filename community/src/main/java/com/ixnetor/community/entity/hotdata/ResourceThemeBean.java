/*
 * Resource bean of type code 7, keyed by the inherited darkMd5, that logs one fixed label rather
 * than a per-item name; subclasses inherit all three.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixnetor.community.entity.base.BaseResourceBean;

public class ResourceThemeBean extends BaseResourceBean {

    @Override
    public String getResourceId() {
        return darkMd5;
    }

    @Override
    public int getResourType() {
        return 7;
    }

    @Override
    public String getResourceLogName() {
        return "主题资源webp";
    }

}
