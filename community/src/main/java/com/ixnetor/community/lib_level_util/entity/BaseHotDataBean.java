/*
 * Common parent for hot data beans, adding a public version number to BaseBean.
 */
package com.ixnetor.community.lib_level_util.entity;

import com.ixnetor.common.base.BaseBean;

public class BaseHotDataBean extends BaseBean {

    public int hotDataVersion;

}
