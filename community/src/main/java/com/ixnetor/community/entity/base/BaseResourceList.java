/*
 * Base for response lists of downloadable resources. Subclasses supply the list and its field key,
 * and the lookup scans the list for an id match.
 */
package com.ixnetor.community.entity.base;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 数据接口列表
 */

public abstract class BaseResourceList<T extends BaseResourceBean> extends BaseBean {
    /**
     * 获取资源列表
     *
     * @return
     */
    public abstract List<T> getResourceList();

    /**
     * 获取列表字段Key
     *
     * @return
     */
    public abstract String resourceListKey();


    /**
     * 根据资源IDKey获取
     *
     * @param resourceKey
     * @return
     */
    public T findResourceBeanByKey(String resourceKey) {
        // Linear scan that returns the first item whose id equals the key, ignoring case; a null
        // list or no match gives null.
        List<T> resourceList = getResourceList();
        if (resourceList != null) {
            for (T t : resourceList) {
                if (t.getResourceId().equalsIgnoreCase(resourceKey))
                    return t;
            }
        }
        return null;
    }

}
