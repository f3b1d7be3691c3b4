/*
 * Declares no fields of its own, adding nothing to BaseBean.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class HuanXinUseInfo extends BaseBean{
}
